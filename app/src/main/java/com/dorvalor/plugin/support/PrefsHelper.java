/*
 * Reads and writes single string and long values in a named preferences file opened in mode 0. Any
 * exception, such as a null context, returns the caller's default or drops the write.
 */
package com.dorvalor.plugin.support;

import android.content.Context;

/**
 * Reads and writes one value of a SharedPreferences file; a missing context or store gives the
 * default.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static String getString(Context context, String file, String key, String def) {
        try {
            return context.getSharedPreferences(file, 0).getString(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static void putString(Context context, String file, String key, String value) {
        try {
            // apply updates memory at once but writes the file in the background, so the value may
            // not be on disk when this returns.
            context.getSharedPreferences(file, 0).edit().putString(key, value).apply();
        } catch (Exception ignored) {
        }
    }

    public static long getLong(Context context, String file, String key, long def) {
        try {
            // A key holding a non-long value makes getLong throw ClassCastException, which also
            // yields def.
            return context.getSharedPreferences(file, 0).getLong(key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
