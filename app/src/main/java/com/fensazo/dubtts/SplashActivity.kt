/*
 * Shows the splash ad, then moves on to MainActivity. initView attaches this activity as the ad's
 * listener and shows the ad at once if it is already ready; otherwise onAdLoaded shows it when
 * loading ends. Dismissal, no ad and load timeout all lead to openMain, which does nothing once
 * the activity is finishing, so MainActivity starts only once. onDestroy detaches the listener
 * from the shared ad object.
 */
package com.fensazo.dubtts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.SplashBinding
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.fensazo.barrage.base.BaseActivity
import com.qx.toponads.SplashAdUtils
import com.wzpyzs.dub.R

/** The launcher: shows the splash ad in activity_splash's splash_ad_container, then opens MainActivity. */
class SplashActivity : BaseActivity<SplashBinding>(), ATSplashExListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun initView() {
        SplashAdUtils.initAd(this)
        SplashAdUtils.splashAd?.setAdListener(this)
        // An ad that was ready before the listener was attached is shown directly instead of
        // waiting for a load callback.
        if (SplashAdUtils.splashAd?.isAdReady == true) onAdLoaded(false)
    }

    override fun initData() {}

    override fun onAdLoaded(isTimeout: Boolean) {
        SplashAdUtils.splashAd?.show(this, findViewById(R.id.splash_ad_container))
    }

    override fun onNoAdError(error: AdError?) = openMain()

    override fun onAdLoadTimeout() = openMain()

    override fun onAdDismiss(info: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) = openMain()

    override fun onAdShow(info: ATAdInfo?) {}

    override fun onAdClick(info: ATAdInfo?) {}

    override fun onDownloadConfirm(context: Context?, info: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {}

    override fun onDeeplinkCallback(info: ATAdInfo?, isSuccess: Boolean) {}

    private fun openMain() {
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        SplashAdUtils.splashAd?.setAdListener(null)
        super.onDestroy()
    }
}
