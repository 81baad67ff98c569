package com.fensazo.dubtts

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.readpackge.dialog.NewUserRedDialog
import com.fensazo.dubtts.readpackge.utils.AppInstance
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** MainActivity's start-up calls (J2) against the backend stand-in, as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class StartUpCallsTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            server = BackendServer.start(0)
            server.useAsProxy()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /** AppInstance keeps the first Application it finds; each test runs in a new one. */
    @Before
    fun forgetEarlierApplication() {
        AppInstance::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The session token where HttpManager reads it ("" for none). */
    private fun signIn(token: String) =
        (HttpManager::class.java.getDeclaredField("sp").apply { isAccessible = true }.get(HttpManager) as SharedPreferences)
            .edit().putString("token", token).commit()

    @Test
    fun withoutASessionTheLoginIsClearedAndTheLoginScreenOpens() {
        signIn("")
        SpUtils.getInstance().putBoolean("islogin", true)
        SpUtils.getInstance().putString("phone_number", "13800000030")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(main.application)
        waitUntil("the login screen") { app.peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(SpUtils.getInstance().getBoolean("islogin", true))
        assertEquals("", SpUtils.getInstance().getString("phone_number"))
        assertNull((main as FragmentActivity).supportFragmentManager.findFragmentByTag(NewUserRedDialog::class.java.name))
    }

    @Test
    fun aSignedInStartStoresTheSwitchAndOffersTheNewUserRedPacket() {
        signIn(server.users().login("13800000031"))
        SpUtils.getInstance().putBoolean("isOpen", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the new-user red packet") {
            main.supportFragmentManager.findFragmentByTag(NewUserRedDialog::class.java.name) != null
        }
        waitUntil("the switch") { SpUtils.getInstance().getBoolean("isOpen", false) }
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main.application).peekNextStartedActivity())
    }
}
