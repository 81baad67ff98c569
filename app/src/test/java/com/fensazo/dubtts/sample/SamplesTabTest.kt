/*
 * Drives MainActivity under Robolectric to check the samples list and its export paths against the
 * server from the base class. Each test logs in with its own phone number through openSamplesAs,
 * which leaves the activity in main and the sample list in list. The view helpers then walk those
 * view trees to find rows, labels, dialogs and RecyclerViews by their content rather than by id.
 * Exports are seen through the activity's started-activity queue, which sharedFile consumes and
 * checks against the shared file on external storage, while the first test also changes the user's
 * state on the server to move the export gate between its outcomes.
 */
package com.fensazo.dubtts.sample

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fensazo.dubtts.BackendServerTestBase
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.sample.adapter.SampleOneAdapter
import com.fensazo.dubtts.sample.model.SampleModel
import com.fensazo.dubtts.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.wzpyzs.dub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The samples tab of MainActivity: the list, and the export behind the "mfdc" gate (reward video, VIP dialog, VIP). */
@RunWith(RobolectricTestRunner::class)
class SamplesTabTest : BackendServerTestBase() {
    /**
     * Set by openSamplesAs, and every helper below reads it, so openSamplesAs must run first in
     * each test.
     */
    private lateinit var main: MainActivity
    /**
     * Reassigned each time the wait condition in openSamplesAs finds a matching RecyclerView;
     * tapExport reads its first row.
     */
    private lateinit var list: RecyclerView

    /** Logs in with the SMS code from the stand-in's log, grants storage and opens the samples tab. */
    private fun openSamplesAs(phone: String) {
        login(phone)
        // The permissions are granted before the activity is built and set up, so they are already
        // in place from its first lifecycle call.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navSampleFragment
        waitUntil("the samples") {
            // The condition returns false until a RecyclerView with a SampleOneAdapter exists
            // under the view pager; requiring childCount 2 as well as itemCount 2 waits until both
            // rows are laid out, which tapExport needs.
            list = recyclerViews(main.findViewById(R.id.view_pager)).firstOrNull { it.adapter is SampleOneAdapter } ?: return@waitUntil false
            list.adapter!!.itemCount == 2 && list.childCount == 2
        }
    }

    /**
     * Depth-first search; a RecyclerView is returned without looking inside it, so nested lists
     * are not collected.
     */
    private fun recyclerViews(root: View): List<RecyclerView> = when (root) {
        is RecyclerView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { recyclerViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects every TextView in tree order, so first and lastOrNull see them in layout order;
     * Button and other TextView subclasses are included.
     */
    private fun texts(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Looks only in the first row, takes the first TextView whose text exactly equals the label,
     * and clicks its parent view rather than the TextView; first throws if the row has no such
     * label.
     */
    private fun tapExport() = (texts(list.getChildAt(0)).first { it.text == "导出" }.parent as View).performClick()

    /**
     * Among all dialogs Robolectric recorded as shown, takes the latest that is still showing and
     * holds a TextView with exactly this text; null when there is none, which the waits treat as
     * not yet.
     */
    private fun shownDialog(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { v -> v.text == text } }

    /** Waits for the share intent and checks that it carries the file fetched into dir with the given name's extension. */
    private fun sharedFile(dir: String, ext: String): File {
        var shared: Intent? = null
        // nextStartedActivity removes the intent from the queue, so each call consumes one share;
        // the test uses peekNextStartedActivity when it only checks that nothing started.
        waitUntil("the share intent") { shared = shadowOf(main).nextStartedActivity; shared != null }
        assertEquals(Intent.ACTION_SEND, shared!!.action)
        val uri = shared!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.wzpyzs.dub.fileprovider", uri.authority)
        // Maps the content URI back to the file: for dir dubts_product and a last segment x.wav,
        // the file is tts/dubts_product/x.wav under external storage, and the URI path must be
        // /external/tts/dubts_product/x.wav.
        val file = File(Environment.getExternalStorageDirectory(), "tts/$dir/" + uri.lastPathSegment)
        assertEquals("/external/tts/$dir/${file.name}", uri.path)
        // The file name is the failure message, and the size check requires more than 44 bytes,
        // not just a present file.
        assertTrue(file.name, file.name.endsWith(ext) && file.length() > 44)
        return file
    }

    @Test
    fun exportOffersRewardVideosThenStopsAtTheVipDialogAndExportsForAVip() {
        val phone = "13800000092"
        openSamplesAs(phone)
        val user = server.users().byPhone(phone)

        // Unpaid: the gate answers "2" while today's watched videos are below the seed's limit (2).
        for (watched in 1..2) {
            tapExport()
            waitUntil("the reward video") { shownDialog("AD") != null }
            // Checked before the dialog is closed, so no share may have started while the reward
            // video shows.
            assertNull(shadowOf(main).peekNextStartedActivity())
            // Clicking the first view in the dialog's content is what lets the export go on here;
            // the next call waits for the share that follows.
            shownDialog("AD")!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
            // Once it is closed the view is reported and the MP3 is fetched and shared.
            val file = sharedFile("dubts_product", ".wav")
            // A WAV file begins with the ASCII bytes RIFF.
            assertEquals("RIFF", String(file.readBytes().copyOf(4)))
            waitUntil("the report") { user.videosToday() == watched }
        }

        // This is the third export, after two watched videos, so the gate now shows the VIP dialog
        // instead of a reward video.
        tapExport()
        waitUntil("the VIP dialog") { shownDialog("该功能为VIP专享，开通VIP后即可使用") != null }
        shownDialog("该功能为VIP专享，开通VIP后即可使用")!!.dismiss()
        // Runs pending main-thread work after the dismiss, so a share posted by it would be
        // visible to the next check.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).peekNextStartedActivity())

        // Only the server's VIP flag changes; there is no new login before the next export.
        server.setVip(phone, true)
        tapExport()
        sharedFile("dubts_product", ".wav")
        assertNull(shownDialog("AD"))
        // The VIP export reported no video, so the count stays at the two from the loop.
        assertEquals(2, user.videosToday())
    }

    @Test
    fun exportMp4SharesAVideoOfTheSample() {
        openSamplesAs("13800000093")
        // Calls the activity-scoped SampleModel directly for row 0, bypassing the row's buttons.
        ViewModelProviders.of(main).get(SampleModel::class.java).onclickExportMP4(0)
        val video = sharedFile("dubts_16000", ".mp4").readBytes()
        // In an MP4 file, bytes 4 to 7 hold the ftyp box type.
        assertEquals("ftyp", String(video.copyOfRange(4, 8)))
    }

    /** The samples tab's view rebuilt (as on a return to it) shows its two pages and the list again. */
    @Test
    fun theSamplesTabRebuiltShowsItsPagesAgain() {
        openSamplesAs("13800000094")
        // The nav host's child fragment manager holds the tab fragments, and its primary
        // navigation fragment is the one currently shown.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val samples = tabs.primaryNavigationFragment!!
        // Detach and then attach with commitNow destroy and recreate the fragment's view
        // synchronously, keeping the same fragment instance.
        tabs.beginTransaction().detach(samples).commitNow()
        tabs.beginTransaction().attach(samples).commitNow()
        // The tab count is read right after the attach, so the tabs must exist as soon as the view
        // is rebuilt, while the list is waited for below.
        assertEquals(2, samples.requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount)
        // isShown requires the list to be attached and visible, so a RecyclerView on a page that
        // is not on screen does not count.
        waitUntil("the samples again") { recyclerViews(samples.requireView()).any { it.adapter is SampleOneAdapter && it.isShown && it.childCount == 2 } }
    }
}
