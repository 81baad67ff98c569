/*
 * Builds MainActivity with and without a session token and watches what its start-up requests lead
 * to. waitUntil polls the main looper until each expected effect appears. Without a token, the
 * saved login flag and phone are reset, LoginActivity is started and no red-packet dialog is
 * shown. With a token, the red-packet dialog appears, the isOpen flag ends true and no other
 * activity is started.
 */
package com.fensazo.dubtts

import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.readpackge.dialog.NewUserRedDialog
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** MainActivity's start-up calls against the backend stand-in, as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class StartUpCallsTest : BackendServerTestBase() {
    @Test
    fun withoutASessionTheLoginIsClearedAndTheLoginScreenOpens() {
        // An empty token is how signIn records that there is no session.
        signIn("")
        // A stale login state is written first, so the assertions below can only pass if start-up
        // cleared it.
        SpUtils.getInstance().putBoolean("islogin", true)
        SpUtils.getInstance().putString("phone_number", "13800000030")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(main.application)
        waitUntil("the login screen") { app.peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(SpUtils.getInstance().getBoolean("islogin", true))
        assertEquals("", SpUtils.getInstance().getString("phone_number"))
        assertNull(main.supportFragmentManager.findFragmentByTag(NewUserRedDialog::class.java.name))
    }

    @Test
    fun aSignedInStartStoresTheSwitchAndOffersTheNewUserRedPacket() {
        signIn(server.users().login("13800000031"))
        // Starts false, so the wait below passes only once start-up has written it.
        SpUtils.getInstance().putBoolean("isOpen", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the new-user red packet") {
            main.supportFragmentManager.findFragmentByTag(NewUserRedDialog::class.java.name) != null
        }
        waitUntil("the switch") { SpUtils.getInstance().getBoolean("isOpen", false) }
        // A short real pause and one more idle let late answers post their work, so any activity
        // they start would show up in the null check.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main.application).peekNextStartedActivity())
    }
}
