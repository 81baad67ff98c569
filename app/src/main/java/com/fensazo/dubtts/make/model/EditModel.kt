/*
 * Turns a recorded voice file and an optional background track into one mp3, then either previews
 * it or uploads it, and drives the edit screen's controls and playback progress. Button and
 * seek-bar callbacks change the volume and delay LiveData. makeMusic compares them with the c_
 * copies from the last mix and rebuilds the track on a worker thread only when one differs. It
 * then either plays the file with a ticking progress runnable or hands it to a batch upload. The
 * context must be an EditActivity, since its load dialog is shown at the start of every mix and
 * dismissed later on the UI thread.
 */
package com.fensazo.dubtts.make.model

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean
import com.gtdev5.geetolsdk.mylibrary.util.FileNameUtils
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.AliOssUtils
import com.fensazo.dubtts.base.OnclickListenterEdit
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.make.activity.EditActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.FileUtils
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.getMusicPath
import com.lansosdk.videoeditor.AudioEditor
import com.lansosdk.videoeditor.MediaInfo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The context is cast to EditActivity or Activity throughout, so it must be one for makeMusic to
 * run.
 */
class EditModel(var context: Context) :  ViewModel(), OnclickListenterEdit {
    /**
     * Voice and background gains, passed to executeMusicVolumeDB; the seek bars write them
     * directly.
     */
    val anchor_volume = MutableLiveData(10)
    val bacgroup_volume = MutableLiveData(6)
    /**
     * Lead-in and tail lengths passed to the cut calls; the plus and minus buttons keep each
     * within 0..30.
     */
    val tex_delay = MutableLiveData(5)
    val back_delay = MutableLiveData(5)
    /**
     * Path of the recorded voice file: the input to every mix, and the output itself when there is
     * no background music.
     */
    val c_path = MutableLiveData("")
    /**
     * Output of the last successful pass, reused unchanged when no setting has moved since then.
     */
    var path = ""
    /**
     * Settings the last mix was made with. They start at 0, so they differ from any nonzero
     * setting and the first makeMusic normally mixes; a null volume left by init also differs from
     * 0.
     */
    val c_anchor_volume = MutableLiveData(0)
    val c_bacgroup_volume = MutableLiveData(0)
    val c_tex_delay = MutableLiveData(0)
    val c_back_delay = MutableLiveData(0)
    /**
     * Speaker settings stored as JSON in preferences. Gson yields null when nothing is stored, so
     * every later read goes through ?. or !!.
     */
    var speakerBean = MutableLiveData<DubbingBean>(
        Gson().fromJson(
            SpUtils.getInstance().getString(AppConfig.SPEAKER),
            DubbingBean::class.java
        )
    )
    /**
     * Playback length in milliseconds once a preview starts, used as the seek bar maximum.
     */
    val seerbar_max = MutableLiveData(10)
    val end_time = MutableLiveData("0:00")
    val start_time = MutableLiveData("0:00")
    val progress = MutableLiveData(0)
    /**
     * Speaker text, saved to preferences and written back into the bean after a preview or upload.
     */
    val string = MutableLiveData("")

    /**
     * The defaults above last only until here. Each one is replaced by the bean's saved value; with
     * no bean the volumes become null and the delays keep their defaults.
     */
    init {
        anchor_volume.value = speakerBean.value?.c_anchor_volume?.toInt()
        bacgroup_volume.value = speakerBean.value?.c_bacgroup_volume?.toInt()
        tex_delay.value = speakerBean.value?.c_tex_delay?.toInt() ?: tex_delay.value
        back_delay.value = speakerBean.value?.c_back_delay?.toInt() ?: back_delay.value
        string.value = speakerBean.value?.c_speaker_str


    }

    override fun onTexAdd(view: View) {
        // The cap is 30: at 30, a further tap only shows a toast and leaves the value alone.
        if (tex_delay.value!! + 1 > 30) {
            ToastUtils.showShortToast("不能再多了")
            return
        }
        tex_delay.value = tex_delay.value!! + 1
    }

    override fun onTexSub(view: View) {
        // The floor is 0, kept the same way as the cap above.
        if (tex_delay.value!! - 1 < 0) {
            ToastUtils.showShortToast("人家也是有底线的")
            return
        }
        tex_delay.value = tex_delay.value!! - 1
    }

    override fun onBackAdd(view: View) {
        if (back_delay.value!! + 1 > 30) {
            ToastUtils.showShortToast("不能再多了")
            return
        }
        back_delay.value = back_delay.value!! + 1
    }

    override fun onBackSub(view: View) {
        if (back_delay.value!! - 1 < 0) {
            ToastUtils.showShortToast("人家也是有底线的")
            return
        }
        back_delay.value = back_delay.value!! - 1
    }

    /**
     * Releasing the player first stops any running preview before path may be replaced. This
     * variant mixes if needed and then uploads.
     */
    override fun onComposition(view: View) {
        MusicPlayer.get().release()
        makeMusic(false)
    }

    /**
     * Same as onComposition, but the result is played as a preview instead of uploaded.
     */
    override fun onclickPlay(view: View) {
        MusicPlayer.get().release()
        makeMusic(true)
    }

    //====================================================提供数据============================

    var handler = Handler()
    /**
     * Every 100 ms, copies the player position into progress and start_time, and keeps reposting
     * itself until removeCallbacks. For example, 75000 ms gives 1 minute and 75 - 60 = 15 seconds,
     * shown as 01:15.
     */
    var runnable = object : Runnable {
        override fun run() {
            progress.value = (MusicPlayer.get().position)
            start_time.value = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(MusicPlayer.get().position.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(MusicPlayer.get().position.toLong()) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(MusicPlayer.get().position.toLong())
                )
            )
            handler.postDelayed(this, 100)
        }
    }

    fun onProgressChanged_anchor(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        anchor_volume.value = progress

    }

    fun onProgressChanged_bacgroup(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        bacgroup_volume.value = progress

    }
    /**
     * Pauses the ticking so player positions do not overwrite the bar while it is dragged.
     */
    fun onStartTrackingTouch(bar: SeekBar?) {
        handler.removeCallbacks(runnable);

    }

    /**
     * Seeks to where the thumb was dropped and restarts the ticking after one second.
     */
    fun onStopTrackingTouch(bar: SeekBar?) {
        MusicPlayer.get().SeekTo(bar?.getProgress()!!);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * is_shitin true means preview. The steps are: show the dialog, decide whether to remix, mix
     * on a worker thread, record the settings, then upload or play.
     */
    fun makeMusic(is_shitin: Boolean) {
        (context as EditActivity).dialog_load!!.show()
        // Computed on the calling thread before the worker starts. If nothing changed, the path
        // from the last pass is reused as it is.
        var is_ac =
            c_anchor_volume.value != anchor_volume.value || c_bacgroup_volume.value != bacgroup_volume.value
                    || c_back_delay.value != back_delay.value || c_tex_delay.value != tex_delay.value
        Thread {
            // When is_ac is false neither branch below runs, so path keeps its last value.
            if (is_ac) {
                // Without a background track, the voice file is used unmixed.
                if (!TextUtils.isEmpty(speakerBean.value?.c_background_music_path)) {
                    //声音

                    var audioEditor = AudioEditor()

                    //将背景音乐裁切
                    var voiceInfo = MediaInfo(c_path.value);
                    // Both files are prepared so that their aDuration values can place the cuts.
                    // The code adds aDuration to the delays, treating them as one time unit.
                    var musicInfo = MediaInfo(speakerBean.value?.c_background_music_path!!);
                    voiceInfo.prepare();
                    musicInfo.prepare()
                    // Voiced part: the stretch of background that starts at tex_delay and lasts as
                    // long as the voice. It is mixed under the voice at weight 0.01 against 1, and
                    // the whole is then scaled by the anchor volume.
                    val bedCut = audioEditor.executeCutMp3(
                        speakerBean.value?.c_background_music_path!!,
                        tex_delay.value?.toFloat()!!,
                        voiceInfo.aDuration,
                        getMusicPath(System.currentTimeMillis().toString())
                    )
                    //与声音文件合并
                    var voiceOverBed = audioEditor.executePcmMix(
                        c_path.value,
                        bedCut,
                        getMusicPath(System.currentTimeMillis().toString()),
                        1f,
                        0.01f
                    )
                    var voicedPart = audioEditor.executeMusicVolumeDB(
                        voiceOverBed,
                        getMusicPath(System.currentTimeMillis().toString()),
                        anchor_volume.value?.toFloat()!!
                    )

                    //前半部分裁切
                    val leadInCut = audioEditor.executeCutMp3(
                        speakerBean.value?.c_background_music_path!!,
                        0f,
                        tex_delay.value?.toFloat()!!,
                        getMusicPath(System.currentTimeMillis().toString())
                    )
                    // Lead-in: the first tex_delay of background, lowered to 0.01 and then scaled
                    // by the background volume.
                    var leadInLowered = audioEditor.executeMusicVolume(
                        leadInCut,
                        getMusicPath(System.currentTimeMillis().toString()),
                        0.01f
                    )
                    var leadIn = audioEditor.executeMusicVolumeDB(
                        leadInLowered,
                        getMusicPath(System.currentTimeMillis().toString()),
                        bacgroup_volume.value?.toFloat()!!
                    )
                    // Tail: back_delay of background following the voiced part, wrapping to the
                    // start of the track when the track runs out.
                    var tailCut: String
                    // Example with a 60 track, tex_delay 5, voice 50 and back_delay 10: 5 + 50 +
                    // 10 = 65 > 60, so the tail does not fit after the voiced part.
                    if ((tex_delay.value?.toFloat()!! + voiceInfo.aDuration +
                                back_delay.value?.toFloat()!!) > (musicInfo.aDuration)
                    ) {
                        // Here 60 - 55 = 5 remains, so the tail is that 5 taken from 55 joined
                        // with 10 - 5 = 5 taken from the start, 10 in all. If nothing remains, the
                        // else branch takes back_delay from the start.
                        if ((musicInfo.aDuration) - (tex_delay.value?.toFloat()!! + voiceInfo.aDuration) > 0) {
                            //中间 中间后半部分
                            val tailRest = audioEditor.executeCutMp3(
                                speakerBean.value?.c_background_music_path!!,
                                tex_delay.value?.toFloat()!! + voiceInfo.aDuration,
                                (musicInfo.aDuration) - (tex_delay.value?.toFloat()!! + voiceInfo.aDuration),
                                getMusicPath(System.currentTimeMillis().toString())
                            )
                            //中间 中间前半部分
                            val tailFromStart = audioEditor.executeCutMp3(
                                speakerBean.value?.c_background_music_path!!,
                                0f,
                                back_delay.value?.toFloat()!! - ((musicInfo.aDuration) - (tex_delay.value?.toFloat()!! + voiceInfo.aDuration)),
                                getMusicPath(System.currentTimeMillis().toString())
                            )
                            tailCut = audioEditor.executeCopy(
                                tailRest,
                                tailFromStart,
                                getMusicPath(System.currentTimeMillis().toString())
                            )
                        } else {
                            //中间
                            tailCut = audioEditor.executeCutMp3(
                                speakerBean.value?.c_background_music_path!!,
                                0f,
                                back_delay.value?.toFloat()!!,
                                getMusicPath(System.currentTimeMillis().toString())
                            )
                        }
                    } else {
                        //中间
                        tailCut = audioEditor.executeCutMp3(
                            speakerBean.value?.c_background_music_path!!,
                            tex_delay.value?.toFloat()!! + voiceInfo.aDuration,
                            back_delay.value?.toFloat()!!,
                            getMusicPath(System.currentTimeMillis().toString())
                        )
                    }

                    // The tail gets the same 0.01 lowering and background-volume scaling as the
                    // lead-in.
                    var tailLowered = audioEditor.executeMusicVolume(
                        tailCut,
                        getMusicPath(System.currentTimeMillis().toString()),
                        0.01f
                    )
                    var tailPart =
                        audioEditor.executeMusicVolumeDB(
                            tailLowered,
                            getMusicPath(System.currentTimeMillis().toString()),
                            bacgroup_volume.value?.toFloat()!!
                        )


                    // An empty lead-in or tail is left out. Otherwise the order is lead-in, voiced
                    // part, tail.
                    val mixed = when {
                        TextUtils.isEmpty(leadIn) && TextUtils.isEmpty(tailPart) -> voicedPart
                        TextUtils.isEmpty(leadIn) -> audioEditor.executeCopy(voicedPart, tailPart, getMusicPath(System.currentTimeMillis().toString()))
                        TextUtils.isEmpty(tailPart) -> audioEditor.executeCopy(leadIn, voicedPart, getMusicPath(System.currentTimeMillis().toString()))
                        else -> audioEditor.executeCopythree(
                            leadIn,
                            voicedPart,
                            tailPart,
                            getMusicPath(System.currentTimeMillis().toString())
                        )
                    }
                    // On failure neither path nor the c_ values change: the last good mix stays,
                    // and the next call mixes again.
                    if (TextUtils.isEmpty(voicedPart) || TextUtils.isEmpty(mixed)) {

                        (context as Activity).runOnUiThread(EditErrorRunnable(this));
                        return@Thread
                    }
                    // Only a successful mix replaces path.
                    path = mixed
                } else {
                    //视频
                    path = c_path.value!!
                }
            }
            // Recorded after every pass that reaches here, remixed or not, so an unchanged next
            // call skips mixing. postValue delivers them on the main thread later.
            c_anchor_volume.postValue(anchor_volume.value)
            c_bacgroup_volume.postValue(bacgroup_volume.value)
            c_tex_delay.postValue(tex_delay.value)
            c_back_delay.postValue(back_delay.value)

            // Upload: the file goes up under a new name ending in .mp3, and completion is left to
            // OssBatchListener, which receives the bucket holder and this model.
            if (!is_shitin) {//不是试听 上传oss
                var filelist = ArrayList<PicInfo>()
                filelist.add(PicInfo(FileNameUtils.getNewName(File(path).name) + ".mp3", path))
                /**
                 * 批量上传
                 */
                var sb = Ref.ObjectRef<AliOssBean>()
                // With no bucket configuration the upload is abandoned through the error runnable;
                // the c_ values have already been posted.
                sb.element = AliOssUtils.getAliOssBean()
                if (sb.element == null) {
                    (context as Activity).runOnUiThread(EditErrorRunnable(this))
                    return@Thread
                }
                AliOssBatchPicUtils.getInstance(context).uploadPics(
                    sb.element.bucketName,
                    filelist,
                    OssBatchListener(sb, this)
                )



            } else {//试听
                (context as Activity).runOnUiThread(object : Runnable {
                    override fun run() {

                        // Runs on the UI thread because it sets LiveData values directly and posts
                        // to handler. The position is reset before the length is read.
                        MusicPlayer.get().position = 0;
                        // The format below reads this as milliseconds; for example, 125000 gives
                        // 02:05.
                        seerbar_max.value = MusicPlayer.get().getMaxlength(context, path);
                        end_time.value = String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(seerbar_max.value!!.toLong()),
                            TimeUnit.MILLISECONDS.toSeconds(seerbar_max.value!!.toLong()) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            seerbar_max.value!!.toLong()
                                        )
                                    )
                        );
                        // Ticking starts before playback begins, and the completion listener
                        // removes it.
                        handler.post(runnable);
                        if (!TextUtils.isEmpty(path)) {
                            (context as EditActivity).dialog_load!!.dismiss()
                            MusicPlayer.get().play(path, context, object : MediaPlayer.OnCompletionListener {
                                    @RequiresApi(Build.VERSION_CODES.O)
                                    override fun onCompletion(mp: MediaPlayer?) {
                                        handler.removeCallbacks(runnable);
                                    }
                                })
                            var config = SpUtils.getInstance()
                            // Once playback starts, the same bookkeeping as after an upload runs:
                            // the need-make flag is cleared, the directory and three paths go to
                            // deleteFile, and path and text are saved.
                            config.putBoolean(AppConfig.NEEDMAKE, false)
                            var dir = File(
                                Environment.getExternalStorageDirectory().absolutePath
                                        + File.separator + "tts/dubts_16000"
                            ).absolutePath
                            FileUtils.get().deleteFile(
                                dir, arrayListOf<String>(
                                    path,
                                    speakerBean.value?.c_background_music_path ?: "",
                                    c_path.value!!
                                )
                            )
                            config.putString(AppConfig.SPEAKER_PATH, path)
                            config.putString(AppConfig.SPEAKER_STR, string.value)
                            speakerBean.value?.c_speaker_str = string.value!!
                            // Assigning the same bean again makes LiveData notify observers of the
                            // changed c_speaker_str.
                            speakerBean?.value = speakerBean.value
                        }
                    }
                })
            }

        }.start()

    }

}
