// Stand-in for the geetolsdk library (not served): FileNameUtils under its obfuscated name.
package com.gtdev5.geetolsdk.mylibrary.util;

public class OooOo00_2 {
    public static String OooO00o(String name) {
        return FileNameUtils.getNewName(name);
    }
}
