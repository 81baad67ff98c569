/*
 * Handles the end of an upload started from the edit model. On success it dismisses the load
 * dialog, clears the need-make flag, passes the output directory and the model's three file paths
 * to deleteFile, and saves path and text. It then opens VoiceDetailActivity with the speaker name,
 * the text and sb's contents as mp3_url. On error it shows a toast and dismisses the dialog.
 */
package com.fensazo.dubtts.make.model

import android.content.Intent
import android.os.Environment
import android.util.Log
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.make.activity.EditActivity
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.FileUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.withArguments
import java.io.File
import kotlin.jvm.internal.Ref

class OssUploadBatchCallback(private val model: EditModel, private val sb: Ref.ObjectRef<StringBuilder>) : HttpDefine.CallbackListenter {
    override fun onSuccess() {
        (model.context as EditActivity).dialog_load!!.dismiss()
        Log.i("上传成功", "6")
        var config = SpUtils.getInstance()
        config.putBoolean(AppConfig.NEEDMAKE, false)
        var dir = File(
            Environment.getExternalStorageDirectory().absolutePath
                    + File.separator + "tts/dubts_16000"
        ).absolutePath
        FileUtils.get().deleteFile(
            dir, arrayListOf<String>(
                model.path,
                model.speakerBean.value?.c_background_music_path!!,
                model.c_path.value!!
            )
        )
        config.putString(AppConfig.SPEAKER_PATH, model.path)
        config.putString(AppConfig.SPEAKER_STR, model.string.value)
        model.speakerBean.value?.c_speaker_str = model.string.value!!
        // Reassigning the bean notifies its observers of the new text before the next screen
        // opens.
        model.speakerBean?.value = model.speakerBean.value
        // sb is read only here, so its text must already be filled in by the time onSuccess runs.
        val intent = Intent(model.context, VoiceDetailActivity::class.java)
        intent.withArguments(
            "narrators1" to model.speakerBean.value!!.c_name,
            "text" to model.speakerBean.value!!.c_speaker_str,
            "mp3_url" to sb.element.toString()
        )
        model.context.startActivity(intent)
    }

    override fun onError(msg: String) {
        ToastUtils.showLongToast("合成失败")
        (model.context as EditActivity).dialog_load!!.dismiss()

    }
}
