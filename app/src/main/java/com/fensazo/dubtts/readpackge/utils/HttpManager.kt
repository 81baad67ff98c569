/*
 * Posts JSON requests to a backend and hands parsed results back to callers through callbacks.
 * Every public call except post launches a GlobalScope coroutine on Dispatchers.IO, calls the
 * blocking post, reads fields from the JSON reply and, where a callback exists, invokes it on
 * Dispatchers.Main, except getGameConfig, whose callback runs on the IO thread. post adds a
 * Public-App-Key header read from manifest meta-data and, once login has stored a token in the
 * "token_lib" preferences, a CLIENT-TOKEN header. Requests made before a successful login
 * therefore go out without the token.
 */
package com.fensazo.dubtts.readpackge.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.dubtts.utils.AppConfig

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

object HttpManager {
    /**
     * Created the first time this object is touched, so AppInstance must already hold the
     * application by then.
     */
    private val sp = AppInstance.getApplication().getSharedPreferences("token_lib", Context.MODE_PRIVATE)
    @Volatile
    private var token: String? = null
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getPublicAppKey(): String? {
        return AppInstance.getApplication().run {
            // Reads metaData directly, so a manifest with no meta-data at all throws here, and the
            // exception surfaces through post to the caller.
            return packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString("PUBLIC-APP-KEY");
        }
    }

    @Synchronized
    private fun saveToken(token: String) {
        // Shares the object lock with getToken, so a read never overlaps a write; apply persists
        // asynchronously, but later reads through sp see the new value.
        this.sp.edit().putString("token", token).apply()
        this.token = token
    }

    @Synchronized
    private fun getToken(): String? {
        // Returns "" when nothing is saved, which post treats the same as no token and skips the
        // header.
        var name = sp.getString("token", "")
        // Logs only whether a token exists, never its value.
        Log.e("toooooo", (!name.isNullOrEmpty()).toString())
        return name
    }
    @JvmStatic
    fun getGameConfig(loginn: () -> Unit){
        // Fire-and-forget: a failure at any step is only logged, and the caller gets no signal.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val post = post("https://api.example/user/user/getGameConfig.do", "{}")
                var jsonObject = JSONObject(post)
                // optString gives "" for a missing code, so only a literal "401" reaches loginn,
                // which runs on the IO thread; parsing then continues and usually throws on the
                // missing data object.
                if (jsonObject.optString("code")=="401"){
                    loginn.invoke()
                }
                // getString throws if the key is absent, while an empty value leaves the
                // previously stored app id untouched.
                var aliAppId = jsonObject.getJSONObject("data").getJSONObject("gameConfig").getString("aliAppId")
                if (!aliAppId.isNullOrEmpty()){
                    SpUtils.getInstance().putString(
                        AppConfig.ALI_APPID,
                        jsonObject.getJSONObject("data").getJSONObject("gameConfig").getString("aliAppId")
                    )
                }
                // Handled like aliAppId: a missing key throws, and an empty value keeps the stored
                // channel.
                var appChannel = jsonObject.getJSONObject("data").getJSONObject("gameConfig").getString("aliAppChannel")
                if (!appChannel.isNullOrEmpty()){
                    SpUtils.getInstance().putString(
                        AppConfig.ALI_APP_CHANNEL,
                        jsonObject.getJSONObject("data").getJSONObject("gameConfig").getString("aliAppChannel")
                    )
                }

            }catch (e: Exception){
                Log.i("TAG", "getGameConfig: $e")
            }
        }
    }

    /**
     * Blocks until the server replies or the 15 s timeouts expire, so it must run off the main
     * thread. It returns the body only for HTTP 200, throws for any other status, and disconnects
     * in every case.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun post(url: String, params: String): String {
        var connection: HttpURLConnection? = null
        try {
            // Headers must be set before connect, which is why the whole configuration sits in
            // this block.
            connection = (URL(url).openConnection() as HttpURLConnection).also {
                it.doInput = true
                it.doOutput = true
                it.useCaches = false
                it.connectTimeout = 15 * 1000
                it.readTimeout = 15 * 1000
                it.requestMethod = "POST"
                it.setRequestProperty("Content-Type", "application/json")
                it.setRequestProperty("Client-Debug", "1")
                val publicAppKey = getPublicAppKey()
                it.setRequestProperty("Public-App-Key", publicAppKey)
                val token = getToken()
                if(!token.isNullOrEmpty()) {
                    it.setRequestProperty("CLIENT-TOKEN", token)
                }
                // Masks the token as "***" in the log but prints the app key in full.
                Log.d("Http", "Client-Debug: 1 Public-App-Key: $publicAppKey CLIENT-TOKEN: ${if (token.isNullOrEmpty()) "" else "***"}")
                it.connect()
            }

            OutputStreamWriter(connection.outputStream, "utf-8").use {
                try {
                    it.write(params)
                    it.flush()
                } finally {
                    try {
                        it.close()
                    } catch (e: Exception) {}
                }
            }
            // Reading the status waits for the server reply to the body written above.
            val responseCode = connection.responseCode
            if(responseCode == 200){
                BufferedReader(InputStreamReader(connection.inputStream)).run {
                    try {
                        val builder = StringBuilder()
                        while (true) {
                            // readLine drops line breaks, so "{\n\"a\":1}" is returned as
                            // "{\"a\":1}", which still parses as JSON.
                            val line = readLine() ?: break
                            builder.append(line)
                        }
                        val result = builder.toString()
                        // Masks token values in the log, turning "token":"abc" into "token":"***".
                        Log.d("Http：", result.replace(Regex("(\"token\"\\s*:\\s*\")[^\"]*"), "$1***"))
                        return result
                    } finally {
                        try {
                            close()
                        } catch (e: Exception) {}
                    }
                }
            }
            else throw Exception("http request error")
        }
        catch (e: Exception){
            e.printStackTrace()
            // Rethrows after printing, so every coroutine caller still reaches its own catch.
            throw e
        }
        finally {
            if(connection != null) {
                try {
                    connection.disconnect()
                } catch (e: Exception){}
            }
        }
    }

    @JvmStatic
    fun sendVerifyCode(phone: String, success: (String)->Unit, error: (Exception)->Unit){
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val result = post("https://api.example/user/user/sendVerifyCode.do", JSONObject().put("phone", phone).toString())
                val jsonObject = JSONObject(result)
                val code = jsonObject.optString("code")
                // Any code other than "0", including a missing one, becomes an exception carrying
                // the raw reply, which goes to error.
                if (code != "0"){
                    throw Exception(result)
                }
                withContext(Dispatchers.Main) {
                    success.invoke(result)
                }
            }
            catch (e: Exception){
                withContext(Dispatchers.Main) {
                    error.invoke(e)
                }
            }
        }
    }

    //登录
    @JvmStatic
    fun login(phone: String, code: String, success: (String)->Unit, error: (Exception)->Unit){
        GlobalScope.launch(Dispatchers.IO) {

            try {
                // The token is saved before success runs, so requests started from the success
                // callback already carry CLIENT-TOKEN.
                val result = post("https://api.example/user/user/loginByPhoneCode.do", JSONObject().put("phone", phone).put("code", code).toString())
                val jsonObject = JSONObject(result)
                val resCode = jsonObject.optString("code")
                if (resCode == "0"){
                    // A reply with code "0" but no data.token throws here and is reported through
                    // error, with nothing saved.
                    saveToken(jsonObject.getJSONObject("data").getString("token"))
                }else{
                    throw Exception(result)
                }
                withContext(Dispatchers.Main) {
                    success.invoke(result)
                }
            }
            catch (e: Exception){
                withContext(Dispatchers.Main) {
                    error.invoke(e)
                }
            }
        }
    }

    //会员身份权益支付宝授权
    @JvmStatic
    fun isVipEquities(success: (Boolean)->Unit, error: (Exception)->Unit){
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val result = post("https://api.example/user/user/isAuthAliDeduciton.do", "{}")
                val jsonObject = JSONObject(result)
                val data = jsonObject.getJSONObject("data")
                // Only "1" maps to true; a missing data or auth field goes to error instead.
                val isVip = data.getString("auth")
                withContext(Dispatchers.Main) {
                    success.invoke(isVip=="1")
                }
            }
            catch (e: Exception){
                withContext(Dispatchers.Main) {
                    error.invoke(e)
                }
            }
        }
    }

    //展示会员引导页
    @JvmStatic
    fun isShowVip(type: String, success: (String)->Unit){
        // Any failure is swallowed, and success is simply never called.
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val result = post("https://api.example/user/user/isShowDeductionByAction.do", JSONObject().put("type", type).toString())
                val jsonObject = JSONObject(result)
                val data = jsonObject.getJSONObject("data")
                val isShow = data.getString("show")
                withContext(Dispatchers.Main) {
                    success.invoke(isShow)
                }
            }
            catch (e: Exception){
            }
        }
    }

    //是否提示授权
    @JvmStatic
    fun isAuthAliPay(success: (Boolean) -> Unit){
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val result = post("https://api.example/user/user/isGetWithdrawNewUserType.do", "{}")
                val jsonObject = JSONObject(result)
                val data = jsonObject.getJSONObject("data")
                val isShow = data.getString("withdrawNewUserType")
                withContext(Dispatchers.Main) {
                    // True only when withdrawNewUserType is exactly "-1"; a parse or network
                    // failure drops the callback.
                    success.invoke(isShow == "-1")
                }
            }
            catch (e: Exception){
            }
        }
    }

    //上报视频成功
    @JvmStatic
    fun reportVideo(){
        GlobalScope.launch(Dispatchers.IO) {

            try {
                // Sends a fixed body, and the reply is only logged.
                val result = post("https://api.example/answer/report/report.do", "{\"type\":\"video\"}")
               Log.i("333",result)
            }
            catch (e: Exception){
            }
        }
    }

    //app退款
    @JvmStatic
    fun refund(success: (String) -> Unit){
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val result = post("https://api.example/user/user/appRefund.do", "{}")
                val jsonObject = JSONObject(result)
                withContext(Dispatchers.Main) {
                    // An empty string signals code "0"; otherwise the server msg is passed on,
                    // itself "" when absent. Network or parse failures never call success.
                    val msg =
                        if (jsonObject.optString("code") == "0") {
                            ""
                        } else {
                            jsonObject.optString("msg")
                        }
                    success.invoke(msg)
                }

            }
            catch (e: Exception){
            }
        }
    }
}
