package com.fensazo.dubtts.product.activity

import android.content.Intent
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefUtil
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.base.CallbackListenter
import com.fensazo.dubtts.product.adapter.ProductAdapter
import com.fensazo.dubtts.utils.AppConfig

/**
 * Edit from the work detail: once findbackMusicPath has the background music path, the stored
 * SPEAKER settings are overwritten with the work's values (ProductAdapter.saveSpeaker, as onclickEdit does) and
 * MainActivity opens with NEEDMAKE set, so the make tab reloads them.
 */
class MusicPathCallback(private val activity: VoiceDetailActivity) : CallbackListenter {
    override fun callback(path: String) {
        activity.getDialog_load()?.dismiss()
        val bean = activity.c_bean ?: return
        ProductAdapter.saveSpeaker(bean, path)
        SharedPrefUtil.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
