// Stand-in for the geetolsdk library (not served): a VIP package offered for sale (UpdateBean.AppInfo.getGds).
package com.gtdev5.geetolsdk.mylibrary.beans;

/** name, price (yuan) and remarks come from the backend; select is the list's own choice. */
public class Gds {
    private String name;
    private String price;
    private String remarks;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
