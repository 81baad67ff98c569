// Stand-in for the geetolsdk library (not served): SpUtils under another name (one store).
package com.gtdev5.geetolsdk.mylibrary.util;

public class SharedPrefUtil {
    public static SpUtils getInstance() {
        return SpUtils.getInstance();
    }
}
