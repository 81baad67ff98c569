/*
 * Loads and plays one rewarded video ad through the AnyThink SDK, shows a loading dialog while it
 * loads, and passes the SDK's callbacks on to a caller's AdListener. loadAd shows or reuses the
 * dialog and stores the listener and activity. On first use it creates the ad and its listener. It
 * then either shows an ad that is already ready or starts a load, and the load's success callback
 * shows the ad. showAd only replaces the activity and then shows or reloads, and onDestroy
 * detaches the listeners and drops the ad. adListener, c_activity and dialog_load are shared state
 * that every call overwrites, so a load still in progress reports to whoever called last.
 */
package com.qx.toponads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.qx.toponads.download.DownloadApkConfirmDialogWebView
import java.lang.ref.WeakReference

/**
 * Singleton that keeps one rewarded ad across calls until onDestroy; its listener is attached only
 * when the ad is created.
 */
object RewardVideoAdUtlis {
    var mRewardVideoAd: ATRewardVideoAd? = null //激励视频

    fun isAdReady(): Boolean {
        // False before the first loadAd and after onDestroy, because the ad object is null then;
        // otherwise it asks the SDK's checkAdStatus.
        return mRewardVideoAd != null && mRewardVideoAd!!.checkAdStatus().isReady
    }

    /**
     * Shared loading dialog; it is closed by the load success or failure callbacks, or just before
     * a ready ad is shown directly.
     */
    var dialog_load: LoadingDialogNew? = null
    // The activity of the latest loadAd or showAd call, on which a loaded ad is shown.
    var c_activity: WeakReference<Activity>? = null

    //加载完成后播放广告
    fun loadAd(
        activity: Activity,
        listener: AdListener?
    ) {
        // One loading dialog is reused while the calls come from the same activity.
        if (dialog_load == null || dialog_load!!.ownerActivity != activity) {
            dialog_load = LoadingDialogNew(activity)
            dialog_load?.show()
        } else if (!dialog_load?.isShowing!!) {
            dialog_load?.show()
        }

        // The SDK listener reads this field when each event arrives, so a new call takes over the
        // events of a load started by an earlier caller.
        this.adListener = listener
        c_activity = WeakReference(activity)
        if (mRewardVideoAd == null) {
            mRewardVideoAd =
                ATRewardVideoAd(activity, Ad_RewardVideo_id)
            // Runs only when the ad object is created, with the placement id passed as both
            // arguments.
            ATRewardVideoAd.entryAdScenario(Ad_RewardVideo_id, Ad_RewardVideo_id)
            // onRewardedVideoAdLoaded shows the ad on the activity of the latest call.
            mRewardVideoAd!!.setAdListener(object : ATRewardVideoExListener {
                override fun onAgainReward(info: ATAdInfo?) {
                }

                override fun onDeeplinkCallback(info: ATAdInfo?, isSuccess: Boolean) {
                }

                override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, info: ATNetworkConfirmInfo?) {
                    // Only GDT download confirmations get the web-view dialog; confirmation infos
                    // from other networks are ignored here.
                    if (info !is GDTDownloadFirmInfo) return

                    try {
                        DownloadApkConfirmDialogWebView(context, info.appInfoUrl, info.confirmCallBack).show()
                    } catch (e: Throwable) {
                        // If the dialog cannot be built or shown, the download is confirmed
                        // directly so the SDK's callback still gets an answer.
                        info.confirmCallBack?.onConfirm()
                    }
                }

                override fun onReward(info: ATAdInfo?) {
                    adListener?.OnAdReward(info)
                }

                override fun onRewardedVideoAdAgainPlayClicked(info: ATAdInfo?) {
                }

                override fun onRewardedVideoAdAgainPlayEnd(info: ATAdInfo?) {
                }

                override fun onRewardedVideoAdAgainPlayFailed(error: AdError?, info: ATAdInfo?) {
                    // A failed replay is reported through the same OnAdFailed as load and play
                    // failures.
                    adListener?.OnAdFailed(error)
                }

                override fun onRewardedVideoAdAgainPlayStart(info: ATAdInfo?) {
                }

                override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
                    Log.i("eccccccppppm",info.toString())
                    adListener?.OnAdClose(info)
                }

                override fun onRewardedVideoAdFailed(error: AdError?) {
                    // On a load failure the dialog is closed before the caller is told; no retry
                    // happens here.
                    if (dialog_load != null && dialog_load!!.isShowing) {
                        dialog_load!!.dismiss()
                    }
                    adListener?.OnAdFailed(error)
                }

                override fun onRewardedVideoAdLoaded() {
                    if (dialog_load != null && dialog_load!!.isShowing) {
                        dialog_load!!.dismiss()
                    }
                    // If that activity has been collected, nothing is shown and the ad stays
                    // ready; the next loadAd or showAd then shows it at once.
                    c_activity?.get()?.let { mRewardVideoAd!!.show(it) }
                }

                override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
                    adListener?.OnAdClicked(info)
                }

                override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
                    adListener?.OnAdEnd(info)
                }

                override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
                    adListener?.OnAdFailed(error)
                }

                override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
                    adListener?.OnAdStart(info)
                }
            })
        }

        // A ready ad, such as one loaded while its activity was gone, is shown at once; otherwise
        // the dialog stays up until a load callback closes it.
        if (!isAdReady()) {
            mRewardVideoAd?.load()
        } else {
            if (dialog_load != null) {
                if (dialog_load!!.isShowing) {
                    dialog_load!!.dismiss()
                }
            }
            mRewardVideoAd!!.show(activity)
        }
    }

    //显示广告
    fun showAd(activity: Activity) {
        // Does nothing until loadAd has created the ad; after a load, the shared listener shows
        // the ad on this activity.
        c_activity = WeakReference(activity)
        // Unlike loadAd, no loading dialog is shown during this load.
        if (!isAdReady()) {
            mRewardVideoAd?.load()
        } else {
            mRewardVideoAd!!.show(activity)
        }
    }

    //清除广告监听器
    fun onDestroy() {
        // The ad object is dropped, so a later loadAd creates it and attaches the listener again.
        if (mRewardVideoAd != null) {
            // All three listeners are cleared before the reference is dropped, so SDK events for
            // the old object reach no one.
            mRewardVideoAd!!.setAdSourceStatusListener(null)
            mRewardVideoAd!!.setAdDownloadListener(null)
            mRewardVideoAd!!.setAdListener(null)
            mRewardVideoAd = null
        }
    }

    /**
     * Replaced by each loadAd; while it is null, events are dropped.
     */
    var adListener: AdListener? = null

}
