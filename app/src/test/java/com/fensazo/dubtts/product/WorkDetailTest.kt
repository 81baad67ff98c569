/*
 * Tests VoiceDetailActivity, the work detail screen. It covers playback through MusicPlayer, the
 * NotifyService notification player, looping and seeking, saving behind the VIP gate, exporting
 * and editing. Each test makes ShadowMediaPlayer report a 3000 ms duration and stores a speaker in
 * SpUtils before the activity is built. Playback timing is advanced only by idling the main looper
 * for given durations, so the positions and labels asserted follow from those idle times. Saving
 * and exporting are checked against the server's stored works and OSS objects.
 */
package com.fensazo.dubtts.product

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fensazo.dubtts.BackendServerTestBase
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.service.NotifyService
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.tap
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.waitUntil
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.wzpyzs.dub.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

/** The work detail: play/pause and the notification-bar player, loop, seek, edit, save behind the gate, export. */
@RunWith(RobolectricTestRunner::class)
class WorkDetailTest : BackendServerTestBase() {
    @Before
    fun setUp() {
        // Every data source reports a 3000 ms duration with no preparation delay. The seek bar's
        // maximum and the loop timing below follow from this.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        SpUtils.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(DubbingBean().apply { c_path = "http://img.example/zhiling.png" }))
    }

    @Test
    fun playPausesTheMixAndTheNotificationPlayerPlaysAndCloses() {
        // A 44-byte file stands as the mix. The player must use SPEAKER_PATH, not the mp3_url
        // extra.
        val mix = File(Environment.getExternalStorageDirectory(), "mix.wav").apply { writeBytes(ByteArray(44)) }.absolutePath
        SpUtils.getInstance().putString(AppConfig.SPEAKER_PATH, mix)
        val intent = Intent(ApplicationProvider.getApplicationContext(), VoiceDetailActivity::class.java)
            .putExtra("narrators1", "志玲").putExtra("text", "今天天气很好").putExtra("mp3_url", "http://dub-works.oss.example/a.mp3")
        val activity = Robolectric.buildActivity(VoiceDetailActivity::class.java, intent).setup().get()
        val play = activity.findViewById<ImageView>(R.id.img_play)
        play.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
        assertEquals(DataSource.toDataSource(activity, Uri.parse(mix)), shadowOf(MusicPlayer.get().mediaPlayer).dataSource)
        // A second click stops playback: MusicPlayer drops its player, and no progress runnable
        // remains queued.
        play.performClick()
        assertNull(MusicPlayer.get().mediaPlayer)
        assertFalse(activity.handler.hasCallbacks(activity.runnable))

        // The detail stored the mix for the notification-bar player and started it.
        val started = shadowOf(activity).nextStartedService
        assertEquals(NotifyService::class.java.name, started.component!!.className)
        // The service is built from the exact intent the activity started, so it sees the same
        // extras.
        val service = Robolectric.buildService(NotifyService::class.java, started).create().get()
        // Android refuses to delete the channel of the shown foreground notification.
        val shown = shadowOf(service).lastForegroundNotification.channelId
        // The original start intent is delivered again, with start id 1.
        service.onStartCommand(started, 0, 1)
        assertFalse(shadowOf(service.getSystemService(NotificationManager::class.java)).isChannelDeleted(shown))
        // The notification's buttons: the service's own action and extras, as its PendingIntents carry them.
        fun button(index: String) = Intent(service, NotifyService::class.java).setAction(service.ACTION_NOTIFICATION)
            .putExtra(service.BUTTON_INDEX, index)
        // The play button must play the stored mix again. The close button must make the service
        // stop itself.
        service.onStartCommand(button(service.BUTTON_PLAY), 0, 2)
        ShadowLooper.idleMainLooper()
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying)
        assertEquals(DataSource.toDataSource(activity, Uri.parse(mix)), shadowOf(MusicPlayer.get().mediaPlayer).dataSource)
        service.onStartCommand(button(service.BUTTON_CLOSE), 0, 3)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun savingWhileUnpaidStopsAtTheVipDialogThenAVipSavesAndExportsTheWork() {
        val phone = "13800000091"
        login(phone)
        var sample: ProductBean? = null
        // data[0] throws if the server returns no samples. The first sample becomes the work to
        // save.
        HttpDefine.get().getProductList(object : HttpDefine.CallbackListenter_data<ProductBean> {
            override fun onSuccess(data: List<ProductBean>) { sample = data[0] }
            override fun onError(msg: String) = throw AssertionError(msg)
        }, "1")
        waitUntil("the samples") { sample != null }
        val intent = Intent(ApplicationProvider.getApplicationContext(), VoiceDetailActivity::class.java).putExtra("bean", sample)
        val activity = Robolectric.buildActivity(VoiceDetailActivity::class.java, intent).setup().get()

        // Today's reward videos are used up: the gate offers VIP.
        repeat(2) { HttpManager.reportVideo() }
        // Waiting for the server's count of 2 ensures both reports landed before the save is
        // tried.
        waitUntil("the videos") { server.users().byPhone(phone).videosToday() == 2 }
        tap(activity.findViewById(R.id.tv_save))
        waitUntil("the VIP dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The gate must stop before upload: the user still has no works.
        assertTrue(server.users().byPhone(phone).works.isEmpty())

        server.setVip(phone, true)
        tap(activity.findViewById(R.id.tv_save))
        waitUntil("the save") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val work = server.users().byPhone(phone).works.values.single()
        // These 13 fields of the sample must reach the server unchanged, compared as strings.
        val fields = listOf("narrators", "music_name", "music_source", "music_url", "speed", "text", "mp3_url", "voice_sound",
            "music_sound", "play_delay", "music_duration", "img_url", "narrators1")
        val bean = Gson().toJsonTree(sample).asJsonObject
        assertEquals(fields.map { bean.get(it).asString }, fields.map { work.get(it).asString })

        tap(activity.findViewById(R.id.tv_export))
        var share: Intent? = null
        // nextStartedActivity is consumed when read, so the also block keeps the intent in share.
        waitUntil("the share") { shadowOf(activity).nextStartedActivity?.also { share = it } != null }
        // The export file name is the URL's last path segment. Example: ".../a.mp3" gives "a.mp3"
        // under tts/dubts_product.
        val name = sample!!.mp3_url.substringAfterLast('/')
        val file = File(Environment.getExternalStorageDirectory(), "tts/dubts_product/$name")
        assertArrayEquals(server.oss().get(server.oss().bucket(), name), file.readBytes())
        // The outer intent carries the ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun loopReplaysFromTheStartSeekMovesThePlayerAndEditOpensTheWorkOnTheMakeTab() {
        val work = ProductBean(mp3_url = "http://dub-works.oss.example/w.wav", narrators = "zixuan", text = "第一个作品的文字内容")
        val intent = Intent(ApplicationProvider.getApplicationContext(), VoiceDetailActivity::class.java).putExtra("bean", work)
        val activity = Robolectric.buildActivity(VoiceDetailActivity::class.java, intent).setup().get()
        // One click ticks the loop box before playback starts.
        val loop = activity.findViewById<CheckBox>(R.id.checkbox).apply { performClick() }
        activity.findViewById<ImageView>(R.id.img_play).performClick()
        ShadowLooper.idleMainLooper()

        // Dragging the bar to 1 s seeks the player; the time label, read from the player once polling resumes,
        // shows 00:02 a second later.
        val seek = activity.findViewById<SeekBar>(R.id.seekbar_progress)
        assertEquals(3000, seek.max)
        // The listener's callbacks are invoked directly in the order a real drag produces.
        shadowOf(seek).onSeekBarChangeListener.run { onStartTrackingTouch(seek); seek.progress = 1000; onStopTrackingTouch(seek) }
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertEquals("00:02", activity.findViewById<TextView>(R.id.tv_start_time).text.toString())
        // Looping: the end starts the work again from its start; unchecked, the end stops it.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertTrue(MusicPlayer.get().mediaPlayer!!.isPlaying && MusicPlayer.get().mediaPlayer!!.currentPosition < 1000)
        // After unticking, 3000 ms more must reach the end and leave both the player and the view
        // model stopped.
        loop.performClick()
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        assertFalse(MusicPlayer.get().mediaPlayer!!.isPlaying || activity.viewModel.isplaying.value!!)

        tap(activity.findViewById(R.id.tv_edite))
        ShadowLooper.idleMainLooper()
        // Edit sets NEEDMAKE, and the MainActivity it starts shows the work's text in the input.
        assertTrue(SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, false))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(work.text, main.findViewById<EditText>(R.id.et_input).text.toString())
    }
}
