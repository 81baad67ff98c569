/*
 * Drives the make screen. The text and speaker settings live in LiveData seeded from the
 * DubbingBean JSON under AppConfig.SPEAKER. make compares key() of the current text, speaker and
 * speed with made, the key of the last good file, and reuses path unless NEEDMAKE is set.
 * Otherwise it cancels the engine, opens a new file and starts synthesis. The listener writes
 * audio under the model's lock and finish closes the file, then, on the main thread, records path
 * and made and runs the callback saved in onMade. Play and next both go through make, so unchanged
 * text is synthesized only once.
 */
package com.fensazo.dubtts.make.model

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback.TtsProgressListener
import com.fensazo.dubtts.base.OnclickListenterMake
import com.fensazo.dubtts.base.TitleListenter
import com.fensazo.dubtts.make.activity.DubbingListActivity
import com.fensazo.dubtts.make.activity.EditActivity
import com.fensazo.dubtts.make.activity.MusicListActivity
import com.fensazo.dubtts.make.activity.SampleTextListActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.ui.SpeedPopupWindow
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.getMusicPath
import com.fensazo.dubtts.utils.withArguments
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtil
import com.quavador.AIError
import com.quavador.export.config.AICloudTTSConfig
import com.quavador.export.engines2.AICloudTTSEngine
import com.quavador.export.intent.AICloudTTSIntent
import java.io.File
import java.io.FileOutputStream

/**
 * The make screen: the text with its [N秒] pause marks, spoken by the chosen speaker at the chosen
 * speed through the cloud TTS engine into a file under getMusicPath, played through MusicPlayer.
 */
class MakeModel(val context: Context) : ViewModel(), OnclickListenterMake, TitleListenter {
    /**
     * True from the start of playback until the player reports its end or play is tapped again.
     */
    val isplaying = MutableLiveData(false)
    val pause_value = MutableLiveData(0)
    /**
     * speakerBean must be initialized before string, which reads it.
     */
    val speakerBean = MutableLiveData<DubbingBean>(stored())
    val string = MutableLiveData(speakerBean.value?.c_speaker_str ?: "")
    var mEngine: AICloudTTSEngine? = null
    /** The last voice file and the text, speaker and speed it was made from. */
    var path = ""
    /**
     * made is the key of the content in path, while making is the key of the synthesis in flight;
     * making is copied to made only on success.
     */
    private var made = ""
    private var making = ""
    private val main = Handler(Looper.getMainLooper())

    /** The speaker settings kept under SPEAKER, or the defaults on a first start. */
    private fun stored(): DubbingBean = Gson().fromJson(SpUtils.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)
        ?: DubbingBean().apply {
            // These defaults apply when Gson yields null for the stored value; speed 1.0 matches
            // the fallback in make.
            speed = "1.0"; c_background_music_name = "背景音乐"; c_background_music_path = ""
            c_anchor_volume = "10"; c_bacgroup_volume = "6"; c_tex_delay = "5"; c_back_delay = "5"
        }

    /** Starts the speech engine. */
    fun auth() {
        // The engine is created and initialized once per model, with the shared listener.
        if (mEngine == null) {
            mEngine = AICloudTTSEngine.create()
            mEngine!!.init(AICloudTTSConfig(), listener)
        }
    }

    /** Settings changed in another screen (speaker, music, sample text): read them back. */
    fun refresh() {
        // Reading back replaces typed text with the stored c_speaker_str, since onTexChanged
        // updates only the in-memory bean.
        speakerBean.value = stored()
        string.value = speakerBean.value?.c_speaker_str ?: ""
    }

    /** A work was opened for editing: its settings and text replace the current ones. */
    fun refreshtwo() {
        refresh()
        // Clearing path and made forces the next make to synthesize even when the key matches.
        path = ""
        made = ""
    }

    /**
     * Example: text hello, speaker v1 and speed 1.0 give hello|v1|1.0; a null speaker appears as
     * null.
     */
    private fun key() = string.value + "|" + speakerBean.value?.c_speaker + "|" + speakerBean.value?.speed

    /** The TTS text: each [N秒] mark becomes a pause of N seconds. */
    fun ssml(text: String) = text.replace(Regex("\\[(\\d+)秒]"), "<break time=\"$1s\"/>")

    /**
     * out is non-null only while a synthesis is being written, and it is read and replaced only
     * under the model's lock because the engine's callbacks share it.
     */
    private var out: FileOutputStream? = null
    /**
     * Holds the callback of the latest make; a later make replaces an earlier caller's callback.
     */
    private var onMade: ((String) -> Unit)? = null
    private var target = ""

    private val listener = object : TtsProgressListener {
        override fun onInit(status: Int) {}
        override fun onReady(utteranceId: String?) {}
        override fun onSynthesizeStart(utteranceId: String?) {}
        override fun onSynthesizeDataArrived(utteranceId: String?, audioData: ByteArray?) {
            // this@MakeModel is the same monitor that finish and make lock.
            synchronized(this@MakeModel) { audioData?.let { out?.write(it) } }
        }

        // Finish and completion can both arrive, and the null check in finish lets only the first
        // one act.
        override fun onSynthesizeFinish(utteranceId: String?) = finish(true)
        override fun onCompletion(utteranceId: String?) = finish(true)
        override fun onError(utteranceId: String?, error: AIError?) = finish(false)
        override fun onProgress(currentTime: Int, totalTime: Int, isRefTextTTSFinished: Boolean) {}
    }

    private fun finish(ok: Boolean) {
        val done: ((String) -> Unit)?
        synchronized(this) {
            // Returns when no file is open, so repeated or late callbacks do nothing.
            if (out == null) return
            out!!.close()
            out = null
            // The callback is read under the same lock that closes this synthesis's file.
            done = onMade
        }
        main.post {
            // A file of 44 bytes or less counts as failed even after a success callback.
            if (ok && File(target).length() > 44) {
                path = target
                made = making
                // Clears the flag that pickMusic raises, so the next make can reuse this file.
                SpUtils.getInstance().putBoolean(AppConfig.NEEDMAKE, false)
                done?.invoke(path)
            } else {
                ToastUtil.showToast("合成失败")
            }
        }
    }

    /** Makes the voice of the current text unless it was made already, then hands on its file. */
    fun make(then: (String) -> Unit) {
        val text = string.value ?: ""
        // Text made only of whitespace is refused too, and then is not called.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtil.showToast("请输入文字")
            return
        }
        // path is reused only when all three hold: the key matches, the file is still on disk, and
        // NEEDMAKE is false, which reads as true when never stored.
        if (made == key() && File(path).exists() && !SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, true)) {
            then(path)
            return
        }
        auth()
        // Any synthesis in flight is cancelled; its open file is closed below and replaced.
        mEngine!!.cancel()
        // Each synthesis goes to a new file named by the current time in milliseconds.
        target = getMusicPath(System.currentTimeMillis().toString())
        synchronized(this) {
            out?.close()
            out = FileOutputStream(target)
            onMade = then
        }
        // making is recorded before synthesis starts, so it matches the text actually sent even if
        // string changes meanwhile.
        making = key()
        val intent = AICloudTTSIntent()
        intent.setAudioType("wav")
        intent.setSpeaker(speakerBean.value?.c_speaker)
        intent.setSpeed(speakerBean.value?.speed ?: "1.0")
        intent.setVolumeText("50")
        // ssml turns Hi[3秒]there into Hi<break time="3s"/>there; a mark without digits stays as
        // typed.
        mEngine!!.startSynthesis(intent, ssml(text), target)
    }

    override fun onclickPlay(view: View) {
        // A second tap stops playback instead of replaying.
        if (isplaying.value == true) {
            MusicPlayer.get().release()
            isplaying.value = false
            return
        }
        // make may hand back the cached file at once or call back after synthesis; either way
        // playback starts at position 0.
        make {
            MusicPlayer.get().position = 0
            MusicPlayer.get().play(it, context) { isplaying.value = false }
            isplaying.value = true
        }
    }

    override fun onclickDubbing(view: View) {
        context.startActivity(Intent(context, DubbingListActivity::class.java))
    }

    override fun onclickSpeed(view: View) {
        SpeedPopupWindow(view.context, this).showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
    }

    override fun onclickLocalMusic(view: View) {
        context.startActivity(Intent(context, MusicListActivity::class.java))
    }

    override fun onclickTextSample(view: View) {
        context.startActivity(Intent(context, SampleTextListActivity::class.java))
    }

    override fun onclickClean(view: View) {
        string.value = ""
        // onTexChanged is called directly so the bean's c_speaker_str is cleared too.
        onTexChanged("", 0, 0, 0)
    }

    /** To effect editing with the voice file of the current text. */
    override fun onclickNext(view: View) {
        // Playback stops first. The file path and the raw text, not the ssml form, go to
        // EditActivity as path and str.
        MusicPlayer.get().release()
        isplaying.value = false
        make {
            context.startActivity(Intent(context, EditActivity::class.java).withArguments("path" to it, "str" to string.value))
        }
    }

    override fun onTexChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Writes happen only on a real change, so unchanged text does not notify observers again.
        if (string.value != text.toString()) string.value = text.toString()
        val bean = speakerBean.value ?: return
        // The bean is updated in memory only; nothing is saved under SPEAKER here.
        if (bean.c_speaker_str != text.toString()) {
            bean.c_speaker_str = text.toString()
            speakerBean.value = bean
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // pause_value changes only when the user lets go of the seek bar.
        pause_value.value = seekBar.progress
    }

    /**
     * The title bar buttons do nothing on this screen.
     */
    override fun onclickLeft(view: View) {}

    override fun onclickRight(view: View) {}

    override fun onCleared() {
        // The engine is released with the model.
        mEngine?.release()
    }
}
