// Stand-in for the geetolsdk library (not served): one reply of a feedback ticket (ServiceDetailBean.getReply).
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/** type is "user" or "service". */
public class ReplyBean {
    private String type;
    private String content;
    private List<ImageBean> img;
    private String addtime;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    public String getAddtime() {
        return addtime;
    }
}
