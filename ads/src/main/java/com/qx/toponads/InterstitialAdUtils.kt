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

    /*
    *Load Ad
    * */
    fun loadtAd(activity: Activity) {
        // Init and placement registration run only while c_activity is null. Later activities are
        // not stored, so showAd keeps using the first one.
        if (c_activity == null) {
            c_activity = WeakReference(activity)
            ATInterstitialAutoAd.init(activity, null, object : ATInterstitialAutoLoadListener {
                // Shows as soon as auto-loading finishes, not only when asked.
                override fun onInterstitialAutoLoaded(placementId: String?) {
                    showAd()
                }

                override fun onInterstitialAutoLoadFail(placementId: String?, error: AdError?) {

                }

            })
            ATInterstitialAutoAd.addPlacementId(Ad_Interstitial_id)
        }

        // If an ad is already cached, it is shown right away.
        if (isAdReady()) {
            showAd()
        }
    }

    fun isAdReady(): Boolean {
        return ATInterstitialAutoAd.isAdReady(Ad_Interstitial_id)
    }

    fun showAd() {
        // get() returns null once the stored activity has been collected.
        ATInterstitialAutoAd.show(c_activity!!.get(), Ad_Interstitial_id, object :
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
