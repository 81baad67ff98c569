/*
 * Sends log lines to LogCat and, once configure() has opened a file, appends them to that file as
 * well. All state is static: one writer, one formatter and one Date shared by every call.
 * configure() sets the file threshold and opens the writer; debug() and error() then check the
 * enabled flag, that threshold and whether a file was opened before handing the line to the
 * synchronized writeLine(), and print to LogCat separately.
 */
package app.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件日志类。
 * <p>
 * 用于开发调试，如果调用了 configure() 成功创建了日志写入文件，将文件和LogCat同时输出日志。
 */
public class FileLogger {
    private static FileWriter writer = null;
    private static boolean fileOpened = false;
    public static boolean logcatEnabled = true; // 默认使能log写入Logcat
    public static boolean enabled = true;
    /**
     * Lowest Android priority written to the file; a message goes in when its priority is at least
     * this value. With the default WARN (5), debug lines (3) skip the file and error lines (6)
     * reach it.
     */
    private static int level = Log.WARN;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static Date date = new Date();
    private static boolean quietMode = false;

    /**
     * 关闭日志文件描述符，异常不抛出
     */
    private static void closeWriter() {
        // The writer is closed, mounted or not, and set to null, so later writes stop.
        if (writer != null) {
            try {
                writer.close();
            } catch (Exception e) {
                // ignored
            }
        }
        writer = null;
    }

    /**
     * Debug级别日志。若日志文件创建成功，则同时写入文件及LogCat
     *
     * @param tag TAG
     * @param msg 日志内容
     */
    public static void debug(String tag, String msg) {
        if (enabled && fileOpened && Log.DEBUG >= level) {
            writeFile("DEBUG", tag, msg);
        }
        if (logcatEnabled) {
            logcat(Log.DEBUG, tag, msg);
        }
    }

    /**
     * Error级别日志。若日志文件创建成功，则同时写入文件及LogCat
     *
     * @param tag TAG
     * @param msg 日志内容
     */
    public static void error(String tag, String msg) {
        if (enabled && fileOpened && Log.ERROR >= level) {
            writeFile("ERROR", tag, msg);
        }
        // Unlike debug(), error lines reach LogCat even when logcatEnabled is false.
        logcat(Log.ERROR, tag, msg);
    }

    /**
     * 设置写入文件的日志级别，并打开日志文件（追加写入）
     */
    public static void configure(int maxLevel, String path) {
        if (!enabled) {
            return;
        }
        level = maxLevel;

        // An empty or null path only updates the threshold; a file opened earlier stays open and
        // keeps receiving lines.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            File f = new File(path);
            File pathDir = f.getParentFile();
            if (pathDir != null) {
                if (!pathDir.exists()) {
                    pathDir.mkdirs();
                }
                // If the directory still cannot be created, configure returns before touching the
                // current writer, so an earlier file stays in use.
                if (!pathDir.exists()) {
                    return;
                }
            }
            // On the first configure no writer is open yet, so this line can only reach LogCat. A
            // writer from an earlier configure gets it, and is closed before the new one opens.
            debug("Upload", "LogFilePath: " + f.getAbsolutePath());
            closeWriter();
            // Append mode, so each configure adds a new header block instead of overwriting
            // earlier logs.
            writer = new FileWriter(f, true);
            writer.write("*****************************************************\n");
            date.setTime(System.currentTimeMillis());
            writer.write(date.toString());
            writer.write("*****************************************************\n");
            writer.flush();

            fileOpened = true;
        } catch (IOException e) {
            e.printStackTrace();
            closeWriter();
        }
    }

    private static void writeFile(String level, String tag, String msg) {
        writeLine(level, tag, msg, true);
    }

    private static void logcat(int level, String tag, String msg) {
        // In quiet mode, VERBOSE, DEBUG and INFO lines are raised to WARN priority; WARN and
        // higher pass through unchanged.
        Log.println(quietMode && (level < Log.WARN) ? Log.WARN : level, tag, msg);
    }

    private static synchronized void writeLine(String level, String tag, String msg, boolean flush) {
        // Lines are also dropped while external storage is not mounted. A failed write closes and
        // nulls the writer, so every later call returns here.
        if (writer == null || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            date.setTime(System.currentTimeMillis());
            writer.write(dateFormat.format(date) + ": " + level + "/" + tag + ": " + msg + "\n");
            if (flush) {
                writer.flush();
            }
        } catch (Exception e) {
            closeWriter();
        }
    }
}
