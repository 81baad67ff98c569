// Stand-in for the geetolsdk library (not served): the answer of a backend call, {"issucc", "msg", "code"}.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ResultBean {
    public boolean issucc;
    public String msg;
    public String code;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
