/*
 * Lazily finds the process Application by calling ActivityThread.currentApplication through
 * reflection, then caches it.
 */
package com.fensazo.dubtts.readpackge.utils

import android.annotation.SuppressLint
import android.app.Application

object AppInstance {
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var sApplication: Application? = null

    @JvmStatic
    @SuppressLint("PrivateApi")
    fun getApplication(): Application {
        if (sApplication == null) {
            synchronized(AppInstance::class.java) {
                // The volatile field plus this second null check inside the lock mean only the
                // first thread to get the lock performs the lookup.
                if (sApplication == null) {
                    // Resolve the application via the hidden ActivityThread API
                    val clazz = Class.forName("android.app.ActivityThread")
                    val method = clazz.getMethod("currentApplication")
                    // The cast throws if the call returns null.
                    sApplication = method.invoke(null) as Application
                }
            }
            return sApplication!!

        }
        return sApplication!!
    }
}
