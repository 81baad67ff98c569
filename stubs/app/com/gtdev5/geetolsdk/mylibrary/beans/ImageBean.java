// Stand-in for the geetolsdk library (not served): an image of a feedback ticket or reply, {"path": url}.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ImageBean {
    private String path;

    public String getPath() {
        return path;
    }
}
