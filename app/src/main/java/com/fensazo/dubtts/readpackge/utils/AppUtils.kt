/*
 * Reads package identity and metadata through PackageManager, defaulting to the calling app's own
 * package. When an installed package is not found, the version-code lookup returns -1 and the
 * other lookups return null instead of throwing.
 */
package com.fensazo.dubtts.readpackge.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object AppUtils {
    /**
     * 获取应用包名
     */
    @JvmStatic
    fun getPackageName(context: Context, path: String? = null): String {
        return if (path.isNullOrEmpty()) {
            context.packageName
        } else {
            val packageManager = context.packageManager
            val packageInfo =
                packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
            packageInfo!!.packageName
        }
    }

    /**
     * 获取应用版本号
     */
    @JvmStatic
    @JvmOverloads
    fun getVersionCode(context: Context, packageName: String = context.packageName): Long =
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // API 28 added longVersionCode, which also carries the major version in its upper 32
            // bits; older releases only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            -1L
        }

    /**
     * 获取应用版本名
     */
    @JvmStatic
    @JvmOverloads
    fun getVersionName(context: Context, packageName: String = context.packageName): String? =
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /**
     * 获取应用图标
     */
    @JvmStatic
    @JvmOverloads
    fun getIcon(context: Context, packageName: String = context.packageName): Drawable? {
        return try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * 获取应用名称
     */
    @JvmStatic
    @JvmOverloads
    fun getName(context: Context, packageName: String = context.packageName): String? {
        return try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, 0)
            // loadLabel returns a CharSequence, which may be styled, so it is turned into a plain
            // String.
            applicationInfo.loadLabel(packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
