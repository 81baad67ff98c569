/*
 * Robolectric tests that press MainActivity's buttons or call the ad helpers directly, then check
 * the views and dialogs they produce and the callbacks a recording listener gets. They read state
 * held on the helpers, such as the banner view and the loading dialog, and check that ads follow
 * the newest activity. Each step that loads or closes an ad is followed by idle() before anything
 * is checked.
 */
package com.qx.toponads

import android.app.Dialog
import android.content.ContextWrapper
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.rewardvideo.api.ATRewardVideoAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {

    /**
     * Each callback appends its name, so the assertions check which callbacks ran and in what
     * order.
     */
    private val events = mutableListOf<String>()
    private val listener = object : AdListener {
        override fun OnAdFailed(error: AdError?) { events += "failed" }
        override fun OnAdStart(entity: ATAdInfo?) { events += "start" }
        override fun OnAdEnd(entity: ATAdInfo?) { events += "end" }
        override fun OnAdReward(entity: ATAdInfo?) { events += "reward" }
        override fun OnAdClose(entity: ATAdInfo?) { events += "close" }
    }

    /**
     * Runs the tasks queued on the main looper; the loading dialog checks around idle() show that
     * loads finish only then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Closes the shown full-screen ad with a tap on it, as a user would. */
    private fun closeShownAd() {
        // Takes the newest dialog, so call it right after the ad to close is shown.
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // A click on the first child of the content frame closes the ad.
        ad.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        idle()
        assertFalse(ad.isShowing)
    }

    @Test
    fun eachAdKindShowsThroughItsHelper() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        main.findViewById<TextView>(R.id.btn_Banner).performClick()
        main.findViewById<TextView>(R.id.btn_NativeAd).performClick()
        idle()
        // Once shown, the banner view is the container's first child, with one child of its own.
        val banner = main.findViewById<FrameLayout>(R.id.container).getChildAt(0) as ATBannerView
        assertEquals(1, banner.childCount)
        assertTrue(BannerAdUtils.isShow)
        val native = main.findViewById<FrameLayout>(R.id.ad_container).getChildAt(0) as ATNativeAdView
        assertEquals(1, native.childCount)

        InterstitialAdUtilsNew.loadAd(main, listener)
        idle()
        closeShownAd()
        // An interstitial reports only close: no start, end or reward.
        assertEquals(listOf("close"), events)

        events.clear()
        RewardVideoAdUtlis.loadAd(main, listener)
        // The loading dialog is up before idle and gone after it, while the ad is still open.
        assertTrue(RewardVideoAdUtlis.dialog_load!!.isShowing)
        idle()
        assertFalse(RewardVideoAdUtlis.dialog_load!!.isShowing)
        closeShownAd()
        assertEquals(listOf("start", "end", "close"), events)

        events.clear()
        // Turns rewarding on; finally turns it off even if a step fails, so no later load rewards.
        ATRewardVideoAd.setRewardForTest(true)
        try {
            RewardVideoAdUtlis.loadAd(main, listener)
            idle()
            closeShownAd()
        } finally {
            ATRewardVideoAd.setRewardForTest(false)
        }
        assertEquals(listOf("start", "end", "reward", "close"), events)
    }

    @Test
    fun bannerMovesToAnotherContainerAndShowsOnANewScreen() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        BannerAdUtils.showAd(first.findViewById(R.id.container))
        val other = FrameLayout(first)
        // The same banner view must end up in the second container.
        BannerAdUtils.showAd(other)
        idle()
        assertSame(BannerAdUtils.mBannerView, other.getChildAt(0))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.btn_Banner).performClick()
        idle()
        assertEquals(1, (main.findViewById<FrameLayout>(R.id.container).getChildAt(0) as ATBannerView).childCount)
    }

    /**
     * The dialog's context wraps the activity, so its base context names the screen the dialog is
     * on.
     */
    private fun Dialog.activity() = (context as ContextWrapper).baseContext

    @Test
    fun adsShowOnTheLatestScreenAndAgainAfterOnDestroy() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.get().findViewById<TextView>(R.id.btn_NativeAd).performClick()
        InterstitialAdUtilsNew.loadAd(first.get(), listener)
        idle()
        closeShownAd()
        RewardVideoAdUtlis.loadAd(first.get(), listener)
        idle()
        closeShownAd()
        // After this, loads must target the new activity, not the destroyed one.
        first.destroy()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        InterstitialAdUtilsNew.loadAd(main, listener)
        idle()
        assertSame(main, ShadowDialog.getLatestDialog().activity())
        closeShownAd()
        RewardVideoAdUtlis.loadAd(main, listener)
        assertSame(main, RewardVideoAdUtlis.dialog_load!!.activity())
        idle()
        assertSame(main, ShadowDialog.getLatestDialog().activity())
        closeShownAd()

        events.clear()
        // After each helper's onDestroy, the same loads must still show and report as before.
        InterstitialAdUtilsNew.onDestroy()
        RewardVideoAdUtlis.onDestroy()
        NativeAdUtils.onDestroy()
        InterstitialAdUtilsNew.loadAd(main, listener)
        idle()
        closeShownAd()
        RewardVideoAdUtlis.loadAd(main, listener)
        idle()
        closeShownAd()
        // Rewarding is off here, so no reward falls between end and close.
        assertEquals(listOf("close", "start", "end", "close"), events)
        main.findViewById<TextView>(R.id.btn_NativeAd).performClick()
        idle()
        assertEquals(1, (main.findViewById<FrameLayout>(R.id.ad_container).getChildAt(0) as ATNativeAdView).childCount)
    }
}
