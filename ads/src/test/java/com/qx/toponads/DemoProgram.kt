/*
 * Follows the app's own launch intent instead of naming activities: start() takes the class from
 * each intent's component and builds it with that intent. Native graphics mode and the fixed 360
 * by 800 dp screen let each saved image show real drawing at one size.
 */
package com.qx.toponads

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.anythink.splashad.api.ATSplashAd
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the ads module's demo program (README "Start the ads demo"): its App, the launcher
 * (SplashAdActivity) and on to its MainActivity, pressing each ad button, and saves a PNG of each
 * screen under target/demo/. Not one of the tests: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class DemoProgram {

    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun save(view: View, name: String) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; the 1- to 5- prefixes sort the images in
        // screen order.
        val file = File("target/demo", "$name.png")
        file.parentFile!!.mkdirs()
        // PNG ignores the quality value; use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $name: ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent): Activity {
        // The !! throws if the intent names no component class.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("start ${type.name}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun pressAndSaveFullScreenAd(main: Activity, button: Int, name: String) {
        main.findViewById<TextView>(button).performClick()
        looper.idle()
        // Called after idle, so the newest dialog is the ad the button just showed.
        val ad = ShadowDialog.getLatestDialog()
        save(ad.window!!.decorView, name)
        ad.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        looper.idle()
        println("$name closed")
    }

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("application ${app.javaClass.name}")
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Queued work must run first, or the splash image would lack its ad.
        looper.idle()
        save(splash.window.decorView, "1-splash")

        // Once the show time has passed, the splash has started MainActivity, whose intent is then
        // read back from the shadow.
        looper.idleFor(Duration.ofMillis(ATSplashAd.SHOW_MILLIS))
        val main = start(shadowOf(splash).nextStartedActivity)
        looper.idle()
        save(main.window.decorView, "2-main")

        main.findViewById<TextView>(R.id.btn_Banner).performClick()
        main.findViewById<TextView>(R.id.btn_NativeAd).performClick()
        looper.idle()
        save(main.window.decorView, "3-banner-and-native")

        pressAndSaveFullScreenAd(main, R.id.btn_Interstitial, "4-interstitial")
        pressAndSaveFullScreenAd(main, R.id.btn_RewardVideo, "5-reward-video")
    }
}
