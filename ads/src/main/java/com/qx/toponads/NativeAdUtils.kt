/*
 * Loads and shows one native ad at a time through a single loader held in this object. loadAd
 * creates the loader on first use, then either requests an ad or, if one is already ready, goes
 * straight to showAd; a finished load also ends in showAd. showAd swaps in the new ad, reuses one
 * ad view in the given container, renders and prepares it, then reports the impression by hand.
 * Click and video events go to the listener from the latest loadAd call, and onDestroy clears the
 * loader so the next loadAd starts over.
 */
package com.qx.toponads

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.basead.ui.AppRatingView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd

object NativeAdUtils {
    /**
     * Replaced on every loadAd call, and the event callbacks read it when they fire, so they
     * report to the most recent caller.
     */
    var adListener: AdListener? = null
    var mData: ArrayList<String> = ArrayList()
    /**
     * The ad now on screen: showAd destroys it before storing the next one, and destroyAd destroys
     * it without clearing the field.
     */
    var mNativeAd: NativeAd? = null
    var mATNative: ATNative? = null
    /**
     * Reused across showAd calls, which clear its children instead of building a new view.
     */
    var anyThinkNativeAdView: ATNativeAdView? = null
    var adViewWidth = 0
    var adViewHeight = 0

    var anyThinkRender: NativeDemoRender? = null

    /**
     * Sets up the loader and sizes but attaches no load listener. For example, if padding is 30 px
     * and destHeight is 1020 px on a 1080 px wide screen, the ad view is 1020 by 960 px.
     */
    fun initAd(activity: Activity) {
        mATNative = ATNative(activity, "YOUR_PLACEMENT_ID", null)
        val padding = AppRatingView.dip2px(activity, 10f)
        val destHeight = AppRatingView.dip2px(activity, 340f)
        val screenWidth = activity.resources.displayMetrics.widthPixels
        adViewWidth = screenWidth - padding * 2
        adViewHeight = destHeight - padding * 2
        initCloseView(activity)
        anyThinkRender = NativeDemoRender(activity)
    }

    /**
     * 如果您使用的原生模板广告的模板中有自定义的"关闭按钮"，您需要在这里添加逻辑
     */
    fun initCloseView(activity: Activity) {
    }

    fun isAdReady(): Boolean {
        // Returns false before any loader exists, which makes loadAd send a request.
        val mATNative = mATNative ?: return false
        return mATNative.checkAdStatus().isReady
    }

    fun loadAd(adContainer: ViewGroup, activity: Activity, adListener: AdListener?) {
        this.adListener = adListener
        // 首次调用时初始化原生广告
        if (mATNative == null) {
            // The load listener is attached only on this branch, so a loader made earlier by
            // initAd never calls showAd after a load.
            mATNative = ATNative(activity, "YOUR_PLACEMENT_ID", null)
            val padding = AppRatingView.dip2px(activity, 10f)
            val destHeight = AppRatingView.dip2px(activity, 340f)
            val screenWidth = activity.resources.displayMetrics.widthPixels
            adViewWidth = screenWidth - padding * 2
            adViewHeight = destHeight - padding * 2
            initCloseView(activity)
            anyThinkRender = NativeDemoRender(activity)

            // 监听广告加载状态
            mATNative!!.setAdListener(object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    showAd(adContainer, activity)
                }

                override fun onNativeAdLoadFail(adError: AdError?) {
                    // Load failures are only passed to the caller's listener, and nothing is
                    // retried here.
                    this@NativeAdUtils.adListener?.OnAdFailed(adError)
                }
            })
        }
        // The request is asynchronous, and showAd runs later from onNativeAdLoaded. An ad that is
        // already cached is shown at once instead.
        if (!isAdReady()) {
            val mapLocalExtra = HashMap<String, Any>()
            mapLocalExtra["key_width"] = adViewWidth
            mapLocalExtra["key_height"] = adViewHeight
            mapLocalExtra["tt_image_height"] = 0
            mapLocalExtra["gdtad_height"] = -2

            // 在loadAd之前设置
            mATNative!!.setLocalExtra(mapLocalExtra)
            mATNative!!.makeAdRequest()
        } else {
            showAd(adContainer, activity)
        }
    }

    // Drops the loader and the ad view too, so a later loadAd sets them up again with its listener.
    fun onDestroy() {
        destroyAd()
        // The listeners are cleared before the reference is dropped, so the old loader can no
        // longer call back into showAd.
        if (mATNative != null) {
            mATNative!!.setAdListener(null)
            mATNative!!.setAdSourceStatusListener(null)
            mATNative = null
        }
        anyThinkNativeAdView = null
    }

    fun destroyAd() {
        mNativeAd?.destory()
    }

    fun showAd(adContainer: ViewGroup, activity: Activity) {
        val mATNative = mATNative!!
        // If the loader holds no ad, nothing changes and any ad already shown stays in place.
        val nativeAd = mATNative.nativeAd ?: return
        mNativeAd?.destory()
        mNativeAd = nativeAd
        // With manual tracking on, the impression is reported only by the manualImpressionTrack
        // call at the end, after prepare.
        nativeAd.setManualImpressionTrack(true)
        nativeAd.setNativeEventListener(object : ATNativeEventExListener {
            override fun onAdImpressed(view: ATNativeAdView, adInfo: ATAdInfo?) {}
            override fun onAdClicked(view: ATNativeAdView, adInfo: ATAdInfo?) {
                if (adListener != null) {
                    adListener!!.OnAdClicked(adInfo)
                }
            }

            override fun onAdVideoStart(view: ATNativeAdView) {
                if (adListener != null) {
                    adListener!!.OnAdStart(null)
                }
            }

            override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {}
            override fun onAdVideoEnd(view: ATNativeAdView) {
                if (adListener != null) {
                    adListener!!.OnAdEnd(null)
                }
            }

            override fun onDeeplinkCallback(view: ATNativeAdView, adInfo: ATAdInfo?, isSuccess: Boolean) {}
        })
        nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            // Detaching the view here means the next showAd finds no parent and adds it to the
            // container it is given.
            override fun onAdCloseButtonClick(nativeAdView: ATNativeAdView, adInfo: ATAdInfo?) {
                if (nativeAdView.getParent() != null) {
                    (nativeAdView.getParent() as ViewGroup).removeView(nativeAdView)
                    nativeAdView.removeAllViews()
                }
            }
        })

        // 1. 创建广告view
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = ATNativeAdView(activity)
        } else {
            anyThinkNativeAdView!!.removeAllViews()
        }
        // A view that is still attached stays in its current parent, even when a different
        // adContainer is passed.
        if (anyThinkNativeAdView!!.parent == null) {
            // The width is the padded width from loadAd, and the height follows the content.
            val adViewLayoutParams = FrameLayout.LayoutParams(adViewWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            adViewLayoutParams.gravity = Gravity.CENTER
            adContainer.addView(anyThinkNativeAdView, adViewLayoutParams)
        }
        // 2. 自渲染时，调用NativeAd的renderAdView方法，传入自渲染View给SDK； 2. 模板渲染的话，传入模板渲染View给SDK
        anyThinkRender!!.setAdWidth(adViewWidth)
        try {
            nativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender)
        } catch (e: Exception) {
        }
        // 3. 调用NativeAd的prepare方法，传入创建的广告View给SDK
        anyThinkNativeAdView!!.setVisibility(FrameLayout.VISIBLE)
        nativeAd.prepare(anyThinkNativeAdView, anyThinkRender!!.getPrepareInfo(), null)

        // 调用NativeAd的manualImpressionTrack方法，通知SDK进行曝光上报
        nativeAd.manualImpressionTrack()
    }
}
