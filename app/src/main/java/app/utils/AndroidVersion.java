/*
 * Reports the running device's SDK level, read straight from Build.VERSION.SDK_INT.
 */
package app.utils;

import android.os.Build;

/**
 * Android版本信息
 */

public final class AndroidVersion {

    /**
     * 获得sdk版本
     *
     * @return SDK版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
