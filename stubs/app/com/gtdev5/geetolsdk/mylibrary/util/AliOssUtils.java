// Stand-in for the geetolsdk library (not served): the object-storage settings. CommonUtils.getAliOssBean
// is the same call.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

public class AliOssUtils {
    /**
     * The stored settings (UserDataUtils.saveAliOssData); when none are stored they are fetched from
     * the backend ("get_ali_oss") and kept. Null when the backend gives none.
     */
    public static AliOssBean getAliOssBean() {
        String json = UserDataUtils.getAliOssData();
        if (json.isEmpty()) {
            json = HttpUtils.getInstance().fetchData("get_ali_oss");
            if (json == null) return null;
            UserDataUtils.saveAliOssData(json);
        }
        return JsonUtils.fromJson(json, AliOssBean.class);
    }
}
