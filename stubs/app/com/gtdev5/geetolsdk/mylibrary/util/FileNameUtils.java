// Stand-in for the geetolsdk library (not served): names for uploaded files. getNewName and
// generateName are one call.
package com.gtdev5.geetolsdk.mylibrary.util;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class FileNameUtils {
    private static final AtomicInteger COUNT = new AtomicInteger();

    /** A new ASCII object name, without extension, for a local file name: unique in this run and across runs. */
    public static String getNewName(String name) {
        return String.format(Locale.ROOT, "%x_%d_%d", String.valueOf(name).hashCode(), System.currentTimeMillis(),
                COUNT.incrementAndGet());
    }

    public static String generateName(String name) {
        return getNewName(name);
    }
}
