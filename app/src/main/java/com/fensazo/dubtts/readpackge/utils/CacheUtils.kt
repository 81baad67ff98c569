/*
 * Stores and reads string values in a shared-preferences file named global, opened in private mode
 * (0) from the application that AppInstance finds.
 */
package com.fensazo.dubtts.readpackge.utils

import android.content.SharedPreferences

object CacheUtils {
    private val sSp: SharedPreferences =
        AppInstance.getApplication().getSharedPreferences("global", 0)

    @JvmStatic
    operator fun get(key: String): String? {
        return sSp.getString(key, null)
    }

    @JvmStatic
    fun save(key: String, value: String) {
        // apply writes to disk in the background, but a following get already sees the new value
        // in memory.
        sSp.edit().putString(key, value).apply()
    }
}
