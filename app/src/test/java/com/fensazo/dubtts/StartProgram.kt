/*
 * Drives the app's own launch path under Robolectric. It builds the activity the launcher intent
 * names, lets five seconds of looper time pass, and then builds whatever activity that screen
 * started. It then selects each bottom-navigation tab in turn. Between steps the main looper is
 * run so queued work lands before a screenshot is taken. Each screen is drawn from its decor view
 * into a bitmap, and its visible texts are gathered by a recursive walk. Activities are built from
 * the intents the app produces, so a change in the splash's target shows up here.
 */
package com.fensazo.dubtts

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wzpyzs.dub.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app (README "Start the app"): the backend stand-in, the manifest's Application and
 * launcher, then MainActivity; for each of the four tabs it saves a PNG under target/start/ and prints
 * the texts shown. Signed in as a demo user of the stand-in, so the works tab has a session.
 * Not one of the tests: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class StartProgram {
    /**
     * A getter, so each use asks for the main looper's shadow again rather than holding one
     * captured at construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Runs the main looper while the app's background calls answer. */
    private fun settle(millis: Long = 3000) {
        // The deadline is wall-clock time, not looper time. idle() only runs what is due now, and
        // the 50 ms sleeps give background threads real time to answer. The default of 3000 gives
        // about 60 rounds.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(50)
        }
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The decor view must already be measured and laid out, since createBitmap throws on a
        // zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start", "$name.png")
        // Creates target/start relative to the working directory on first use; the !! holds
        // because the path always has a parent.
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $name: ${file.absolutePath}")
        println("  texts: " + texts(view).joinToString(" | "))
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view and everything below it are skipped, so only what a user would see is
        // listed, depth-first in child order.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are dropped; an EditText is a TextView, so typed content counts too.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        // The class comes from the intent, so the launcher entry or the splash's next intent
        // decides what is built. setup() then takes it through create, start and resume and makes
        // it visible.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("start ${type.name}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Depth-first search that returns the first view of the type, or null; the caller's !! turns a
     * missing bottom bar into a failure.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun run() {
        val server = BackendServer.start(0)
        server.useAsProxy()
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application ${app.javaClass.name}")
        // The session token is stored under key token in token_lib before any activity exists, and
        // commit writes it synchronously, so the first screen already finds a session.
        app.getSharedPreferences("token_lib", Context.MODE_PRIVATE).edit()
            .putString("token", server.users().login("13800000000")).commit()

        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        looper.idle()
        save(splash, "1-splash")
        // Advances the looper clock by five seconds, so the splash's delayed work runs at once;
        // nextStartedActivity then holds the intent it sent.
        looper.idleFor(Duration.ofSeconds(5))
        val main = start(shadowOf(splash).nextStartedActivity)
        settle()
        val tabs = find(main.window.decorView, BottomNavigationView::class.java)!!
        // mapOf keeps insertion order, so the files are numbered after the splash's 1: make
        // becomes 2-make and my becomes 5-my.
        val names = mapOf(R.id.navHomeFragment to "make", R.id.navSampleFragment to "samples",
            R.id.navProductFragment to "works", R.id.navMyFragment to "my")
        for ((i, entry) in names.entries.withIndex()) {
            // Setting selectedItemId behaves like tapping that menu item, including its
            // item-selected listener.
            tabs.selectedItemId = entry.key
            settle()
            save(main, "${i + 2}-${entry.value}")
        }
        server.stop()
    }
}
