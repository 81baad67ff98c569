// Stand-in for the geetolsdk library (not served): an answer with a list, "items".
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ListResultBean<T> extends ResultBean {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
