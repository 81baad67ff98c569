// Stand-in for the geetolsdk library (not served): ToastUtils under its obfuscated name.
package com.gtdev5.geetolsdk.mylibrary.util;

/** OooO0O0 = showShortToast, OooO0OO = showLongToast. */
public class o000oOoO_2 {
    public static void OooO0O0(String msg) {
        ToastUtils.showShortToast(msg);
    }

    public static void OooO0OO(String msg) {
        ToastUtils.showLongToast(msg);
    }
}
