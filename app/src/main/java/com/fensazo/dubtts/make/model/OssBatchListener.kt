/*
 * Handles the end of a batch upload. When no file was stored it posts EditErrorRunnable to the UI
 * thread and stops. Otherwise it builds the first stored file's URL from the bucket held in sb. It
 * sends that URL to uploadProduct together with the speaker bean's settings and EditModel's text,
 * volumes and delays. OssUploadBatchCallback, given the model and the URL holder, handles the
 * server's reply.
 */
package com.fensazo.dubtts.make.model

import android.app.Activity
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.PicUrlBuilder
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean
import kotlin.jvm.internal.Ref

/** The mix is in object storage: the work is saved on the backend with its URL and settings. */
class OssBatchListener(private val sb: Ref.ObjectRef<AliOssBean>, private val model: EditModel) :
    AliOssBatchPicUtils.OssBatchCallBack {
    override fun onFinish(okPics: List<PicInfo>, errPics: List<PicInfo>) {
        if (okPics.isEmpty()) {
            (model.context as Activity).runOnUiThread(EditErrorRunnable(model))
            return
        }
        val url = Ref.ObjectRef<StringBuilder>()
        // Only okPics[0] becomes the work's URL; any other stored files are left out of the
        // request.
        url.element = StringBuilder(PicUrlBuilder.buildUrl(sb.element.bucketName, okPics[0].name))
        val bean = model.speakerBean.value!!
        HttpDefine.get().uploadProduct(
            bean.c_speaker, bean.c_background_music_name, bean.music_source, bean.music_url, bean.speed,
            model.string.value, url.element.toString(), model.anchor_volume.value.toString(),
            model.bacgroup_volume.value.toString(), model.tex_delay.value.toString(),
            model.back_delay.value.toString(), bean.c_path, bean.c_name, OssUploadBatchCallback(model, url)
        )
    }
}
