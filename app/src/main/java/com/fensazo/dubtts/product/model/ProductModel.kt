/*
 * Backs the product list screen. loadData fills lisdata from HttpDefine, and the selection methods
 * set each item's c_select flag, publish the list again and recount deletesize. deleteItem removes
 * the selected items and saves the rest to SpUtils under AppConfig.PRODUCT. Export first asks for
 * storage permission, then either shares the MP3 through exportFile or uploads it and starts
 * MergeTask on a new thread to make an MP4. lisdata must be loaded before any selection or export
 * call, since they all dereference it with !!.
 */
package com.fensazo.dubtts.product.model

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.base.ResultBean
import com.fensazo.dubtts.base.TitleListenter
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.listener.ProductModelListenter
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.permissionUtils

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

class ProductModel(context: Context) : ViewModel(), TitleListenter, ProductModelListenter {
    /**
     * Several methods cast this to MainActivity to show or dismiss dialog_load, so any other
     * Context throws ClassCastException.
     */
    internal var context: Context
    val is_delete = MutableLiveData<Boolean>(false)
    val deletesize = MutableLiveData<Int>(0)
    /**
     * This stays null until loadData succeeds.
     */
    val lisdata: MutableLiveData<ArrayList<ProductBean>>
    var play_position = 0
    init {
        lisdata = MutableLiveData<ArrayList<ProductBean>>()
        this.context=context
    }

    /**
     * Shows the loading dialog and makes sure the target directory exists. It then uploads under
     * the path's last segment, for example "x/y/a.mp3" becomes "a.mp3". On success the dialog is
     * left open here and the returned url goes to MergeTask.
     */
    fun ImgmergeMp4(path:String,tex:String){
        (context as MainActivity).dialog_load?.show()
        var destDir:File = File(   Environment.getExternalStorageDirectory().absolutePath+ File.separator+"tts/dubts_16000")
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        // With no "/", lastIndexOf returns -1 and the whole path is used as the name.
        val name = path.substring(path.lastIndexOf("/")+1)
        val picInfo = PicInfo(name, path)

        AliOssBatchPicUtils.getInstance(context).upload(picInfo.getName(),destDir.getAbsolutePath()+"/",object : AliOssBatchPicUtils.OssCallBack{
            override fun onFailure(msg: String) {
                (context as MainActivity).dialog_load?.dismiss()
            }

            override fun onSuccess(url: String) {
                Thread(MergeTask(this@ProductModel,tex,url)).start()
            }

        })

    }

    /**
     * Clears every selection. deletesize then becomes 0.
     */
    fun UndeleteAll() {
        for (productBean in lisdata.value!!) {
            productBean.c_select= false
        }
        // Changing fields inside the items does not notify observers, so the same list is assigned
        // again to push an update.
        lisdata.value = lisdata.value
        notifiDeleteSize()
    }

    /**
     * Selects every item, so deletesize ends equal to the list size.
     */
    fun deleteAll() {
        for (productBean in lisdata.value!!) {
            productBean.c_select= true
        }
        lisdata.value = lisdata.value
        notifiDeleteSize()
    }

    /**
     * Selected items are gathered first and removed afterwards, because removing while iterating
     * would throw ConcurrentModificationException.
     */
    fun deleteItem(){
        var beanlist = ArrayList<ProductBean>()
        for (productBean in lisdata.value!!){
            if(productBean.c_select){
                beanlist.add(productBean)
            }
        }
        lisdata.value!!.removeAll(beanlist)
        lisdata.value=lisdata.value
        if (lisdata.value != null && lisdata.value!!.size != 0) {
            val response = ResultBean<ProductBean>()
            response.items = lisdata.value
            // The remaining list is wrapped in a ResultBean and saved as JSON. An empty list is
            // saved as an empty string instead.
            SpUtils.getInstance().putString(AppConfig.PRODUCT, Gson().toJson(response))
        } else {
            SpUtils.getInstance().putString(AppConfig.PRODUCT, "")
        }
        notifiDeleteSize()
    }

    /**
     * Counts the items whose c_select is true. For example, 2 selected out of 5 sets deletesize to
     * 2.
     */
    fun notifiDeleteSize() {
        var i: Int = 0
        for (productBean in lisdata!!.value!!) {
            if (productBean.c_select) {
                i++
            }
        }
        deletesize.value = i
    }


    override fun onclickLeft(view: View) {
    }

    override fun onclickRight(view: View) {
        // Toggles delete mode. The !! cannot fail here, because is_delete starts as false and is
        // only ever set to non-null values.
        is_delete.value = !is_delete.value!!
    }

    /**
     * A null item or an out-of-range index throws before anything reaches the clipboard.
     */
    override fun onclickExportLink(i: Int) {
        val productBean = lisdata.value?.get(i)
        DubTtsUtils.get().setPrimaryClip(context,productBean!!.mp3_url,"已复制链接");
    }

    override fun onclickExportMP3(position: Int) {
        permissionUtils().request(context,arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),object :permissionUtils.Callback{
            override fun onGranted() {
                // Both callbacks check again with EasyPermissions.hasPermissions. onDenied still exports
                // when that check passes, and shows the message only otherwise.
                if (EasyPermissions.hasPermissions(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    // The item's mp3_url is what gets shared. A null item or url throws.
                    val productBean = lisdata.value?.get( position)
                    exportFile(productBean?.mp3_url!!)
                }
            }

            override fun onDenied() {
                if (EasyPermissions.hasPermissions(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    val productBean = lisdata.value?.get(position)
                    exportFile(productBean?.mp3_url!!)
                }else{
                    ToastUtils.showShortToast("请给予权限")
                }
            }
        })

    }

    /**
     * Same permission flow as the MP3 export, but it hands mp3_url and opus_name to ImgmergeMp4.
     */
    override fun onclickExportMP4(position: Int) {
        permissionUtils().request(context,arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),object :permissionUtils.Callback{
            override fun onGranted() {
                if (EasyPermissions.hasPermissions(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    val productBean = lisdata.value?.get( position)
                    ImgmergeMp4(productBean!!.mp3_url,productBean!!.opus_name)
                }
            }

            override fun onDenied() {
                if (EasyPermissions.hasPermissions(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    val productBean = lisdata.value?.get(position)
                    ImgmergeMp4(productBean!!.mp3_url,productBean!!.opus_name)
                }else{
                    ToastUtils.showShortToast("请给予权限")
                }
            }
        })
    }

    /**
     * Shows the loading dialog, makes sure the output directory exists and uploads under the
     * path's last segment. The success value is then treated as a local file path and shared as
     * audio.
     */
    fun exportFile(path: String){
        (context as MainActivity).dialog_load?.show()
        var destDir:File = File(   Environment.getExternalStorageDirectory().absolutePath+ File.separator+"tts/dubts_product")
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        val name = path.substring(path.lastIndexOf("/")+1)
        val picInfo = PicInfo(name, path)

        AliOssBatchPicUtils.getInstance(context).upload(picInfo.getName(),destDir.getAbsolutePath()+"/",object : AliOssBatchPicUtils.OssCallBack{
            override fun onFailure(msg: String) {
                (context as MainActivity).dialog_load?.dismiss()
            }

            override fun onSuccess(filePath: String) {
                (context as MainActivity).dialog_load?.dismiss()
                    val file = File(filePath)
                if (!file.exists()) {
                    ToastUtils.showShortToast("文件不存在")
                    return
                }
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context, "com.wzpyzs.dub.fileprovider", file)
                    )
                    intent.setFlags(0)
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                }
                intent.setType("audio/*")
                // This replaces the flags set above, so NEW_TASK is the only flag on the sent
                // intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

        })

    }


    /**
     * The list is copied into an ArrayList so that deleteItem can remove from it. On error nothing
     * changes, so lisdata keeps its previous value, which is null before the first success.
     */
    fun loadData() {
        HttpDefine.get().getProductList(object : HttpDefine.CallbackListenter_data<ProductBean> {
            override fun onSuccess(data: List<ProductBean?>) {
                val list = ArrayList<ProductBean>(data as List<ProductBean>)
                lisdata.setValue(list)
            }

            override fun onError(msg: String) {

            }
        },"0")

    }

}
