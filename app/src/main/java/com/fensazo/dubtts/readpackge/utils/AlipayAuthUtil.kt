/*
 * Starts an Alipay account-authorization request for the activity and passes a successful auth
 * code to a callback registered beforehand. openAliLoginEasy builds the auth URL from the app id
 * stored in SpUtils and hands it to OpenAuthTask. The SDK result comes back in a lambda that logs
 * it while the activity is still reachable. setAuthCallback must be called before a 9000 result
 * arrives, or reading the lateinit callback throws.
 */
package com.fensazo.dubtts.readpackge.utils

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.alipay.sdk.app.OpenAuthTask
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.dubtts.utils.AppConfig
import java.lang.ref.WeakReference

class AlipayAuthUtil(private val activity: Activity) {

    fun openAliLoginEasy() {
        val temp: MutableMap<String, String> =
            HashMap()

        temp["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" +
            SpUtils.getInstance().getString(
                AppConfig.ALI_APPID
            ) +
            "&scope=auth_user&state=init"

        // The activity is held weakly so the pending SDK callback does not keep it alive; once it
        // is collected, results are ignored.
        val wkReference: WeakReference<Activity> =
            WeakReference<Activity>(activity)
        val authTask = OpenAuthTask(activity)
        authTask.OooO0o(



            "__alipaysdkdemo__",
            OpenAuthTask.BizType.AccountAuth,
            temp,
            { i, s, result ->
                if (wkReference.get() != null) {
                    // Only result code 9000 reaches the callback; a missing result bundle or
                    // auth_code key yields an empty string.
                    if (i == 9000) {
                        onAuthCallback.invoke(i, s, result?.getString("auth_code") ?: "")
                    }
                    val resultInfo = String.format(
                        "结果码: %s\n结果信息: %s\n结果数据: %s", i, s
                        , bundleToString(result)
                    )
                    Log.e("openAliLoginEasy", resultInfo)
                }
            } , true

        )
    }
    private lateinit var onAuthCallback: (Int, String, String) -> Unit
    fun setAuthCallback(onAuthCallback: (Int, String, String) -> Unit) {
        this.onAuthCallback = onAuthCallback
    }
    private fun bundleToString(bundle: Bundle?): String {
        if (bundle == null) {
            return "null"
        }
        val sb = StringBuilder()
        val keys=bundle.keySet()
        for (key in keys!!) {
            sb.append(key).append("=>").append(bundle[key]).append("\n")
        }
        return sb.toString()
    }
}
