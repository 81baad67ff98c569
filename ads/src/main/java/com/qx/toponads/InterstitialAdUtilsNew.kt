/*
 * Wraps one interstitial placement so that a request shows an ad as soon as one is available.
 * loadAd(activity) shows a cached ad at once, or starts a load whose loaded callback shows the ad
 * on the stored activity. The SDK listener forwards failures, close, video start and end, and
 * clicks to the current AdListener. For GDT download prompts it opens a confirm dialog. adListener
 * and c_activity are replaced on each request and read when callbacks fire, so a pending ad
 * reports to the latest caller.
 */
package com.qx.toponads

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.qx.toponads.download.DownloadApkConfirmDialogWebView
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Keeps one ATInterstitial and one listener until onDestroy. loadAd(activity) must run
 * before loadAd() or showAd, which use !!.
 */
object InterstitialAdUtilsNew {

    /**
     * Replaced by every loadAd(activity) call, even with null, in which case the callbacks forward
     * nothing.
     */
    var adListener: AdListener? = null
    // The activity of the latest loadAd(activity) call, on which loaded ads are shown.
    var c_activity: WeakReference<Activity>? = null
    /**
     * Null before the first loadAd(activity) and again after onDestroy.
     */
    var mInterstitialAd: ATInterstitial? = null

    /*
    *Load Ad
    * */
    fun loadAd(
        activity: Activity,
        listener: AdListener? = null
    ) {
        adListener = listener
        c_activity = WeakReference(activity)
        // Created once until onDestroy. The callbacks below read c_activity for showing ads and
        // for the confirm dialog.
        if (mInterstitialAd == null) {
            // The instance is built with the first caller's activity; later calls only update
            // c_activity and adListener.
            mInterstitialAd = ATInterstitial(activity, Ad_Interstitial_id)
            // The placement id is passed as both the placement and the scenario id.
            ATInterstitial.entryAdScenario(Ad_Interstitial_id, Ad_Interstitial_id)
            mInterstitialAd!!.setAdListener(object : ATInterstitialExListener {
                override fun onInterstitialAdLoaded() {
                    // If the stored activity has been collected, the ad stays cached and the next
                    // loadAd(activity) shows it through the isAdReady branch.
                    c_activity?.get()?.let { showAd(it) }
                }

                override fun onInterstitialAdLoadFail(error: AdError?) {
                    if (adListener != null) {
                        adListener!!.OnAdFailed(error)
                    }
                }

                override fun onInterstitialAdShow(info: ATAdInfo?) {

                }

                override fun onInterstitialAdClose(info: ATAdInfo?) {
                    if (adListener != null) {
                        adListener!!.OnAdClose(info)
                    }
                }

                override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
                    if (adListener != null) {
                        adListener!!.OnAdStart(info)
                    }
                }

                override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
                    if (adListener != null) {
                        adListener!!.OnAdEnd(info)
                    }
                }

                // Video errors reach the caller through OnAdFailed, the same method as load
                // failures.
                override fun onInterstitialAdVideoError(error: AdError?) {
                    if (adListener != null) {
                        adListener!!.OnAdFailed(error)
                    }
                }

                override fun onInterstitialAdClicked(info: ATAdInfo?) {
                    if (adListener != null) {
                        adListener!!.OnAdClicked(info)
                    }
                }

                override fun onDeeplinkCallback(info: ATAdInfo?, result: Boolean) {

                }

                override fun onDownloadConfirm(
                    context: Context?,
                    info: ATAdInfo?,
                    downloadFirmInfo: ATNetworkConfirmInfo?
                ) {
                    if (downloadFirmInfo is GDTDownloadFirmInfo) {
                        try {
                            DownloadApkConfirmDialogWebView(
                                activity = c_activity?.get(),
                                appInfoUrl = downloadFirmInfo.appInfoUrl,
                                confirmCallBack = downloadFirmInfo.confirmCallBack
                            ).show()
                        } catch (t: Throwable) {
                            if (downloadFirmInfo.confirmCallBack != null) {
                                downloadFirmInfo.confirmCallBack.onConfirm()
                            }
                        }
                    }
                }

            })
        }

        if (isAdReady()) {
            showAd(activity)
        } else {
            loadAd()
        }
    }

    fun loadAd() {
        val localExtra: MutableMap<String, Any> = HashMap()
        // The local extra is set right before every load, so each request carries it.
        localExtra["ad_click_confirm_status"] = true

        mInterstitialAd!!.setLocalExtra(localExtra)
        mInterstitialAd!!.load()
    }

    fun isAdReady(): Boolean =
        if (mInterstitialAd == null) {
            false
        } else {
            mInterstitialAd!!.checkAdStatus().isReady
        }

    fun showAd(activity: Activity) {
        // Throws NullPointerException if called before loadAd(activity) or after onDestroy.
        mInterstitialAd!!.show(activity)
    }


    /**
     * Detaches the listeners and drops the instance, so a later loadAd(activity) sets it up again.
     */
    fun onDestroy() {
        if (mInterstitialAd != null) {
            // All listeners are cleared before the reference is dropped, so the old instance no
            // longer calls back into this object; adListener and c_activity are left as they are
            // until the next loadAd(activity) replaces them.
            mInterstitialAd!!.setAdSourceStatusListener(null)
            mInterstitialAd!!.setAdDownloadListener(null)
            mInterstitialAd!!.setAdListener(null)
            mInterstitialAd = null
        }
    }
}
