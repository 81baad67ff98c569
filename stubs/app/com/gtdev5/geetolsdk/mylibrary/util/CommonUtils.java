// Stand-in for the geetolsdk library (not served): its common helpers, each the same call as in
// StringUtils, AliOssUtils and UserDataUtils.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;

public class CommonUtils {
    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    public static AliOssBean getAliOssBean() {
        return AliOssUtils.getAliOssBean();
    }

    /** The library's login info (user id, key, head image); empty strings clear it. */
    public static void saveUserInfo(String userId, String ukey, String headimg) {
        UserDataUtils.saveLoginInfo(userId, ukey, headimg);
    }
}
