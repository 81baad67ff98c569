/*
 * Runs as the last step of sharing a generated file. It closes the loading dialog, then stops with
 * a toast if no path was produced, or else sends an ACTION_SEND intent that shares the result as
 * audio. The path and file holders are read only when run executes, so whoever fills them must do
 * so before this runnable runs.
 */
package com.fensazo.dubtts.product.model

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
 * model.context must be a MainActivity, because it is cast to reach dialog_load and to start the
 * share activity.
 */
class MergeShareRunnable(private val model: ProductModel, val path: Ref.ObjectRef<String?>,val file:Ref.ObjectRef<File?>) : Runnable {


    override fun run() {
        val dialogLoad = (model.context as MainActivity).dialog_load

        // The !! throws if the activity has no dialog_load.
        dialogLoad!!.dismiss()

        // TextUtils.isEmpty is true for both null and "", so either one ends the share here.
        if (TextUtils.isEmpty(path.element)) {
            ToastUtils.showShortToast("视频生成失败")
            return
        }

        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(model.context, "com.wzpyzs.dub.fileprovider", File(path.element)))
            intent.setFlags(0)
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file.element))
        }
        intent.setType("audio/*")
        // setFlags replaces any earlier flags, so NEW_TASK is the only flag the intent carries.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (model.context as MainActivity).dialog_load?.dismiss()
        (model.context).startActivity(intent)
    }
}
