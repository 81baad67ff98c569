// Stand-in for the geetolsdk library (not served): an answer with a "data" object.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class DataResultBean<T> extends ResultBean {
    private T data;

    public boolean getIssucc() {
        return issucc;
    }

    public T getData() {
        return data;
    }
}
