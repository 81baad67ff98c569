package com.qx.toponads

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import java.lang.ref.WeakReference

object InterstitialAdUtils {

    var c_activity: WeakReference<Activity>? = null
    // Set by a loadtAd call that found no ad ready: the next auto-loaded ad is shown for it.
    var isRequested = false

    /*
    *Load Ad
    * */
    fun loadtAd(activity: Activity) {
        // Init and placement registration run only while c_activity is null. Each call stores its
        // activity, on which showAd shows the ad.
        if (c_activity == null) {
            ATInterstitialAutoAd.init(activity, null, object : ATInterstitialAutoLoadListener {
                // Shows an auto-loaded ad only when a loadtAd call asked for one.
                override fun onInterstitialAutoLoaded(placementId: String?) {
                    if (isRequested) showAd()
                }

                override fun onInterstitialAutoLoadFail(placementId: String?, error: AdError?) {

                }

            })
            ATInterstitialAutoAd.addPlacementId(Ad_Interstitial_id)
        }
        c_activity = WeakReference(activity)

        // If an ad is already cached, it is shown right away; else the next auto-loaded one is.
        if (isAdReady()) {
            showAd()
        } else {
            isRequested = true
        }
    }

    fun isAdReady(): Boolean {
        return ATInterstitialAutoAd.isAdReady(Ad_Interstitial_id)
    }

    fun showAd() {
        isRequested = false
        // Nothing is shown once the stored activity has been collected or onDestroy cleared it.
        val activity = c_activity?.get() ?: return
        ATInterstitialAutoAd.show(activity, Ad_Interstitial_id, object :
            ATInterstitialAutoEventListener() {
            override fun onInterstitialAdShow(entity: ATAdInfo?) {
            }

            override fun onInterstitialAdClose(entity: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoError(error: AdError?) {
            }

            override fun onInterstitialAdClicked(entity: ATAdInfo?) {
            }

        })
    }

    fun onDestroy() {
        // Clearing the reference lets the next loadtAd call run init again.
        c_activity = null
        ATInterstitialAutoAd.removePlacementId(Ad_Interstitial_id)
    }
}
