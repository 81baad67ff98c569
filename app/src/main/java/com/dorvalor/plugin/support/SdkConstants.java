package com.dorvalor.plugin.support;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The settings server's URL and the payload encoding of its protocol: UTF-8 text as Base64
 * (no line breaks).
 */
public final class SdkConstants {
    /** Where ConfigManager fetches the settings; no fetch starts while it is empty. */
    public static String serverUrl = "https://settings.example/config";

    private SdkConstants() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Null for null input or text that is not Base64. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
