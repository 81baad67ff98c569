package com.fensazo.dubtts

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

/** The view under root that shows word. */
fun withText(root: View, word: String): TextView? = when {
    root is TextView && root.text.toString() == word -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), word) }
    else -> null
}

/**
 * Taps view as a user does, once the screen is laid out: only where it shows at a non-zero size with a word or an
 * image (its own or a child's), scrolled into sight, by a touch at its middle that goes to whatever is on top there.
 */
fun tap(view: View) {
    val looper = shadowOf(Looper.getMainLooper())
    looper.idleFor(Duration.ofMillis(20))
    fun seen(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0 && when (v) {
        is TextView -> v.text.isNotBlank()
        is ImageView -> v.drawable != null
        is ViewGroup -> (0 until v.childCount).any { seen(v.getChildAt(it)) }
        else -> false
    }
    check(seen(view)) { "$view can't be seen" }
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    looper.idleFor(Duration.ofMillis(20))
    check(view.getGlobalVisibleRect(Rect())) { "$view is off the screen" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val touch = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(touch)
        touch.recycle()
    }
    looper.idle()
}
