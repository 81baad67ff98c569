/*
 * Application subclass that initializes the ad SDK with debug logging at startup.
 */
package com.qx.toponads

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        Ads.initad("YOUR_APP_ID", "YOUR_APP_KEY", applicationContext, true)
    }
}
