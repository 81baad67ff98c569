/*
 * Backs the personal page: it exposes the stored login state and avatar path as LiveData and turns
 * each click into navigation. Most handlers just start an activity from the held context. The
 * avatar click first checks the "islogin" flag written by LoginModel, then asks for storage
 * permissions before opening a single-image Matisse picker; logged-out users are sent to
 * LoginActivity instead. The context must be an Activity for the picker and a MainActivity for the
 * customer service dialog.
 */
package com.fensazo.dubtts.my.model

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.base.openVipActivity
import com.fensazo.dubtts.feed.FeedbackListActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.activity.SettingActivity
import com.fensazo.dubtts.my.listener.MyModelListenter
import com.fensazo.dubtts.readpackge.bean.CustomerService
import com.fensazo.dubtts.readpackge.dialog.CustomerServiceDialog
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.MatisseImageEngine
import com.fensazo.dubtts.utils.permissionUtils
import com.fensazo.dubtts.utils.withArguments
import com.wzpyzs.dub.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import pub.devrel.easypermissions.EasyPermissions

class MyModel( protected var context: Context) : ViewModel(), MyModelListenter {
    companion object {
        /**
         * The picker is started for a result with this code, so the chosen image comes back to the
         * activity tagged with it.
         */
        var REQUEST_CODE_IMG = 1001
    }

    /**
     * Both values are read once from SpUtils when the model is created. Later changes to the
     * stored values show up here only if these LiveData are set again.
     */
    val is_login = MutableLiveData<Boolean>(    SpUtils.getInstance()
        .getBoolean("islogin",false))

    val head_img = MutableLiveData<String>(SpUtils.getInstance().getString(AppConfig.HEAD_IMG, ""))




     /**
      * Sets up the picker for one JPEG or PNG image, with countable selection, thumbnails at 85%
      * scale and capture turned off. The result goes back to the calling Activity under
      * requestCode.
      */
     fun callGallery(requestCode:Int) {
        Matisse.from(context as Activity)
            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
            .countable(true)
            .maxSelectable(1)
            .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.d120))
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .theme(R.style.Matisse_Zhihu)
            .imageEngine(MatisseImageEngine())
            .capture(false)
            .captureStrategy(
                CaptureStrategy(true, "com.fensazo.barrage.fileprovider")
            )
            .forResult(requestCode)
    }

    override fun onclickFeed(view: View) {
        context.startActivity(   Intent(context, FeedbackListActivity::class.java))
    }

    override fun onclickImg(view: View) {
        // Reads the flag straight from SpUtils rather than from is_login, so a login completed
        // after the model was created still counts.
        if (SpUtils.getInstance().getBoolean("islogin", false)) {
            permissionUtils().requestPermissions(context, arrayOf(//申请权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE),  object : permissionUtils.Callback {
                // Even after a grant, both permissions are checked again with EasyPermissions
                // before the picker opens.
                override fun onGranted() {
                    if (EasyPermissions.hasPermissions(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        callGallery(REQUEST_CODE_IMG)
                    }
                }

                // On the denied callback the picker still opens if both permissions are already
                // held; otherwise a toast asks for them.
                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        callGallery(REQUEST_CODE_IMG)
                    } else {
                        ToastUtils.showShortToast("请给予权限")
                    }
                }
            })
        } else {
           context.startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
        }

    }

    /**
     * Opens the help page in BrowserUsActivity under the same "URL" and "name" keys used for the
     * agreement pages.
     */
    override fun onclickJiaocheng(view: View) {
        val intent = Intent(context, BrowserUsActivity::class.java)
        intent.withArguments(
            "URL" to "http://help.example/h5/help/detail-322-549.html",             // url
            "name" to "使用帮助"                                // 标题
        )
        context.startActivity(intent)
    }

    /**
     * Casts the context to MainActivity to get its fragment manager, so this click works only when
     * that activity owns the model. The dialog receives a CustomerService built from fixed values.
     */
    override fun onclickKefu(view: View) {
        CustomerServiceDialog.showDialog((context as MainActivity).getSupportFragmentManager(),
            CustomerService("0", "#FFFFFF", "1", "4000000000", "https://YOUR_UDESK_ID.s4.udesk.cn/im_client/?web_plugin_id=YOUR_PLUGIN_ID", "0"))
    }

    override fun onclickSetting(view: View) {
        context.startActivity(
            Intent(
                context,
                SettingActivity::class.java
            )
        )
    }

    /**
     * Opens the VIP purchase screen; no login check is made first, unlike the avatar click.
     */
    override fun onclickVip(view: View) {
        context.startActivity(
            Intent(
                context,
                openVipActivity::class.java
            )
        )
    }
}
