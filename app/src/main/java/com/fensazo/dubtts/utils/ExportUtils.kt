package com.fensazo.dubtts.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import java.io.File

/**
 * Export of a work's MP3 (work detail): fetches the object named by the URL's last segment from
 * object storage into the export folder tts/dubts_product and offers it through an ACTION_SEND
 * chooser, as SampleModel.exportFile and ProductModel.exportFile do.
 */
class ExportUtils {
    fun exportMP3(activity: Activity, url: String) {
        val dir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_product")
        dir.mkdirs()
        AliOssBatchPicUtils.getInstance(activity).upload(url.substring(url.lastIndexOf("/") + 1), dir.absolutePath + "/",
            object : AliOssBatchPicUtils.OssCallBack {
                override fun onFailure(message: String?) {
                    ToastUtils.showShort("导出失败")
                }

                override fun onSuccess(filePath: String?) {
                    val file = File(filePath)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_STREAM, if (Build.VERSION.SDK_INT >= 24)
                        FileProvider.getUriForFile(activity, "com.wzpyzs.dub.fileprovider", file) else Uri.fromFile(file))
                    intent.type = "audio/*"
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(Intent.createChooser(intent, "分享"))
                }
            })
    }

    companion object {
        private val instance = ExportUtils()
        @JvmStatic
        fun get(): ExportUtils = instance
    }
}
