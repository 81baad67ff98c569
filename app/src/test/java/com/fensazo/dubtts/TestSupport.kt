package com.fensazo.dubtts

import android.content.SharedPreferences
import android.os.Looper
import androidx.core.content.FileProvider
import com.fensazo.dubtts.readpackge.utils.AppInstance
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.qx.toponads.RewardVideoAdUtlis
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * What the Kotlin tests against the backend stand-in share: the stand-in as the app's proxy for each test class,
 * and before each test a new start for the singletons that keep an earlier test's Application.
 */
abstract class BackendServerTestBase {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackendServer() {
            server = BackendServer.start(0)
            server.useAsProxy()
        }

        @AfterClass @JvmStatic
        fun stopBackendServer() = server.stop()
    }

    /** AppInstance, HttpManager, the reward ad and FileProvider's roots keep what an earlier Application of the JVM gave them. */
    @Before
    fun forgetEarlierApplication() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        AppInstance::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
        RewardVideoAdUtlis.mRewardVideoAd = null
        RewardVideoAdUtlis.dialog_load = null
        httpManagerPreferences().edit().clear().commit()
    }

    /** The SMS code that the stand-in logged last for phone. */
    fun smsCode(phone: String) =
        Regex("SMS to $phone: your verification code is (\\d{6})").findAll(server.log()).last().groupValues[1]

    /** Signs in through HttpManager with the SMS code that the stand-in logs. */
    fun login(phone: String) {
        server.users().sendCode(phone)
        var done = false
        HttpManager.login(phone, smsCode(phone), { done = true }, { throw it })
        waitUntil("login") { done }
    }
}

/** Runs the main looper, its clock going along, until done or 30 s have passed. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** HttpManager keeps the token_lib preferences of the first Application it saw in this JVM. */
fun httpManagerPreferences() =
    HttpManager::class.java.getDeclaredField("sp").apply { isAccessible = true }.get(HttpManager) as SharedPreferences

/** The session token where HttpManager reads it ("" for none). */
fun signIn(token: String) = httpManagerPreferences().edit().putString("token", token).commit()
