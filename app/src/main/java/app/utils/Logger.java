/*
 * Gates FileLogger behind a switch that starts off, so nothing is logged anywhere until enable()
 * runs; d() and e() are short aliases.
 */
package app.utils;

import android.util.Log;

public class Logger {
    public static boolean enabled = false;

    public static void debug(String tag, String msg) {
        if (enabled) {
            FileLogger.debug(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            FileLogger.error(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void enable(String writeFile) {
        enabled = true;
        // Sets the file threshold to DEBUG, so both debug and error lines reach the file.
        FileLogger.configure(Log.DEBUG, writeFile);
    }
}
