/*
 * Checks the launch path: the application is App, the splash screen puts one ad view in its
 * container, and nothing starts until the splash show time has passed.
 */
package com.qx.toponads

import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.anythink.splashad.api.ATSplashAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsDemoTest {

    @Test
    fun demoProgramShowsTheSplashAdThenOpensItsMainActivity() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is App)
        val splash = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
        // Runs queued main-looper work so the splash ad is in place before the children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        val container = splash.findViewById<FrameLayout>(R.id.splash_ad_container)
        assertEquals(1, container.childCount)
        assertTrue(shadowOf(splash).nextStartedActivity == null)

        // Moving the clock on by the show time makes the splash open MainActivity and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.SHOW_MILLIS))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
