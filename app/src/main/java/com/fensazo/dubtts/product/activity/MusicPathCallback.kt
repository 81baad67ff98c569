package com.fensazo.dubtts.product.activity

import android.content.Intent
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefUtil
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.base.CallbackListenter
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.utils.AppConfig

/**
 * Edit from the work detail: once findbackMusicPath has the background music path, the stored
 * SPEAKER settings are overwritten with the work's values (as ProductAdapter.onclickEdit does) and
 * MainActivity opens with NEEDMAKE set, so the make tab reloads them.
 */
class MusicPathCallback(private val activity: VoiceDetailActivity) : CallbackListenter {
    override fun callback(path: String) {
        activity.getDialog_load()?.dismiss()
        val bean = activity.c_bean ?: return
        val data = Gson().fromJson(SharedPrefUtil.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)
        data.c_speaker = bean.narrators
        data.speed = bean.speed
        data.c_speaker_str = bean.text
        data.c_background_music_path = path
        data.c_background_music_name = bean.music_name
        data.music_source = bean.music_source
        data.music_url = bean.music_url
        data.c_speaker_path = ""
        data.c_name = bean.narrators1
        data.c_anchor_volume = bean.voice_sound
        data.c_bacgroup_volume = bean.music_sound
        data.c_tex_delay = bean.play_delay
        data.c_back_delay = bean.music_duration
        data.c_path = bean.img_url
        SharedPrefUtil.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(data))
        SharedPrefUtil.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
