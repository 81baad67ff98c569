/*
 * Manages one shared banner view: initAd builds it and attaches its listener, showAd puts it in a
 * container and loads it, and hideAd and onDestroy act on it. The isShow flag is set true by the
 * show callback and false by the close callback or by initAd. It decides whether showAd only makes
 * the view visible again or re-parents it and loads a new ad. initAd must run before showAd, which
 * dereferences the view with !!.
 */
package com.qx.toponads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.qx.toponads.download.DownloadApkConfirmDialogWebView

object BannerAdUtils {

    var mBannerView: ATBannerView? = null
    var isShow: Boolean = false

    /*
    *Init Ad
    * */
    fun initAd(activity: Activity) {
        mBannerView = ATBannerView(activity)
        // The new view is not shown yet: a stale true would keep showAd from adding it.
        isShow = false
        // Set an ad placementId
        mBannerView!!.setPlacementId("b63f33f8188732")

        mBannerView!!.setBannerAdListener(object : ATBannerExListener {
            override fun onDeeplinkCallback(isRefresh: Boolean, info: ATAdInfo?, isSuccess: Boolean) {
            }

            override fun onDownloadConfirm(
                context: Context?,
                info: ATAdInfo?,
                downloadFirmInfo: ATNetworkConfirmInfo?
            ) {
                // Only GDT download prompts get a confirm dialog; for other network info types
                // this callback does nothing.
                if (downloadFirmInfo is GDTDownloadFirmInfo) {
                    try {
                        DownloadApkConfirmDialogWebView(
                            activity = context,
                            appInfoUrl = downloadFirmInfo.appInfoUrl,
                            confirmCallBack = downloadFirmInfo.confirmCallBack
                        ).show()
                    } catch (t: Throwable) {
                        // If building or showing the dialog throws, the download is confirmed
                        // directly, so it still proceeds without the dialog.
                        if (downloadFirmInfo.confirmCallBack != null) {
                            downloadFirmInfo.confirmCallBack.onConfirm()
                        }
                    }
                }
            }

            override fun onBannerLoaded() {
            }

            override fun onBannerFailed(error: AdError?) {
                Log.i("tt", error.toString())
            }

            override fun onBannerClicked(info: ATAdInfo?) {
            }

            override fun onBannerShow(info: ATAdInfo?) {
                Log.i("tt", info.toString())
                // From here on, showAd only toggles visibility instead of reloading, until a close
                // callback or the next initAd resets the flag.
                isShow = true
            }

            override fun onBannerClose(info: ATAdInfo?) {
                isShow = false
            }

            override fun onBannerAutoRefreshed(info: ATAdInfo?) {
                Log.i("tt", info.toString())
            }

            override fun onBannerAutoRefreshFail(error: AdError?) {
                Log.i("tt", error.toString())
            }

        })
    }

    fun showAd(container: FrameLayout) {
        if (isShow) {
            mBannerView?.visibility = View.VISIBLE
        } else {
            (mBannerView?.parent as? ViewGroup)?.removeView(mBannerView)
            container.removeAllViews()
            //发起Banner广告请求

            container.addView(
                mBannerView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
            )
            // Loading starts only after the view is attached, so the ad is shown straight into
            // this container.
            mBannerView!!.loadAd()
        }

    }

    fun hideAd() {
        mBannerView?.visibility = View.GONE
    }

    fun onDestroy() {
        // The field still holds the destroyed view, so initAd must run again before showAd is
        // used.
        mBannerView?.destroy()
    }

    fun Float.dip2px(context: Activity): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel, e.g. 10f at density 2.75 gives 27.5 + 0.5 =
        // 28.0, which becomes 28.
        return (this * scale + 0.5f).toInt()
    }
}
