/*
 * Demo screen whose buttons each hand one ad kind to its helper, passing either this activity or a
 * container view from activity_main.
 */
package com.qx.toponads

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids looked up in initView come from this layout, so it must be set first.
        setContentView(R.layout.activity_main)

        initView()
    }

    fun initView() {
        // Creates the banner view before any click can reach showAd.
        BannerAdUtils.initAd(this)

        findViewById<TextView>(R.id.btn_RewardVideo).setOnClickListener {
            RewardVideoAdUtlis.loadAd(this,null)
        }
        findViewById<TextView>(R.id.btn_Interstitial).setOnClickListener {
            // Passing null means no AdListener events reach this screen.
            InterstitialAdUtilsNew.loadAd(this,null)
        }
        findViewById<TextView>(R.id.btn_Banner).setOnClickListener {
            // The container is looked up at click time, in this activity's own layout.
            BannerAdUtils.showAd(findViewById(R.id.container))
        }
        findViewById<TextView>(R.id.btn_NativeAd).setOnClickListener {
            NativeAdUtils.loadAd(findViewById(R.id.ad_container), this,null)
        }
    }
}
