/*
 * Holds the product list and drives its export actions for both sample fragments. loadData fills
 * lisdata from the server. The ProductModelListenter handlers take a list position and then copy
 * the item's link, share its audio through exportFile, or pass it to ImgmergeMp4, which starts a
 * MergeTask thread; the two export handlers check storage permissions first. Both export paths
 * show MainActivity's loading dialog first and rely on the AliOssBatchPicUtils callback to dismiss
 * it, so context must be a MainActivity.
 */
package com.fensazo.dubtts.sample.model

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.listener.ProductModelListenter
import com.fensazo.dubtts.sample.bean.SampleBean
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.permissionUtils

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

class SampleModel:ProductModelListenter,ViewModel{
    public var play_position=0
    var context :Context
    constructor(context: Context){
        this.context=context
    }

    val lisdata_01= MutableLiveData<ArrayList<SampleBean>>()
    val lisdata_02= MutableLiveData<ArrayList<SampleBean>>()
    /**
     * Filled by loadData and observed by SampleFragmentOne; the click handlers index it by
     * position, so positions must match the list last emitted.
     */
    val lisdata=MutableLiveData<ArrayList<ProductBean>>()


    /**
     * Shows the loading dialog; within this method only the failure branch dismisses it.
     */
    fun ImgmergeMp4(path:String,tex:String) {
        (context as MainActivity).dialog_load?.show()
        // Output goes under tts/dubts_16000 in external storage; mkdirs also creates any missing
        // parent folders.
        val rootDirTemp = Environment.getExternalStorageDirectory().absolutePath+File.separator+"tts/dubts_16000"
        val rootFileTemp = File(rootDirTemp)
        if (!rootFileTemp.exists()) {
            rootFileTemp.mkdirs()
        }

        // Takes the text after the last slash, e.g. "a/b/c.mp3" gives "c.mp3"; with no slash
        // lastIndexOf returns -1, so the whole string is kept.
        val name=path.substring(path.lastIndexOf("/")+1)
        val picInfo = PicInfo(name, path)
        val ali = AliOssBatchPicUtils.getInstance(context)
        // Passes the file name and the target folder with a trailing slash.
        ali.upload(
            picInfo.name,
            rootFileTemp.absolutePath+ "/",
            object : AliOssBatchPicUtils.OssCallBack {
                override fun onFailure(message: String?) {
                    (context as MainActivity).dialog_load?.dismiss()

                }

                override fun onSuccess(uploadedPath: String?) {
                    // The merge runs on a new plain thread with this model, the title and the path
                    // reported by the callback, so it does not block the callback's thread.
                    val mergeTask = MergeTask(this@SampleModel,tex,uploadedPath)
                    val thread = Thread(mergeTask)
                    thread.start()
                }
            })

    }

    fun exportFile(path:String){
        (context as MainActivity).dialog_load?.show()
        // Uses tts/dubts_product as the target folder, separate from the merge folder.
        val rootDirTemp = Environment.getExternalStorageDirectory().absolutePath+File.separator+"tts/dubts_product"
        val rootFileTemp = File(rootDirTemp)
        if (!rootFileTemp.exists()) {
            rootFileTemp.mkdirs()
        }
        val name=path.substring(path.lastIndexOf("/")+1)
        var picInfo=PicInfo(name, path)
        var ali=AliOssBatchPicUtils.getInstance(context)
        ali.upload(
            picInfo.getName(),
            rootFileTemp.getAbsolutePath() + "/",
            object : AliOssBatchPicUtils.OssCallBack {
                override fun onFailure(message: String?) {
                    (context as MainActivity).dialog_load?.dismiss()
                }

                override fun onSuccess(filePath: String?) {
                    (context as MainActivity).dialog_load?.dismiss()
                    val file = File(filePath)
                    // The reported path is checked on disk before sharing; a missing file ends
                    // with a toast and no share.
                    if(!file.exists()){
                        ToastUtils.showShort("文件不存在")
                        return
                    }
                    // 由文件得到uri
                    val shareIntent = Intent()
                    shareIntent.setAction(Intent.ACTION_SEND)
                    // Same URI choice as in SampleMergeResultRunnable: a FileProvider content URI
                    // from API 24 on, a file URI before.
                    if (Build.VERSION.SDK_INT >= 24) {
                        val apkUri = FileProvider.getUriForFile(
                            context,
                            "com.wzpyzs.dub.fileprovider",
                            file
                        )
                        shareIntent.putExtra(Intent.EXTRA_STREAM, apkUri)
                        shareIntent.setFlags(0)
                    } else {
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.fromFile(file)
                        )
                    }
                    shareIntent.setType("audio/*")
                    // Replaces the 0 set above, leaving only FLAG_ACTIVITY_NEW_TASK.
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(shareIntent)

                }

            })
    }

    fun loadData(){
        // The "1" argument is passed through unchanged; on error lisdata keeps its previous value.
        HttpDefine.get().getProductList(object : HttpDefine.CallbackListenter_data<ProductBean> {
            override fun onError(msg: String) {

            }

            override fun onSuccess(data: MutableList<ProductBean>) {
                // Copies the result into a fresh ArrayList; assigning value calls setValue, which
                // LiveData only accepts on the main thread.
                var list:ArrayList<ProductBean> = ArrayList<ProductBean>(data)
                lisdata.value=list
            }

        },"1")
    }


    /**
     * 复制链接
     */
    override fun onclickExportLink(position: Int) {
        // get throws for an out-of-range position, and !! throws when lisdata has no value.
        val item=lisdata.value?.get(position)
        DubTtsUtils.get().setPrimaryClip(context, item!!.mp3_url,"已复制链接")

    }

    /**
     * 导出MP3
     */
    override fun onclickExportMP3(position: Int) {
        // Both callbacks recheck the two storage permissions with EasyPermissions and export only
        // when both are held, so an onDenied that still finds them granted also exports.
        permissionUtils().request(context, arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),object : permissionUtils.Callback {
            override fun onGranted() {
                val  EasyPermissions = EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (EasyPermissions) {
                    val item=lisdata.value?.get(position)
                    // get throws for an out-of-range position, and !! throws when the list or its
                    // mp3_url is null.
                    exportFile(item?.mp3_url!!)
                }
            }


            override fun onDenied() {
                val  EasyPermissions = EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (EasyPermissions) {
                    val  item=lisdata.value?.get(position)
                    exportFile(item?.mp3_url!!)
                }
                else{
                    ToastUtils.showShort("请给予权限")
                }
            }

        })
    }

    /**
     * 导出MP4
     */
    override fun onclickExportMP4(position: Int) {

        permissionUtils().request(context, arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),object : permissionUtils.Callback {
            override fun onGranted() {
                val  EasyPermissions = EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (EasyPermissions) {
                    val  item=lisdata.value?.get(position)
                    // Passes the audio URL as the merge input and opus_name as its text; either
                    // being null throws at !!.
                    ImgmergeMp4(item?.mp3_url!!,item?.opus_name!!)
                }
            }


            override fun onDenied() {
                val  EasyPermissions = EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (EasyPermissions) {
                    val  item=lisdata.value?.get(position)
                    ImgmergeMp4(item?.mp3_url!!,item?.opus_name!!)
                }
                else{
                    ToastUtils.showShort("请给予权限")
                }
            }

        })

    }


}
