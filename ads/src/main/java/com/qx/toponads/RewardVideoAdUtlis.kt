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

/**
 * Singleton that keeps one rewarded ad across calls; its listener is attached only when the ad is
 * first created.
 */
object RewardVideoAdUtlis {
    var mRewardVideoAd: ATRewardVideoAd? = null //激励视频

    fun isAdReady(): Boolean {
        return mRewardVideoAd != null && mRewardVideoAd!!.checkAdStatus().isReady
    }

    var dialog_load: LoadingDialogNew? = null

    //加载完成后播放广告
    fun loadAd(
        activity: Activity,
        listener: AdListener?
    ) {
        // One loading dialog is reused, so it stays bound to the activity passed on the first
        // call.
        if (dialog_load == null) {
            dialog_load = LoadingDialogNew(activity)
            dialog_load?.show()
        } else if (!dialog_load?.isShowing!!) {
            dialog_load?.show()
        }

        // Replaced on every call; callbacks read it when they fire, so events go to the latest
        // caller.
        this.adListener = listener
        if (mRewardVideoAd == null) {
            mRewardVideoAd =
                ATRewardVideoAd(activity, "b63f3255e7ebd3")
            ATRewardVideoAd.entryAdScenario("b63f3255e7ebd3", "b63f3255e7ebd3")
            // This closure keeps the activity from the call that created the ad, and line 91 shows
            // the ad on that activity.
            mRewardVideoAd!!.setAdListener(object : ATRewardVideoExListener {
                override fun onAgainReward(info: ATAdInfo?) {
                }

                override fun onDeeplinkCallback(info: ATAdInfo?, isSuccess: Boolean) {
                }

                override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, info: ATNetworkConfirmInfo?) {
                    // Only this download info type gets a confirm dialog; for other types no
                    // confirm callback is invoked here.
                    if (info !is GDTDownloadFirmInfo) return

                    try {
                        DownloadApkConfirmDialogWebView(context, info.appInfoUrl, info.confirmCallBack).show()
                    } catch (e: Throwable) {
                        // If the dialog cannot be shown, the download is confirmed so it does not
                        // wait on a prompt that never appeared.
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
                    adListener?.OnAdFailed(error)
                }

                override fun onRewardedVideoAdAgainPlayStart(info: ATAdInfo?) {
                }

                override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
                    Log.i("eccccccppppm",info.toString())
                    adListener?.OnAdClose(info)
                }

                override fun onRewardedVideoAdFailed(error: AdError?) {
                    // Dismiss the loading dialog before reporting, so it does not stay up after a
                    // failure.
                    if (dialog_load != null && dialog_load!!.isShowing) {
                        dialog_load!!.dismiss()
                    }
                    adListener?.OnAdFailed(error)
                }

                override fun onRewardedVideoAdLoaded() {
                    if (dialog_load != null && dialog_load!!.isShowing) {
                        dialog_load!!.dismiss()
                    }
                    mRewardVideoAd!!.show(activity)
                }

                override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
                    adListener?.OnAdClicked(info)
                }

                override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
                    adListener?.OnAdEnd(info)
                }

                override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
                }

                override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
                    adListener?.OnAdStart(info)
                }
            })
        }

        // A ready ad is shown at once; otherwise load() runs and onRewardedVideoAdLoaded shows it.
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
        // the ad.
        if (!isAdReady()) {
            mRewardVideoAd?.load()
        } else {
            mRewardVideoAd!!.show(activity)
        }
    }

    //清除广告监听器
    fun onDestroy() {
        // The ad object is kept, so a later loadAd skips the listener setup at line 37.
        if (mRewardVideoAd != null) {
            mRewardVideoAd!!.setAdSourceStatusListener(null)
            mRewardVideoAd!!.setAdDownloadListener(null)
            mRewardVideoAd!!.setAdListener(null)
        }
    }

    var adListener: AdListener? = null

}
