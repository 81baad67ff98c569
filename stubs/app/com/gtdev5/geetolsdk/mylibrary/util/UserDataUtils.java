// Stand-in for the geetolsdk library (not served): the user and app data that the library keeps.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

public class UserDataUtils {
    private static final UserDataUtils INSTANCE = new UserDataUtils();

    public static UserDataUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The app info (customer-service contract, VIP, goods) of the current session: the one saved by
     * getUpdateInfo, else fetched now ("update"); empty when the backend gives none.
     */
    public UpdateBean.AppInfo getAppInfo() {
        UpdateBean bean = UpdateInfoHolder.getInstance().getUpdateInfo();
        if (bean == null) {
            bean = HttpUtils.getInstance().fetch("update", UpdateBean.class);
            if (bean != null && bean.getIssucc()) UpdateInfoHolder.getInstance().saveUpdateInfo(bean);
        }
        return bean != null && bean.getData() != null ? bean.getData() : new UpdateBean.AppInfo();
    }

    /** Null or an empty time when the user is no VIP; "永久" for a permanent VIP, else the end date (yyyy-MM-dd). */
    public UpdateBean.Vip getVip() {
        return getAppInfo().getVip();
    }

    public static void saveLoginInfo(String userId, String ukey, String headimg) {
        SpUtils sp = SpUtils.getInstance();
        sp.putString("geetol_user_id", userId);
        sp.putString("geetol_ukey", ukey);
        sp.putString("geetol_headimg", headimg);
    }

    /** The object-storage settings as the backend's JSON (AliOssBean). */
    public static void saveAliOssData(String json) {
        SpUtils.getInstance().putString("geetol_ali_oss", json);
    }

    static String getAliOssData() {
        return SpUtils.getInstance().getString("geetol_ali_oss");
    }
}
