// Stand-in for the geetolsdk library (not served): its string checks. CommonUtils.isEmpty is the same call.
package com.gtdev5.geetolsdk.mylibrary.util;

public class StringUtils {
    /** Null, "" or only whitespace. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
