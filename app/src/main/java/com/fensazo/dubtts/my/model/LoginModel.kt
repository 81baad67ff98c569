/*
 * Holds the state and click handlers for a phone-number login screen, with the phone, code and
 * agreement checkbox mirrored into LiveData by the text and checked callbacks. Requesting a code
 * checks the phone, calls HttpManager.sendVerifyCode and, on success, disables the tapped view and
 * runs a TimeCount countdown on it. Logging in needs both fields filled, the agreement checked and
 * a network connection before HttpManager.login is called. On success the phone and a login flag
 * go to SpUtils, the LoginActivity finishes and MainActivity opens. Several handlers cast the
 * context to LoginActivity, so it must be one.
 */
package com.fensazo.dubtts.my.model

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.StringUtils
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.listener.LoginModelListenter
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.NetworkUtils
import com.fensazo.dubtts.utils.withArguments
import java.util.regex.Pattern

class LoginModel(context: Context) : ViewModel(), LoginModelListenter {
    protected var context: Context = context

    val strPhone = MutableLiveData<String>("")
    val strYzm = MutableLiveData<String>("")
    /**
     * Starts false, so login is refused until the checkbox reports true through onCheckedChanged.
     */
    val ischecked = MutableLiveData<Boolean>(false)

    val mCode = MutableLiveData<String>("");
    /**
     * Assigned only after a code is sent successfully; onDestroy cancels it and clears it.
     */
    var mTimeCount: TimeCount? = null
    /**
     * Accepts exactly eleven digits with a leading 1. An 11-digit string beginning with 1 passes,
     * while a 10-digit string or one beginning with 2 fails.
     */
    fun isMobileNO(mobile: String): Boolean {
        val pattern = Pattern.compile("^1[0-9]{10}$")
        return pattern.matcher(mobile).matches()
    }


    fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        ischecked.value = isChecked
    }

    /**
     * The view last tapped to request a code; the countdown writes its text to this view.
     */
    var tv_get_code: TextView? = null

    fun onDestroy() {
        if (mTimeCount != null) {
            // The timer stops; onFinish restores the button text and re-enables it before the
            // reference is dropped.
            mTimeCount!!.cancel()
            mTimeCount!!.onFinish()
            mTimeCount = null
        }
    }

    /**
     * Counts down on a TextView: each tick shows the remaining whole seconds with an "s" suffix,
     * and finishing restores the prompt text and makes the view clickable again.
     */
    class TimeCount(millisInFuture: Long, countDownInterval: Long, tv_code: TextView) :
        CountDownTimer(millisInFuture, countDownInterval) {
        var code: TextView
        /**
         * The division truncates, so 59000 ms left shows "59s" and 58400 ms shows "58s".
         */
        override fun onTick(millisUntilFinished: Long) {
            code.setText((millisUntilFinished / 1000).toString() + "s")
        }

        override fun onFinish() { //重新给Button设置文字
            code.setText("获取验证码")
            //设置可点击
            code.isEnabled = true
        }

        init {
            code = tv_code
        }
    }

    /**
     * Receives the whole current text, so strPhone always holds the full field content rather than
     * just the changed part.
     */
    fun onTexChangedPhone(c: CharSequence, start: Int, before: Int, count: Int) {
        strPhone.value = c.toString()
    }

    fun onTexChangedYzm(c: CharSequence, start: Int, before: Int, count: Int) {
        strYzm.value = c.toString()
    }

    override fun onclickBack(view: View) {
        (context as LoginActivity).finish()
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: empty phone,
     * empty code, unchecked agreement, then no network. The phone format is checked only when a
     * code is requested.
     */
    override fun onclickLogin(view: View) {
        val params = HashMap<String, Any>()
        if (TextUtils.isEmpty(strPhone.value)) {
            ToastUtils.showShortToast("请输入手机号")
            return
        }

        if (TextUtils.isEmpty(strYzm.value)) {
            ToastUtils.showShortToast("请输入验证码")
            return
        }
        // The `!!` relies on ischecked never being set to null; it starts as false.
        if(ischecked.value!!){
            if (NetworkUtils.get().isNetworkConnected(context)) {
                HttpManager.login(strPhone.value.toString() , strYzm.value.toString(),
                    { result ->
                        ToastUtils.showShortToast("登录成功")
                        // Stores the phone and the "islogin" flag that MyModel reads to decide
                        // whether the user is logged in.
                        SpUtils.getInstance()
                            .putString("phone_number", strPhone.value)
                        SpUtils.getInstance()
                            .putBoolean("islogin",true)
                        (context as LoginActivity).finish()
                        context.startActivity(Intent(context, MainActivity::class.java))

                    }, { e ->
                        ToastUtils.showShortToast("登录失败")
                    })


            } else {
                ToastUtils.showShortToast("请检查网络")
            }


        }else{
            ToastUtils.showShortToast("请同意用户协议,隐私政策");
            return
        }



    }

    /**
     * Opens the agreement page in BrowserUsActivity, passing the address under "URL" and the title
     * under "name".
     */
    override fun onclickYhxy(view: View) {
        val intent = Intent(context, BrowserUsActivity::class.java)
        intent.withArguments(
            "URL" to "https://docs.example/sxsc/wzpyzs/user_agreement.html",             // url
            "name" to "用户协议"                                // 标题
        )
        context.startActivity(intent)
    }

    /**
     * Opens the privacy page the same way, with the same "URL" and "name" keys.
     */
    override fun onclickYszc(view: View) {
        val intent = Intent(context, BrowserUsActivity::class.java)
        intent.withArguments(
            "URL" to "https://docs.example/sxsc/wzpyzs/privacy_policy.html",             // url
            "name" to "隐私政策"                                // 标题
        )
        context.startActivity(intent)
    }


    override fun onclickYzm(view: View) {
        // The tapped view is kept before any check runs, and the cast requires it to be a
        // TextView.
        tv_get_code = view as TextView

        if (StringUtils.isEmpty(strPhone.value)) {
            ToastUtils.showShortToast("请输入手机号")
            return
        }

        if (!isMobileNO(strPhone.value!!)){
            ToastUtils.showShortToast("请输入正确的手机号")
            return
        }

        if (NetworkUtils.get().isNetworkConnected(context)) {
            HttpManager.sendVerifyCode(strPhone.value!!,
                { result ->
                    mTimeCount = TimeCount(59000, 1000, tv_get_code!!)
                    if (mTimeCount != null) {
                        mTimeCount!!.start()
                    }
                    tv_get_code?.setEnabled(false)
                    ToastUtils.showLongToast("验证码发送成功")


                }, { e ->
                    ToastUtils.showLongToast("验证码获取失败")
                })


        } else {
            ToastUtils.showShortToast("请检查网络")
        }

    }


}
