/*
 * Loads speaker tabs and each tab's speakers through HttpDefine into LiveData, and previews a
 * speaker by synthesizing a fixed sentence into a WAV file and playing it. loadData must finish
 * first, because loadData_checktab reads the tab list. speak opens a FileOutputStream that the
 * engine's listener fills chunk by chunk. out, guarded by the model's monitor, is shared by speak,
 * stop, the listener and done, and a null out means no preview is being written. When writing
 * ends, done plays the file on the main thread and clears the row's c_play once playback finishes.
 */
package com.fensazo.dubtts.make.model

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.callback.TtsProgressListener
import com.fensazo.dubtts.make.bean.DubbingTabBean
import com.fensazo.dubtts.make.bean.PlayerBean
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.getMusicPath
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtil
import com.quavador.AIError
import com.quavador.export.config.AICloudTTSConfig
import com.quavador.export.engines2.AICloudTTSEngine
import com.quavador.export.intent.AICloudTTSIntent
import com.wzpyzs.dub.R
import java.io.File
import java.io.FileOutputStream

/** The speakers screen: tabs, each tab's speakers, and a spoken preview of a speaker. */
class DubbingModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each load replaces this with a new ArrayList in which the first tab is marked selected.
     */
    val lidata_dubbing_tab = MutableLiveData<ArrayList<DubbingTabBean>>()
    /**
     * Starts as an empty list, so readers get no null before the first answer.
     */
    val lidata_dubbing_lis = MutableLiveData<ArrayList<PlayerBean>>(ArrayList())
    /**
     * Index of the row whose c_play done clears when preview playback ends.
     */
    var play_position = 0
    var mEngine: AICloudTTSEngine? = null
    /**
     * Starts as the Application; auth replaces it with whatever context it receives, and synthesis
     * and playback use it.
     */
    private var context: Context = application
    /** Only the answer of the last tab asked for is shown. */
    private var asked = 0
    private var out: FileOutputStream? = null
    private var target = ""

    fun loadData() {
        HttpDefine.get().getResourceList("getSpeakerTabs", null, DubbingTabBean::class.java,
            object : HttpDefine.CallbackListenter_data<DubbingTabBean> {
                override fun onSuccess(data: List<DubbingTabBean>) {
                    // An empty tab list leaves nothing selected.
                    data.firstOrNull()?.c_select = true
                    lidata_dubbing_tab.value = ArrayList(data)
                }

                override fun onError(msg: String) = ToastUtil.showToast(msg)
            })
    }

    fun loadData_checktab(position: Int) {
        val tab = lidata_dubbing_tab.value?.getOrNull(position) ?: return
        // Example: tabs 1 and 2 tapped quickly get calls 1 and 2. If tab 1's answer arrives last,
        // call 1 differs from asked (2), so it is dropped.
        val call = ++asked
        HttpDefine.get().getResourceList("getSpeakerList", tab.value, PlayerBean::class.java,
            object : HttpDefine.CallbackListenter_data<PlayerBean> {
                override fun onSuccess(data: List<PlayerBean>) {
                    if (call == asked) lidata_dubbing_lis.value = ArrayList(data)
                }

                override fun onError(msg: String) = ToastUtil.showToast(msg)
            })
    }

    /** Starts the speech engine. */
    fun auth(context: Context) {
        this.context = context
        // The engine is created and initialized once; later calls only update context.
        if (mEngine == null) {
            mEngine = AICloudTTSEngine.create()
            mEngine!!.init(AICloudTTSConfig(), listener)
        }
    }

    fun stop() {
        mEngine?.cancel()
        // Closing and nulling out under the lock makes late data and finish callbacks do nothing,
        // so a cancelled preview is neither written nor played.
        synchronized(this) { out?.close(); out = null }
        MusicPlayer.get().release()
    }

    /** Speaks the preview sentence with the speaker (voice id resource_ext) and plays it. */
    fun speak(resource_ext: String, resource_type: String) {
        // Passes the current context back in, which creates the engine on the first preview so
        // mEngine is non-null below.
        auth(context)
        // Each speaker has one fixed file name, so a new preview of the same speaker overwrites
        // the last one.
        target = getMusicPath("speaker_" + resource_ext)
        synchronized(this) { out = FileOutputStream(target) }
        val intent = AICloudTTSIntent()
        intent.setAudioType("wav")
        intent.setSpeaker(resource_ext)
        intent.setSpeed("1")
        intent.setVolumeText("50")
        mEngine!!.startSynthesis(intent, context.getString(R.string.speaker_preview), resource_type)
    }

    private val listener = object : TtsProgressListener {
        override fun onInit(status: Int) {}
        override fun onReady(utteranceId: String?) {}
        override fun onSynthesizeStart(utteranceId: String?) {}
        override fun onSynthesizeDataArrived(utteranceId: String?, audioData: ByteArray?) {
            // this@DubbingModel locks the model, the same monitor speak, stop and done use; a bare
            // this here would be the listener object.
            synchronized(this@DubbingModel) { audioData?.let { out?.write(it) } }
        }

        // Both finish and completion call done, and the null check in done lets only the first one
        // act.
        override fun onSynthesizeFinish(utteranceId: String?) = done()
        override fun onCompletion(utteranceId: String?) = done()
        override fun onError(utteranceId: String?, error: AIError?) {
            // After an error the partial file is closed and never played.
            synchronized(this@DubbingModel) { out?.close(); out = null }
        }

        override fun onProgress(currentTime: Int, totalTime: Int, isRefTextTTSFinished: Boolean) {}
    }

    private fun done() {
        synchronized(this) {
            // Later calls, and calls after stop or an error, return here.
            if (out == null) return
            out!!.close()
            out = null
        }
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            // A file of 44 bytes or less is not played.
            if (File(target).length() <= 44) return@post
            MusicPlayer.get().position = 0
            MusicPlayer.get().play(target, context) {
                // When playback ends, the flag of the row at play_position is cleared and the list
                // reassigned so observers redraw.
                val list = lidata_dubbing_lis.value ?: return@play
                list.getOrNull(play_position)?.c_play = false
                lidata_dubbing_lis.value = list
            }
        }
    }

    override fun onCleared() {
        // The engine is released with the model.
        mEngine?.release()
    }
}
