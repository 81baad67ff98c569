/*
 * Shows one voice work: its narrator and text, playback of its audio with a seek bar and elapsed
 * and total time labels, and buttons to edit, save, export or go back. The work comes either as a
 * serialized ProductBean extra or, without one, from intent extras plus an audio path kept in
 * preferences. The c_bean field set in initView then decides what back, edit, save and export do.
 * Playback goes through the MusicPlayer singleton, and the runnable is posted on the handler while
 * playing to move the seek bar. onDestroy must remove that runnable and release the player.
 */
package com.fensazo.dubtts.product.activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProviders
import app.databinding.DetailBinding
import com.anythink.core.api.ATAdInfo
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.R
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.model.DetailModel
import com.fensazo.dubtts.product.service.NotifyService
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.ExportUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.view.VipDialog
import com.qx.toponads.AdListener
import com.qx.toponads.RewardVideoAdUtlis
import java.util.concurrent.TimeUnit

class VoiceDetailActivity : BaseActivity<DetailBinding>() {

    /**
     * Created on first access with CoreViewModelFactory; onCreate binds it to the layout, and
     * initView uses its isplaying state and img_path.
     */
    val viewModel: DetailModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this))
            .get(DetailModel::class.java)
    }
    /**
     * Null when the activity was opened without a "bean" extra, which switches back, edit, save
     * and export to their no-bean branches.
     */
    var c_bean: ProductBean? = null

    /**
     * Audio file used for length, playback, seeking and the notification service; set once in
     * initView.
     */
    var path = ""
    /**
     * True after a successful save, which makes later save taps only show a hint. A failed upload
     * leaves it false, so saving can be retried.
     */
    var flag: Boolean=false
    override fun initData() {}

    override fun initView() {
        binding.toolbar.titleText.text = "作品详细"
        binding.toolbar.rightText.visibility = View.INVISIBLE

        binding.toolbar.backButton.setOnClickListener {
            // Without a bean, back opens MainActivity instead of finishing.
            if (c_bean==null){

                startActivity(Intent(this, MainActivity::class.java))

            }else{
                finish()
            }

        }
        var narrators1 = intent.getStringExtra("narrators1")
        var text = intent.getStringExtra("text")
        // When a bean is present its narrator, text and mp3 url replace the plain extras, and its
        // image url goes to the view model.
        c_bean = intent.getSerializableExtra("bean") as ProductBean?
        if (c_bean != null) {
            path = c_bean!!.mp3_url
            narrators1 = c_bean!!.narrators1
            text = c_bean!!.text
            viewModel.img_path.value = c_bean!!.img_url
        } else {
            path = PreferenceUtils.getInstance().getString(AppConfig.SPEAKER_PATH)
        }


        binding.titleText.text = narrators1
        binding.descText.text = text
        // The path is written to preferences before the service is started.
        PreferenceUtils.getInstance().putString(AppConfig.PATH_NOTIF,path)
        startService()
        val maxlength = MusicPlayer.get().getMaxlength(this, path)


        // The seek bar range equals the audio length, so the progress the runnable sets maps
        // straight to positions.
        R.id.seekbar_progress.findViewById<SeekBar>().max = maxlength

        // Whole minutes, then the seconds left over, each in two digits: 125000 ms gives 2 minutes
        // and 125 - 120 = 5 seconds, so "02:05".
        val upTxt = String.format(
            "%02d:%02d", *arrayOf(
                TimeUnit.MILLISECONDS.toMinutes(maxlength.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(maxlength.toLong()) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                maxlength.toLong()
                            )
                        )
            )
        )
        R.id.tv_end_time.findViewById<TextView>()
            .setText(upTxt)

        R.id.img_play.findViewById<ImageView>().setOnClickListener {
            // Read before the branch; the toggle after the branch flips it whatever branch ran, so
            // it throws if isplaying was never set.
            val value = viewModel.isplaying.value!!

            if (!value) {
                MusicPlayer.get()
                    .play(path, this, object : MediaPlayer.OnCompletionListener {

                        @RequiresApi(Build.VERSION_CODES.O)
                        override fun onCompletion(player: MediaPlayer) {
                            // With the loop box checked, the same file starts again
                            if (R.id.checkbox.findViewById<CheckBox>().isChecked) {
                                MusicPlayer.get().play(path, this@VoiceDetailActivity, this)
                            } else {
                                // Without looping, the flag is flipped back so the button shows
                                // stopped when the file ends.
                                viewModel.isplaying.value = !viewModel.isplaying.value!!
                            }
                        }

                    })
                // Starts progress polling; the runnable reposts itself every 100 ms. A chain left
                // from an earlier play is removed first, so only one polls.
                handler.removeCallbacks(runnable)
                handler.post(runnable)

            } else {
                // Stopping ends polling, releases the player and rewinds to 0, so the next play
                // starts from the beginning.
                handler.removeCallbacks(runnable)
                MusicPlayer.get().release()
                MusicPlayer.get().setPosition(0)

            }
            viewModel.isplaying.value = !viewModel.isplaying.value!!
        }


        R.id.tv_edite.findViewById<TextView>().setOnClickListener {

            // With a bean, a loading dialog shows while the background music path is resolved and
            // handed to MusicPathCallback. Without one, NEEDMAKE is set before returning to
            // MainActivity.
            if (c_bean != null) {
                getDialog_load()?.show()
                DubTtsUtils.get().findbackMusicPath(c_bean!!.music_source, this, c_bean!!.music_url,
                MusicPathCallback(this@VoiceDetailActivity))


            } else {
                PreferenceUtils.getInstance().putBoolean(AppConfig.NEEDMAKE, true)

                startActivity(Intent(this, MainActivity::class.java))
            }

        }
        R.id.tv_save.findViewById<TextView>().setOnClickListener {
            if (flag){
                ToastUtils.showHint("已保存,请勿重复保存!")
                return@setOnClickListener
            }

            // isShowVip answers with a code: "0" saves at once, "1" opens the VIP dialog, and "2"
            // plays a reward video, reporting it and saving once it closes. Any other code does
            // nothing.
            val call: (String) -> Unit = { msg ->
                when (msg) {
                    "0" -> saveFile()
                    "1" -> VipDialog(this@VoiceDetailActivity).show()
                    "2" -> {
                        RewardVideoAdUtlis.loadAd(this@VoiceDetailActivity, object :
                            AdListener {
                            override fun OnAdClose(info: ATAdInfo?) {
                                super.OnAdClose(info)
                                HttpManager.reportVideo()
                                saveFile()
                            }

                        })
                    }

                }
            }

            // The save path checks flag first; export below has no such check and can run any
            // number of times.
            HttpManager.isShowVip("mfdc",call)
        }
        R.id.tv_export.findViewById<TextView>().setOnClickListener {
            val call: (String) -> Unit = { msg ->
                when (msg) {
                    "0" -> saveFiletwo()
                    "1" -> VipDialog(this@VoiceDetailActivity).show()
                    "2" -> {
                        RewardVideoAdUtlis.loadAd(this@VoiceDetailActivity, object :
                            AdListener {
                            override fun OnAdClose(info: ATAdInfo?) {
                                super.OnAdClose(info)
                                HttpManager.reportVideo()
                                saveFiletwo()
                            }

                        })
                    }

                }
            }
            HttpManager.isShowVip("mfdc",call)
        }
        R.id.seekbar_progress.findViewById<SeekBar>()
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                }

                // Polling pauses while the user drags, so the runnable doesn't move the thumb
                // under the finger.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    handler.removeCallbacks(runnable)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // On release the player seeks to the chosen position, and polling resumes
                    // after one second.
                    MusicPlayer.get().SeekTo(seekBar?.progress!!)
                    handler.postDelayed(runnable, 1000)
                }

            })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.wzpyzs.dub.R.layout.activity_voice_detail)
        binding.detailModel = viewModel
        binding.lifecycleOwner = this
    }



    /**
     * Built when the activity is constructed, so it posts to that thread's looper; only one
     * runnable is posted to it.
     */
    var handler = Handler()


    /**
     * Sets the seek bar to the player position and shows the elapsed time in the same mm:ss form
     * as the total.
     */
    var runnable = object : Runnable {
        override fun run() {
            val seekbar_progress =
                findViewById<SeekBar>(R.id.seekbar_progress)
            seekbar_progress.progress = MusicPlayer.get().position
            val upTxt = java.lang.String.format(
                "%02d:%02d", *arrayOf<Any>(
                    TimeUnit.MILLISECONDS.toMinutes(MusicPlayer.get().position.toLong()),
                    TimeUnit.MILLISECONDS.toSeconds(MusicPlayer.get().position.toLong()) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    MusicPlayer.get().position.toLong()
                                )
                            )
                )
            )
            R.id.tv_start_time.findViewById<TextView>()
                .setText(upTxt)
            // Reposts itself; it stops only when removeCallbacks runs on stop, drag or destroy.
            handler.postDelayed(this, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling before rewinding and releasing the shared player, so no later tick reads
        // the released player.
        handler.removeCallbacks(runnable)
        MusicPlayer.get().SeekTo(0)
        MusicPlayer.get().release()
    }

    override fun onResume() {
        super.onResume()
        if (intent.getStringExtra("action") != null) {
            if (intent.getStringExtra("action").equals("close")) {
            }
        }


    }

    fun saveFile() {
        if (c_bean!=null){
            getDialog_load()?.show()
            // Sends every field of the bean to the upload call, with the loading dialog shown
            // until it answers.
            HttpDefine.get().uploadProduct(
                c_bean!!.narrators,
                c_bean!!.music_name,
                c_bean!!.music_source,
                c_bean!!.music_url,
                c_bean!!.speed,
                c_bean!!.text,
                c_bean!!.mp3_url,
                c_bean!!.voice_sound,
                c_bean!!.music_sound,
                c_bean!!.play_delay,
                c_bean!!.music_duration,c_bean!!.img_url,
                c_bean!!.narrators1,
                object : HttpDefine.CallbackListenter {

                    // Only a successful upload sets flag; onError just dismisses the dialog and
                    // shows a failure toast.
                    override fun onSuccess() {
                        flag = true
                        getDialog_load()?.dismiss()
                        ToastUtils.showToast("保存成功")

                    }

                    override fun onError(msg: String) {
                        getDialog_load()?.dismiss()
                        ToastUtils.showToast("保存失败")
                    }

                }
            )

        }else{
            // Without a bean nothing is uploaded; it is only marked as saved.
            flag = true
            ToastUtils.showToast("保存成功")

        }

    }

    fun saveFiletwo() {
        if (c_bean != null) {
            // Exports the bean's mp3 url, or else the "mp3_url" intent extra, which throws if the
            // extra is missing.
            ExportUtils.get().exportMP3(this,c_bean!!.mp3_url)
        }else{
           
            ExportUtils.get().exportMP3(this,intent.getStringExtra("mp3_url")!!)
        }

    }


    fun startService() {

        // Starts the service only when its static flag says it isn't running. From API 26 on, it
        // uses startForegroundService.
        if (!NotifyService.serviceIsLive) {
            val intent = Intent(
                this,
                NotifyService::class.java
            )
            intent.putExtra("ispaly", "0")
            intent.putExtra("Foreground", "This is a foreground service.")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }

    }


}
