// Stand-in for the geetolsdk library (not served): AliOssUtils under its obfuscated name.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;

public class o0OoOo0_2 {
    public static AliOssBean OooO0O0() {
        return AliOssUtils.getAliOssBean();
    }
}
