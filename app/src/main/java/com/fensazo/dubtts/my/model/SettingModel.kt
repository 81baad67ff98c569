/*
 * Backs the settings screen: each click handler either shows a toast or opens another activity
 * through the held context. Quit and logout first check the stored phone number and stop with a
 * toast when it is empty. Quit clears the saved login state itself and restarts at the login
 * screen. Logout hands off to a warning dialog instead.
 */
package com.fensazo.dubtts.my.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gtdev5.geetolsdk.mylibrary.util.PrefsUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtil
import com.fensazo.dubtts.feed.logoutUtils
import com.fensazo.dubtts.my.activity.AboutUsActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.listener.SettingModelListenter
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.startActivity

class SettingModel(protected var context: Context) : ViewModel(),SettingModelListenter {
    /**
     * Starts empty; whatever value it holds when About is clicked is passed to AboutUsActivity
     * under the "version" extra.
     */
    val strVersion= MutableLiveData<String>("")
    override fun onclickAbout(view: View) {
        context.startActivity<AboutUsActivity>("version" to strVersion.value)
    }
    override fun onclickVersionUpdating(view: View) {
        ToastUtil.show("版本更新")
    }
    override fun onclickUserAgreement(view: View) {
        context.startActivity<BrowserUsActivity>("URL" to ("https://cdn.docs.example/app/user_agreement.html"), "name" to ("用户协议"))
    }
    override fun onclickPrivacy(view: View) {
        context.startActivity<BrowserUsActivity>("URL" to ("https://cdn.docs.example/app/privacy_policy.html"), "name" to ("隐私政策"))
    }
    override fun onclickQuit(view: View) {
        // TextUtils.isEmpty is true for both null and "", so a missing key also counts as not
        // logged in.
        if(TextUtils.isEmpty(PrefsUtils.getInstance().getString("phone_number"))){
            ToastUtil.show("请登录账号")
            return
        }

        ToastUtil.show("退出登录成功")
        // Blanking the phone number makes later quit or logout clicks stop at the empty check
        // above.
        PrefsUtils.getInstance().putString("phone_number", "")
        PrefsUtils.getInstance().putBoolean("islogin", false)
        PrefsUtils.getInstance().putString(AppConfig.HEAD_IMG, "")
        // Start the login screen as a fresh task
        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK finishes the
        // current task's activities, so Back cannot return to settings.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    override fun onclickLogout(view: View) {
        if(TextUtils.isEmpty(PrefsUtils.getInstance().getString("phone_number"))){
            ToastUtil.show("请登录账号")
            return
        }
        val utils = logoutUtils()
        // The cast throws ClassCastException unless this model was built with an Activity as its
        // context.
        utils.showLogoutWarningDialog((context as Activity),SettingModelLogoutCallback())


    }

}
