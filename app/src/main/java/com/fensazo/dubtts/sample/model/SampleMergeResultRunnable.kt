/*
 * Gets the merge output through two Kotlin Ref.ObjectRef boxes, one holding the path string and
 * one the File, and reads their element only inside run, so values stored after construction are
 * the ones used. The model supplies the context, which must be a MainActivity for the dialog cast.
 */
package com.fensazo.dubtts.sample.model

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.MainActivity

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Closes the loading dialog and shares the merged file, or reports a failure when no path was produced.
 */
class SampleMergeResultRunnable : Runnable {

    private val model: SampleModel
    private val pathRef: Ref.ObjectRef<String?>
    private val fileRef: Ref.ObjectRef<File?>

    constructor(
        model: SampleModel,
        pathRef: Ref.ObjectRef<String?>,
        fileRef: Ref.ObjectRef<File?>
    ) {
        this.model = model
        this.pathRef = pathRef
        this.fileRef = fileRef
    }

    override fun run() {
        (model.context as MainActivity).dialog_load!!.dismiss()

        // isEmpty is true for both null and an empty string, so either case ends here with the
        // failure toast.
        if (TextUtils.isEmpty(pathRef.element)) {
            ToastUtils.showShort("视频生成失败")
            return
        }


        // 由文件得到uri
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        if (Build.VERSION.SDK_INT >= 24) {
            val apkUri = FileProvider.getUriForFile(
                model.context,
                "com.wzpyzs.dub.fileprovider",
                File(pathRef.element)
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, apkUri)
            shareIntent.setFlags(0)
        } else {
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                Uri.fromFile(fileRef.element)
            )
        }
        shareIntent.setType("audio/*")
        // setFlags replaces rather than adds, so the flags end up as FLAG_ACTIVITY_NEW_TASK alone,
        // overriding the 0 set above.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (model.context as MainActivity).dialog_load?.dismiss()
        model.context.startActivity(shareIntent)
    }
}
