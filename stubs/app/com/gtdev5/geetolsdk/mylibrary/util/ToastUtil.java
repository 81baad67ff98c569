// Stand-in for the geetolsdk library (not served): ToastUtils under another name.
package com.gtdev5.geetolsdk.mylibrary.util;

public class ToastUtil {
    public static void show(String msg) {
        ToastUtils.show(msg);
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
