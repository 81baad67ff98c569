// Stand-in for the geetolsdk library (not served): the app info that getUpdateInfo answers: contract, VIP state and goods.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

public class UpdateBean extends ResultBean {
    private AppInfo data;

    public boolean getIssucc() {
        return issucc;
    }

    public AppInfo getData() {
        return data;
    }

    public static class AppInfo {
        private Contract contract = new Contract();
        private Vip vip;
        private List<Gds> gds = new ArrayList<>();

        public Contract getContract() {
            return contract;
        }

        public Vip getVip() {
            return vip;
        }

        public List<Gds> getGds() {
            return gds;
        }
    }

    /** The customer-service contact; num is the number shown to the user. */
    public static class Contract {
        private String num = "";

        public String getNum() {
            return num;
        }
    }

    /** time: "" for no VIP, "永久" for a permanent one, else the end date yyyy-MM-dd. */
    public static class Vip {
        private String time = "";

        public String getTime() {
            return time;
        }
    }
}
