// Stand-in for the geetolsdk library (not served): SpUtils under its obfuscated name (one store).
package com.gtdev5.geetolsdk.mylibrary.util;

/** OooO0OO = getInstance, OooO0Oo = getString, OooO0oO = putBoolean, OooO0oo = putString. */
public class Oooo000_2 {
    private static final Oooo000_2 INSTANCE = new Oooo000_2();

    public static Oooo000_2 OooO0OO() {
        return INSTANCE;
    }

    public String OooO0Oo(String key) {
        return SpUtils.getInstance().getString(key);
    }

    public void OooO0oO(String key, boolean value) {
        SpUtils.getInstance().putBoolean(key, value);
    }

    public void OooO0oo(String key, String value) {
        SpUtils.getInstance().putString(key, value);
    }
}
