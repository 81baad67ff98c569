/*
 * Launch activity that shows a splash ad in a full-screen container and then opens MainActivity.
 * It reuses the ad preloaded in SplashAdUtils when there is one and otherwise creates its own,
 * sets size extras on it, then shows it if it is ready or loads it. The load, no-ad and dismiss
 * callbacks all lead to jumpToMainActivity. Working with the needJump flag that onResume and
 * onPause set, that method holds the jump while the activity is in the background and makes sure
 * it happens only once. A load that completes in the background is held through needShowSplashAd
 * until onResume.
 */
package com.qx.toponads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qx.toponads.download.DownloadApkConfirmDialogWebView

class SplashAdActivity : Activity(), ATSplashExListener {
    
    /**
     * Main-looper handler, used only to post the show of an already-ready ad from onCreate.
     */
    var mHandler: Handler
    
    var splashAd : ATSplashAd? = null

    //Splash开屏广告容器
    var container : FrameLayout? = null

    /**
     * 判断当前Activity是否正在前台，即调用了onResume方法但尚未调用onPause方法。
     */
    var inForeground = false
    /**
     * Set when a load finishes while paused; onResume clears it and shows the ad if it is ready.
     */
    var needShowSplashAd = false
    /**
     * True only between onResume and onPause, or after a jump was requested while paused.
     */
    var needJump = false
    /**
     * Latches after the first real jump, so later callbacks cannot start MainActivity twice.
     */
    var hasHandleJump = false

    init {
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * 跳转到主页面
     */
    fun jumpToMainActivity() {
        // Example: onAdDismiss fires while paused, so needJump is false; this call only sets it to
        // true, and the next onResume sees it and performs the jump.
        if (!needJump) {
            needJump = true
            return
        }
        if (!hasHandleJump) {
            hasHandleJump = true
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash_ad)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        // The width and height from the container's layout params are passed to the SDK below as
        // the ad size.
        container = findViewById<View>(R.id.splash_ad_container) as FrameLayout
        val layoutParams = container!!.layoutParams

        // Prefer the ad preloaded by SplashAdUtils; otherwise create one with the same arguments.
        splashAd = SplashAdUtils.splashAd ?: ATSplashAd(this, Ad_solash_id, null, 5000, "")

        splashAd?.apply {
            // This is set even on the preloaded ad, so a load still in progress reports to this
            // activity.
            setAdListener(this@SplashAdActivity)
            //设定广告尺寸
            val localMap = HashMap<String, Any>()
            localMap["key_width"] = layoutParams.width
            localMap["key_height"] = layoutParams.height
            //是否显示下载确认弹窗
            localMap["ad_click_confirm_status"] = true
            setLocalExtra(localMap)
            ATSplashAd.entryAdScenario(Ad_solash_id, "")
            setAdSourceStatusListener(object : ATAdSourceStatusListener {
                override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {
                }

                override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
                }

                override fun onAdSourceBiddingFail(info: ATAdInfo?, error: AdError?) {
                }

                override fun onAdSourceAttempt(info: ATAdInfo?) {
                }

                override fun onAdSourceLoadFilled(info: ATAdInfo?) {
                }

                override fun onAdSourceLoadFail(info: ATAdInfo?, error: AdError?) {
                }
            })

            if (isAdReady) {
                // A ready ad is shown through a handler post 10 ms later rather than directly
                // inside onCreate.
                mHandler.postDelayed({ splashAd!!.show(this@SplashAdActivity, container) }, 10)
            } else {
                loadAd()
            }
        }
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // The activity is in the background: the show is held until onResume.
        if (!inForeground) {
            needShowSplashAd = true
            return
        }
        // The ad loaded but is not ready to show, so the activity moves on to the main screen.
        if (splashAd?.isAdReady!!) {
            splashAd?.show(this, container)
        } else {
            jumpToMainActivity()
        }
    }

    override fun onNoAdError(error: AdError?) {
        jumpToMainActivity()
    }

    override fun onAdShow(entity: ATAdInfo?) {
    }

    override fun onAdClick(entity: ATAdInfo?) {

    }

    override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
        jumpToMainActivity()
    }

    override fun onAdLoadTimeout() {
        // Only shows a toast; navigation is left to the other callbacks.
        Toast.makeText(applicationContext, "onAdLoadTimeout", Toast.LENGTH_SHORT).show()
    }

    override fun onDownloadConfirm(activity: Context?, entity: ATAdInfo?, downloadApkInfo: ATNetworkConfirmInfo?) {
        // Only GDT confirmations get the dialog; unlike the rewarded ad, there is no direct
        // confirm if showing it throws.
        if (downloadApkInfo !is GDTDownloadFirmInfo) return

        DownloadApkConfirmDialogWebView(activity, downloadApkInfo.appInfoUrl, downloadApkInfo.confirmCallBack).show()
    }

    override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        inForeground = true
        // A jump was requested while paused and is carried out now.
        if (needJump) {
            jumpToMainActivity()
        }
        // From here until onPause, a jump request goes through at once.
        needJump = true
        if (needShowSplashAd) {
            needShowSplashAd = false
            // If the held ad is no longer ready, no show or jump happens here.
            if (splashAd?.isAdReady!!) {
                splashAd?.show(this, container)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        inForeground = false
        // Any jump requested while paused is held until onResume.
        needJump = false
    }



    /**
     * The listeners are cleared, but SplashAdUtils may still hold the same ad object.
     */
    override fun onDestroy() {
        if (splashAd != null) {
            splashAd?.setAdListener(null)
            splashAd?.setAdDownloadListener(null)
            splashAd?.setAdSourceStatusListener(null)
        }
        super.onDestroy()
    }

}
