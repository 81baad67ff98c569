// Stand-in for the geetolsdk library (not served): a customer-service (feedback) ticket in a list.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** status: 1 waiting for an answer, 2 answered, 99 ended. addtime is "yyyy-MM-dd HH:mm:ss". */
public class ServiceItemBean {
    private int id;
    private String addtime;
    private String type;
    private String title;
    private String describe;
    private int status;

    public int getId() {
        return id;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public int getStatus() {
        return status;
    }
}
