/*
 * Sends JSON POST requests through one shared OkHttp client and delivers the results on the main
 * thread. sendRequest builds the body, queues the call, and on a successful response first stores
 * side data chosen by requestType: login info, OSS data, update info, or a cleared login. It then
 * converts the body to the callback's mType. Every outcome is posted to the main-thread handler
 * through callbackFailure, callbackError or callbackSuccess, so listeners can update views. The
 * constructor is private, so the object is obtained through getInstance.
 */
package com.fensazo.dubtts.my.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.UpdateInfoHolder;
import com.gtdev5.geetolsdk.mylibrary.util.UserDataUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback.BaseCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtilsNew {

    /**
     * Created lazily by getInstance with a double null check, so one object is shared by all
     * callers.
     */
    private static HttpUtilsNew instance;
    private OkHttpClient client;
    private Gson gson;
    private Handler handler;

    //构造方法私有化
    private HttpUtilsNew() {
        try {
            client = new OkHttpClient();
            OkHttpClient okHttpClient = client.newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            gson = new Gson();
            // Bound to the main looper so each posted callback runs on the UI thread, whichever
            // OkHttp worker thread finished the call.
            handler = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在子线程中，不能更新UI，所以需要回调到主线程。
     */
    private void callbackFailure(final Request request, final BaseCallback callback, final Exception e) {
        handler.post(() -> callback.onFailure(request, e));
    }

    private void callbackError(final Response response, final BaseCallback callback, final Exception e) {
        // The status code is read inside the posted task, and e is null when the error is not
        // caused by an exception.
        handler.post(() -> callback.onError(response, response.code(), e));
    }

    private void callbackSuccess(final Response response, final Object obj, final BaseCallback<Object> callback) {
        handler.post(() -> callback.onSuccess(response, obj));
    }

    public static HttpUtilsNew getInstance() {
        if (instance == null) {
            synchronized (HttpUtilsNew.class) {
                if (instance == null) {
                    instance = new HttpUtilsNew();
                }
            }
        }
        return instance;
    }

    /**
     * Logs the URL and builds a POST with the JSON body and two fixed headers that are added to
     * every request.
     */
    private Request buildRequest(String url, Map<String, String> params) {
        Log.e("请求参数：", "url:" + url);

        Request request = new Request.Builder()
                .url(url)
                .post(buildRequestBody(params))
                .addHeader("Client-AppId", "YOUR_CLIENT_APP_ID")
                .addHeader("Client-Debug", "1")
                .build();
        return request;
    }

    /**
     * Copies only the keys username, password and app from params. Any other key is dropped, and a
     * key mapped to null is left out rather than written as JSON null. For example, {username=a,
     * token=t} becomes {"username":"a"}.
     */
    private RequestBody buildRequestBody(Map<String, String> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (params.get("username") != null) {
                jsonObject.put("username", params.get("username"));
            }
            if (params.get("password") != null) {
                jsonObject.put("password", params.get("password"));
            }
            if (params.get("app") != null) {
                jsonObject.put("app", params.get("app"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }


    /**
     * description: App网络请求
     */
    public void sendRequest(String url, Map<String, String> params, final BaseCallback callback,
                            final String requestType) {
        // Runs on the caller's thread before the request is queued, unlike the other callbacks,
        // which arrive through the handler.
        callback.onRequestBefore();
        Request request = buildRequest(url, params);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailure(call.request(), callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so the string is kept and reused for the
                        // side effects below and for the callback conversion.
                        String result = response.body().string();

                        // For login request types, a successful reply stores the user id, key and
                        // head image for later requests.
                        if (requestType.equals("pub_user_login") || requestType.equals("sms.userlogin")) {
                            LoginInfoBean loginInfoBean = JsonUtils.fromJson(result, LoginInfoBean.class);
                            if (loginInfoBean != null && loginInfoBean.isIssucc()) {
                                UserDataUtils.saveLoginInfo(
                                        loginInfoBean.getData().getUser_id(),
                                        loginInfoBean.getData().getUkey(),
                                        loginInfoBean.getData().getHeadimg());
                            }
                        } else if (requestType.equals("get_ali_oss")) {

                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                boolean issucc = jsonObject.getBoolean("issucc");
                                // The data string is saved only when issucc is true and data is
                                // non-empty. A missing field throws a JSONException, which is
                                // logged and does not stop the callback below.
                                if (issucc) {

                                    String data = jsonObject.getString("data");
                                    if (!TextUtils.isEmpty(data)) {
                                        UserDataUtils.saveAliOssData(data);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (requestType.equals("update")) {
                            UpdateBean updateBean = JsonUtils.fromJson(result, UpdateBean.class);
                            if (updateBean != null) {
                                UpdateInfoHolder.getInstance().saveUpdateInfo(updateBean);
                            }
                        } else if (requestType.equals("sms.statelogin")) {
                            ResultBean resultBean = JsonUtils.fromJson(result, ResultBean.class);
                            if (resultBean != null) {
                                // A failed login-state check clears the stored login by saving
                                // three empty strings.
                                if (!resultBean.isIssucc()) {
                                    UserDataUtils.saveLoginInfo("", "", "");
                                }
                            }
                        }

                        // String callbacks receive the raw body. Other types are parsed with Gson
                        // into mType, and a parse error is reported through onError instead of
                        // onSuccess.
                        if (callback.mType == String.class) {
                            callbackSuccess(response, result, callback);
                        } else {
                            try {
                                Object object = gson.fromJson(result, callback.mType);
                                callbackSuccess(response, object, callback);
                            } catch (JsonSyntaxException e) { // Json解析的错误
                                e.printStackTrace();
                                callbackError(response, callback, e);
                            }
                        }
                        // Returning here stops the fallback onError below from firing after a
                        // success or after a parse error that was already reported.
                        return;
                    } catch (Exception e) {
                        // Any other exception in the block, such as a failure reading the body,
                        // falls through to onError with a null exception.
                        e.printStackTrace();
                    }
                }
                // Reached for non-2xx responses and for unexpected exceptions above.
                callbackError(response, callback, null);

            }
        });
    }


    class MyInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // OkHttp requests cannot be changed, so a copy is built with the extra Client-AppId
            // header and passed down the chain.
            Request.Builder builder = chain.request().newBuilder()
                    .addHeader("Client-AppId", "123456");
            return chain.proceed(builder.build());
        }
    }
}
