/*
 * Reads the platform release and API level from Build, and this app's package name, version name
 * and version code through the package manager.
 */
package com.dorvalor.plugin.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * System and app versions sent with each request.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOsApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            // If the package lookup throws, the version name falls back to an empty string.
            return packageInfo(context).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // A failed lookup gives 0 here.
            return packageInfo(context).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private static PackageInfo packageInfo(Context context) throws Exception {
        // Flags of 0 ask the package manager for no extra package details.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
