/*
 * Path checks and deletion; a null or empty path gives false.
 */
package utils;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks of the Gourd uploader.
 */
public class FileUtils {
    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && exists(new File(path));
    }

    public static boolean exists(File file) {
        // Directories count as absent, since only isFile is tested.
        return file != null && file.isFile();
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
