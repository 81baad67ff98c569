/*
 * Checks the launch path. The launcher intent builds SplashActivity, which after five seconds of
 * looper time starts MainActivity. Selecting each bottom-navigation item then makes that item's id
 * the navigation controller's current destination. A BackendServer serves the test and is stopped
 * in finally, even when an assertion fails.
 */
package com.fensazo.dubtts

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wzpyzs.dub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsTheSplashThenMainActivityReachesEachTab() {
        val server = BackendServer.start(0)
        server.useAsProxy()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The Application class is the one the manifest names, so this pins which class the
            // app starts with.
            assertEquals("com.qx.toponads.App", app.javaClass.name)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            // Five seconds of looper clock, not real time, so the splash's delayed start fires at
            // once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)

            val main: Activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            val nav = main.findNavController(R.id.nav_host_fragment)
            // navHomeFragment comes last, so the loop also covers returning to it after the other
            // three.
            for (tab in listOf(R.id.navSampleFragment, R.id.navProductFragment, R.id.navMyFragment, R.id.navHomeFragment)) {
                tabs.selectedItemId = tab
                // Navigation runs on the main looper, so it must idle before the destination id is
                // read.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(tab, nav.currentDestination!!.id)
            }
        } finally {
            server.stop()
        }
    }
}
