/*
 * Returns the lower-case hex of the MD5 digest of a string's UTF-8 bytes; any exception, such as a
 * null string, yields an empty string.
 */
package com.dorvalor.plugin.support;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Signs a request: the MD5 of the signed string, as lower-case hex.
 */
public final class ActionBuilder {
    private ActionBuilder() {
    }

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x pads each
                // byte to two digits, so 16 digest bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
