// Stand-in for the geetolsdk library (not served): a feedback ticket with its images and replies.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ServiceDetailBean extends ServiceItemBean {
    private List<ImageBean> img;
    /** Oldest first. */
    private List<ReplyBean> reply;

    public List<ImageBean> getImg() {
        return img;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }
}
