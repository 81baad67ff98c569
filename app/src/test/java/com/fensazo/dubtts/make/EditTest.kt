/*
 * Drives the effect editor under Robolectric. It writes sine-wave WAV files by hand, opens
 * EditActivity on a voice file with a saved speaker that carries background music, and moves the
 * screen's controls. It then reads the mixed WAV back to check its length and the loudness of each
 * stretch. sine, samples and rms share RATE and a fixed 44-byte header, so every file written or
 * read here is taken as 16-bit mono at 16 kHz. openEditor stores the speaker in SpUtils before the
 * activity is built, so the screen starts from those defaults. Preview tests wait for the shared
 * MusicPlayer to report playing before reading model.path.
 */
package com.fensazo.dubtts.make

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.ViewModelProviders
import androidx.test.core.app.ApplicationProvider
import com.fensazo.dubtts.BackendServerTestBase
import com.fensazo.dubtts.make.activity.EditActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.model.EditModel
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.tap
import com.fensazo.dubtts.waitUntil
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.UserDataUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Effect editing: voice volume 8, music volume 3 and a 2 s lead-in through EditActivity and EditModel. */
@RunWith(RobolectricTestRunner::class)
class EditTest : BackendServerTestBase() {
    companion object {
        /**
         * Hz for both writing test WAVs and turning seconds into sample indexes; one second of
         * 16-bit mono is 32000 bytes.
         */
        const val RATE = 16000
    }

    @Before
    fun mediaLastsTenSeconds() {
        // Runs before each test: every shadow MediaPlayer reports 10000 ms of media with no
        // preparation delay, so playback starts without a real decoder.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }
    }

    /** A 16 kHz mono WAV of a sine of the given peak and frequency. */
    private fun sine(file: File, seconds: Int, peak: Double, hz: Double): File {
        // Sample count: 3 s gives 48000 samples and 96000 data bytes.
        val n = seconds * RATE
        // 44 header bytes plus two bytes per 16-bit sample, little-endian as RIFF requires.
        val b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN)
        // PCM header: the RIFF size is file length minus 8 (36 plus the data bytes), a 16-byte fmt
        // chunk, format 1, one channel, the rate, byte rate RATE*2, block align 2, 16 bits, then
        // the data length.
        b.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(n * 2)
        // Each sample is peak*sin(2π·hz·t) truncated toward zero; a peak above 32767 would wrap in
        // toShort, and 20000 stays inside.
        for (i in 0 until n) b.putShort((peak * sin(2 * PI * hz * i / RATE)).toInt().toShort())
        file.writeBytes(b.array())
        return file
    }

    private fun samples(file: File): ShortArray {
        // Assumes exactly 44 header bytes with no extra chunks; an odd trailing byte is dropped by
        // the integer division.
        val s = ShortArray((file.length().toInt() - 44) / 2)
        // The wrap covers only the data bytes, and asShortBuffer starts at offset 44 and keeps the
        // little-endian order set before it.
        ByteBuffer.wrap(file.readBytes(), 44, s.size * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s)
        return s
    }

    private fun rms(s: ShortArray, fromS: Double, toS: Double): Double {
        // Seconds become indexes by multiplying by RATE and truncating: 0.1 to 1.9 s is samples
        // 1600 to 30400.
        val part = s.copyOfRange((fromS * RATE).toInt(), (toS * RATE).toInt())
        // Root mean square of the slice; an empty slice gives 0/0, which is NaN.
        return sqrt(part.sumOf { it.toDouble() * it } / part.size)
    }

    /** A 3 s voice and 20 s music; the make tab's defaults saved as the speaker; the screen set to 8, 3 and 2 s. */
    private fun openEditor(): Pair<EditActivity, EditModel> {
        val dir = Environment.getExternalStorageDirectory()
        // Voice peak 5000 at 440 Hz and music peak 20000 at 100 Hz, so each stretch of the mix can
        // be told apart by its RMS.
        val voice = sine(File(dir, "voice.wav"), 3, 5000.0, 440.0)
        val music = sine(File(dir, "music.wav"), 20, 20000.0, 100.0)
        // Saved defaults are voice 10, music 6, lead-in 5 and tail 5. The screen below changes
        // these to 8, 3 and 2 and leaves the tail at 5.
        SpUtils.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(DubbingBean().apply {
            c_speaker = "zhilingfa"; c_name = "志玲"; c_path = "http://img.example/zhiling.png"; speed = "1.0"
            c_background_music_path = music.absolutePath; c_background_music_name = "music"
            music_source = "1"; music_url = "http://dub-works.oss.example/music1-1.wav"
            c_anchor_volume = "10"; c_bacgroup_volume = "6"; c_tex_delay = "5"; c_back_delay = "5"
        }))
        // "path" names the voice file to edit and "str" its text.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditActivity::class.java)
            .putExtra("path", voice.absolutePath).putExtra("str", "今天天气很好")
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        // Asks the activity's ViewModelStore for EditModel, so the test drives the model kept for
        // that activity.
        val model = ViewModelProviders.of(activity, CoreViewModelFactory(activity)).get(EditModel::class.java)
        // Setting progress fires the bars' listeners; the assertion below shows the bar named
        // speed feeds the music volume.
        activity.binding.volumeSeekBar.progress = 8
        activity.binding.speedSeekBar.progress = 3
        // Three steps down from the saved 5 give a lead-in of 2.
        repeat(3) { model.onTexSub(activity.binding.root) }
        assertEquals(listOf(8, 3, 2, 5), listOf(model.anchor_volume.value, model.bacgroup_volume.value, model.tex_delay.value, model.back_delay.value))
        return activity to model
    }

    /** With no speaker saved (so no music), a delay steps from its default and the voice alone is previewed. */
    @Test
    fun withNoSavedSpeakerADelayStepsAndTheVoiceAlonePreviews() {
        val voice = sine(File(Environment.getExternalStorageDirectory(), "voice.wav"), 3, 5000.0, 440.0)
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditActivity::class.java)
            .putExtra("path", voice.absolutePath).putExtra("str", "今天天气很好")
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        val model = ViewModelProviders.of(activity, CoreViewModelFactory(activity)).get(EditModel::class.java)
        // One step up reads 6, so with no speaker saved the lead-in starts at 5.
        model.onTexAdd(activity.binding.root)
        assertEquals(6, model.tex_delay.value)
        activity.binding.playImage.performClick()
        waitUntil("the preview") { MusicPlayer.get().mediaPlayer?.isPlaying == true }
        // Runs queued main-thread work so the model's path is settled before it is read.
        ShadowLooper.idleMainLooper()
        // With no music there is no mix, and the preview plays the input voice file itself.
        assertEquals(voice.absolutePath, model.path)
    }

    @Test
    fun previewMixesLeadInVoiceAndTailAtTheSetLevelsAndPlaysIt() {
        val (activity, model) = openEditor()
        activity.binding.playImage.performClick()
        waitUntil("the preview") { MusicPlayer.get().mediaPlayer?.isPlaying == true }

        // The player was handed the mix file as its data source.
        assertEquals(DataSource.toDataSource(activity, Uri.parse(model.path)), shadowOf(MusicPlayer.get().mediaPlayer).dataSource)
        val mix = samples(File(model.path))
        // 2 s lead-in, the 3 s voice, the 5 s tail.
        assertEquals(10.0, mix.size.toDouble() / RATE, 0.01)
        // A full sine's RMS is peak/√2: about 14142 for the music and 3536 for the voice.
        val music = 20000 / sqrt(2.0)
        val voice = 5000 / sqrt(2.0)
        // Level to linear gain as 10^(d/20): level 3 is about 1.41 and level 8 about 2.51.
        val db = { d: Int -> 10.0.pow(d / 20.0) }
        // Only music sounds in the lead-in, at 1% amplitude times the music gain: 14142·0.01·1.41
        // ≈ 200. Each window starts 0.1 s inside its stretch to avoid the edges.
        assertEquals(music * 0.01 * db(3), rms(mix, 0.1, 1.9), 3.0)
        // Two uncorrelated sines add in power: sqrt(3536² + 141²) ≈ 3539, times 2.51 ≈ 8890,
        // within 30.
        assertEquals(sqrt(voice * voice + (music * 0.01).pow(2)) * db(8), rms(mix, 2.1, 4.9), 30.0)
        assertEquals(music * 0.01 * db(3), rms(mix, 5.1, 9.9), 3.0)

        // Reading NEEDMAKE with a default of true means a missing key fails the check too.
        assertEquals(model.path, SpUtils.getInstance().getString(AppConfig.SPEAKER_PATH))
        assertEquals("今天天气很好", SpUtils.getInstance().getString(AppConfig.SPEAKER_STR))
        assertFalse(SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, true))
    }

    /** Steps of one mix run within a millisecond once warm: each must still get its own file. */
    @Test
    fun everyNewPreviewFollowsTheTailSetting() {
        val (activity, model) = openEditor()
        for (tail in 1..10) {
            model.back_delay.value = tail
            // Dropping the player means isPlaying can only turn true again through the new
            // preview.
            MusicPlayer.get().release()
            val before = model.path
            activity.binding.playImage.performClick()
            waitUntil("the preview") { MusicPlayer.get().mediaPlayer?.isPlaying == true && model.path != before }
            // Length is the 2 s lead-in, the 3 s voice and the tail: a tail of 4 gives 9 s.
            assertEquals(5.0 + tail, samples(File(model.path)).size.toDouble() / RATE, 0.01)
        }
    }

    /** A tail of 0 leaves the tail out of the preview and the work; a tail of 3 afterwards is mixed again. */
    @Test
    fun aTailOfZeroPreviewsAndComposesWithoutTailThenATailOfThreeIsMixedAgain() {
        val phone = "13800000082"
        login(phone)
        val (activity, model) = openEditor()
        // Five steps down from the default of 5 reach a tail of 0.
        repeat(5) { model.onBackSub(activity.binding.root) }
        tap(activity.binding.playImage)
        waitUntil("the preview") { MusicPlayer.get().mediaPlayer?.isPlaying == true }
        assertEquals(2.0 + 3.0, samples(File(model.path)).size.toDouble() / RATE, 0.01)

        tap(activity.binding.submitButton)
        waitUntil("the work detail") { shadowOf(activity).nextStartedActivity != null }
        // The composed work records its tail as "0".
        assertEquals("0", server.users().byPhone(phone).works.values.single().get("music_duration").asString)

        // Three steps up from 0 give a tail of 3, so the preview runs 8 s.
        repeat(3) { model.onBackAdd(activity.binding.root) }
        MusicPlayer.get().release()
        tap(activity.binding.playImage)
        waitUntil("the preview") { MusicPlayer.get().mediaPlayer?.isPlaying == true }
        assertEquals(2.0 + 3.0 + 3.0, samples(File(model.path)).size.toDouble() / RATE, 0.01)
    }

    @Test
    fun composeStoresTheMixAndTheWorkThenOpensTheDetailOnItsUrl() {
        val phone = "13800000081"
        login(phone)
        val (activity, model) = openEditor()
        // With the API out of reach there are no upload settings: the loading dialog closes and says so.
        UserDataUtils.saveAliOssData("")
        // A host in the reserved invalid top-level domain never resolves, so the upload settings
        // cannot be fetched.
        SpUtils.getInstance().putString("common_url", "https://unserved.invalid/app/")
        activity.binding.submitButton.performClick()
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == "合成失败" }
        assertFalse(activity.dialog_load!!.isShowing)
        // Restores the default API address so the second submit reaches the server.
        SpUtils.getInstance().putString("common_url", HttpUtils.DEFAULT_URL)

        activity.binding.submitButton.performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is kept as soon
        // as it is seen.
        waitUntil("the work detail") { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }

        assertEquals(VoiceDetailActivity::class.java.name, opened!!.component!!.className)
        val url = opened!!.getStringExtra("mp3_url")!!
        assertTrue(url, url.startsWith("http://dub-works.oss.example/") && url.endsWith(".mp3"))
        // The object in the dub-works bucket, keyed by the URL's last path segment, must equal the
        // local mix byte for byte.
        assertArrayEquals(File(model.path).readBytes(), server.oss().get("dub-works", url.substringAfterLast('/')))
        val work = server.users().byPhone(phone).works.values.single()
        // Each stored field is a string: voice 8, music 3, lead-in 2 and tail 5, then the
        // speaker's id and name.
        assertEquals(listOf(url, "今天天气很好", "8", "3", "2", "5", "zhilingfa", "志玲"),
            listOf("mp3_url", "text", "voice_sound", "music_sound", "play_delay", "music_duration", "narrators", "narrators1")
                .map { work.get(it).asString })
        // The temp steps are gone; the mix stays.
        assertEquals(listOf(model.path), File(model.path).parentFile!!.listFiles()!!.map { it.absolutePath })
    }
}
