/*
 * Preloads one shared splash ad, creating it once and starting a load while it is not ready, so
 * SplashAdActivity can reuse it.
 */
package com.qx.toponads

import android.app.Activity
import com.anythink.splashad.api.ATSplashAd

object SplashAdUtils {
    var splashAd : ATSplashAd? = null

    fun initAd(context: Activity) {
        if (splashAd == null) {
            splashAd = ATSplashAd(context, Ad_solash_id, null, 5000, "")
        }
        if (splashAd?.isAdReady == false) {
            splashAd?.loadAd()
        }

    }
}
