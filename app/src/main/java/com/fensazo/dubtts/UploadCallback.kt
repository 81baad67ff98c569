/*
 * Receives the result of the batch upload that MainActivity starts after pictures are picked. With
 * no picture uploaded it only closes the loading dialog. Otherwise the first uploaded picture's
 * URL goes to setInfo, whose callbacks close the dialog.
 */
package com.fensazo.dubtts

import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.PicUrlBuilder
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean

/** After the avatar upload: the uploaded picture's URL becomes the user's head image. */
class UploadCallback(private val aliOssBean: AliOssBean, private val activity: MainActivity) :
    AliOssBatchPicUtils.OssBatchCallBack {
    override fun onFinish(okPics: List<PicInfo>, errPics: List<PicInfo>) {
        if (okPics.isEmpty()) {
            activity.dialog_load?.dismiss()
            return
        }
        activity.setInfo(PicUrlBuilder.buildUrl(aliOssBean.bucketName, okPics[0].name))
    }
}
