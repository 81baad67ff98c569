/*
 * Exercises the make tab's choice screens under Robolectric against the server kept by
 * BackendServerTestBase: speakers, the speed popup, pause marks, and online and local music. Each
 * test seeds the speaker JSON in SpUtils through saveSpeaker, drives a screen, and reads the same
 * key back through stored() to see what the screen wrote, often also checking NEEDMAKE. row waits
 * until a RecyclerView has bound the asked position. dialog returns only a latest dialog that is
 * still showing, so a wait on it polls until the UI catches up. AudioIndex answers MediaStore
 * queries with one song, which gives the local music screen its row.
 */
package com.fensazo.dubtts.make

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.LocalMusicItemBinding
import app.databinding.MakeBinding
import com.fensazo.dubtts.BackendServerTestBase
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.activity.DubbingListActivity
import com.fensazo.dubtts.make.activity.LocalMusicActivity
import com.fensazo.dubtts.make.activity.MusicListActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.signIn
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.waitUntil
import com.fensazo.dubtts.withText
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.wzpyzs.dub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The make tab's choices from their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MakeChoicesTest : BackendServerTestBase() {
    /** The make screen's settings as the app keeps them once it has started. */
    private fun saveSpeaker(speaker: String?, music: String = "") = SpUtils.getInstance().putString(AppConfig.SPEAKER,
        Gson().toJson(DubbingBean().apply { c_speaker = speaker; speed = "1.0"; c_background_music_name = "背景音乐"; c_background_music_path = music }))

    /**
     * Parses the stored speaker JSON back into a DubbingBean, the same key saveSpeaker writes.
     */
    private fun stored() = Gson().fromJson(SpUtils.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)

    /**
     * Rows bind only after data arrives and layout runs, so the lookup is polled and then repeated
     * once it succeeds.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * takeIf drops a latest dialog that has been dismissed, so a closed one reads as none.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Opens the speakers screen and taps the speaker at position. */
    private fun pickSpeaker(position: Int): DubbingListActivity {
        val activity = Robolectric.buildActivity(DubbingListActivity::class.java).setup().get()
        row(activity.binding.recyclerView, position).performClick()
        return activity
    }

    @Test
    fun aVipPicksASpeakerFreely() {
        val phone = "13800000040"
        signIn(server.users().login(phone))
        server.setVip(phone, true)
        saveSpeaker(null)
        // Cleared first, so the check below shows the pick itself set it.
        SpUtils.getInstance().putBoolean(AppConfig.NEEDMAKE, false)
        val activity = pickSpeaker(0)
        waitUntil("the pick") { activity.isFinishing }
        assertEquals("zhilingfa", stored().c_speaker)
        assertEquals("知玲", stored().c_name)
        assertTrue(SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, false))
        // A VIP's pick reports no reward video.
        assertEquals(0, server.users().byPhone(phone).videosToday())
    }

    @Test
    fun othersWatchAVideoPerPickUntilTheDailyGateThenGetTheVipDialog() {
        val phone = "13800000041"
        signIn(server.users().login(phone))
        saveSpeaker(null)
        // The daily limit comes from the server's seed data, so the loop runs once per allowed
        // video.
        val gate = server.seed().getAsJsonObject("gates").get("mfzb").asInt
        for (video in 1..gate) {
            val activity = pickSpeaker(1)
            // Until its AD button is tapped the pick stays pending and the screen stays open.
            waitUntil("the reward video") { dialog()?.let { withText(it.window!!.decorView, "AD") } != null }
            assertFalse(activity.isFinishing)
            withText(dialog()!!.window!!.decorView, "AD")!!.performClick()
            waitUntil("the pick") { activity.isFinishing }
            // The count equals the loop index, so each pick reports exactly one video.
            waitUntil("the report") { server.users().byPhone(phone).videosToday() == video }
            assertEquals("xiaoyue", stored().c_speaker)
        }
        // Reset, so the unchanged speaker checked below is seen to stay null.
        saveSpeaker(null)
        val activity = pickSpeaker(1)
        waitUntil("the VIP dialog") { dialog()?.let { withText(it.window!!.decorView, "开通VIP") } != null }
        assertFalse(activity.isFinishing)
        assertEquals(null, stored().c_speaker)
    }

    /** A tab tapped while no speakers are shown (the first tab's not in yet) shows its own. */
    @Test
    fun aTabTappedBeforeAnySpeakersAreShownLoadsItsOwn() {
        val activity = Robolectric.buildActivity(DubbingListActivity::class.java).setup().get()
        // Row 1 of the tab list is the tab labelled 男声; its speakers are then emptied to mimic a
        // first tab that has not loaded.
        val tab = withText(row(activity.binding.listRecyclerView, 1), "男声")!!
        activity.viewModel.lidata_dubbing_lis.value = ArrayList()
        tab.performClick()
        // The tapped tab's own speakers arrive: two of them, both with resource_type "2".
        waitUntil("the tab's speakers") { activity.viewModel.lidata_dubbing_lis.value!!.map { it.resource_type } == listOf("2", "2") }
    }

    @Test
    fun speedPickedInThePopupIsTheSynthesisSpeed() {
        saveSpeaker("zhilingfa")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The make screen's binding is found from its root view rl_main inside MainActivity.
        val make = DataBindingUtil.getBinding<MakeBinding>(main.findViewById(R.id.rl_main))!!
        make.llSpeed.performClick()
        val popup = shadowOf(main.application).latestPopupWindow!!
        assertTrue(popup.isShowing)
        // The list has loaded once its last speed, 1.4, appears.
        waitUntil("the speeds") { withText(popup.contentView, "1.4") != null }
        withText(popup.contentView, "1.2")!!.performClick()
        assertFalse(popup.isShowing)
        assertEquals("1.2", stored().speed)
        waitUntil("the speed shown") { make.tvSpeed.text.toString() == "语速1.2x" }

        make.inputText.setText("今天天气很好。")
        make.tvPlay.performClick()
        waitUntil("the voice") { main.makeModel.isplaying.value == true }
        // The server's log must hold this request line for the picked speaker, speed and text; the
        // whole log is the failure message.
        assertTrue(server.log(), server.log().contains("tts zhilingfa (cmn+f3, 210 wpm): 今天天气很好。"))
    }

    @Test
    fun aPauseMarkIsInsertedAtTheCursor() {
        saveSpeaker("zhilingfa")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val make = DataBindingUtil.getBinding<MakeBinding>(main.findViewById(R.id.rl_main))!!
        val insert = main.findViewById<TextView>(R.id.tv_stop)
        make.inputText.setText("今天很好")
        insert.performClick()
        // With no seconds chosen, inserting only shows this toast.
        assertEquals("请选择插入秒数", ShadowToast.getTextOfLatestToast())
        make.inputText.setSelection(2)
        make.scroll.progress = 2
        // Setting progress in code does not call onStopTrackingTouch, so the test calls the
        // listener itself before inserting.
        shadowOf(make.scroll).onSeekBarChangeListener.onStopTrackingTouch(make.scroll)
        insert.performClick()
        // The mark goes in at cursor position 2, between the two pairs of characters.
        assertEquals("今天[2秒]很好", main.makeModel.string.value)
    }

    @Test
    fun onlineMusicIsPickedForTheMakeScreenAndCleared() {
        saveSpeaker("zhilingfa")
        val activity = Robolectric.buildActivity(MusicListActivity::class.java).setup().get()
        // With no music stored, the clear button is hidden.
        assertEquals(View.GONE, activity.binding.sureText.visibility)
        waitUntil("the music tabs") { activity.supportFragmentManager.fragments.isNotEmpty() }
        // The list lives in the first music tab fragment.
        val list = activity.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        DataBindingUtil.getBinding<LocalMusicItemBinding>(row(list, 0))!!.container.performClick()
        waitUntil("the pick") { activity.isFinishing }
        assertEquals("晨光", stored().c_background_music_name)
        // The picked track was written as a file holding more than a WAV header.
        assertTrue(File(stored().c_background_music_path).length() > 44)
        assertTrue(SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, false))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val make = DataBindingUtil.getBinding<MakeBinding>(main.findViewById(R.id.rl_main))!!
        assertEquals("晨光", make.tvBackgroundMusic.text.toString())

        // Cleared, so the clear action can be seen to set it again.
        SpUtils.getInstance().putBoolean(AppConfig.NEEDMAKE, false)
        val again = Robolectric.buildActivity(MusicListActivity::class.java).setup().get()
        // With a track stored, the clear button shows.
        assertEquals(View.VISIBLE, again.binding.sureText.visibility)
        again.binding.sureText.performClick()
        assertTrue(again.isFinishing)
        assertEquals("背景音乐", stored().c_background_music_name)
        // Clearing restores the default name and an empty path.
        assertEquals("", stored().c_background_music_path)
        assertTrue(SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, false))
    }

    /** The device's audio index as MediaStore answers it: one song in the music folder. */
    class AudioIndex : ContentProvider() {
        /**
         * Must be set before any query, or reading it throws.
         */
        lateinit var song: File
        override fun onCreate() = true
        /**
         * Answers any query with one row whose columns follow the caller's projection; a column
         * not in the map is null, and a null projection fails.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val values = mapOf(MediaStore.Audio.Media.TITLE to "海边", MediaStore.Audio.Media.DATA to song.path,
                MediaStore.Audio.Media.SIZE to song.length(), MediaStore.Audio.Media.ARTIST to "乐队")
            cursor.addRow(projection!!.map { values[it] })
            return cursor
        }
        /**
         * Writes are ignored: nothing is inserted, deleted or updated.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aLocalSongFoundThroughMediaStoreIsPicked() {
        saveSpeaker("zhilingfa")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The song is audio synthesized by the server, so its path and size are real.
        val song = File(app.filesDir, "sea.wav").apply { writeBytes(server.tts().synthesize("海边", "zhilingfa", 1.0, 50.0, false, 16000, false)) }
        // Registered under the MediaStore authority so the screen's queries reach it.
        Robolectric.buildContentProvider(AudioIndex::class.java).create(MediaStore.AUTHORITY).get().song = song
        val activity = Robolectric.buildActivity(LocalMusicActivity::class.java).setup().get()
        DataBindingUtil.getBinding<LocalMusicItemBinding>(row(activity.binding.recyclerView, 0))!!.container.performClick()
        // The local pick finishes the screen at once, with no wait needed.
        assertTrue(activity.isFinishing)
        assertEquals("海边", stored().c_background_music_name)
        assertEquals(song.path, stored().c_background_music_path)
        assertEquals("local", stored().music_source)
        assertTrue(SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, false))
    }

    @Test
    fun theLocalMusicScreenWithNoSongsOpensAndPauses() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // No provider is registered, so the list is empty; pausing an empty screen must not throw.
        val activity = Robolectric.buildActivity(LocalMusicActivity::class.java).setup().pause().get()
        assertEquals(0, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
