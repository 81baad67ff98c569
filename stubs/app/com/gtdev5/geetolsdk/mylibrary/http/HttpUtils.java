// Stand-in for the geetolsdk library (not served): its client for the geetolsdk backend
// (base URL: preferences "common_url", else http://api.example/app/, then the method name).
package com.gtdev5.geetolsdk.mylibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.AppContext;
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.UpdateInfoHolder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import callback.BaseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs to the backend. The JSON answer is parsed into the callback's type (mType); every
 * callback but onRequestBefore runs on the main thread. The app's session token (preferences
 * "token_lib"/"token") goes along as CLIENT-TOKEN, so the backend knows the logged-in user.
 */
public class HttpUtils {
    public static final String DEFAULT_URL = "http://api.example/app/";
    private static final HttpUtils INSTANCE = new HttpUtils();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "geetol-fetch");
        t.setDaemon(true);
        return t;
    });

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /** The app's session token, "" when logged out. */
    public static String sessionToken() {
        return AppContext.get().getSharedPreferences("token_lib", Context.MODE_PRIVATE).getString("token", "");
    }

    private static String url(String method) {
        return SpUtils.getInstance().getString("common_url", DEFAULT_URL) + method;
    }

    private Request request(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        Request.Builder b = new Request.Builder().url(url).post(form.build());
        String token = sessionToken();
        if (!token.isEmpty()) b.header("CLIENT-TOKEN", token);
        return b.build();
    }

    @SuppressWarnings("unchecked")
    public void post(String url, Map<String, String> params, final BaseCallback callback) {
        callback.onRequestBefore();
        client.newCall(request(url, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(call.request(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        main.post(() -> callback.onError(response, response.code(), null));
                        return;
                    }
                    String body = response.body().string();
                    Object bean = callback.mType == String.class ? body : gson.fromJson(body, callback.mType);
                    if (bean instanceof UpdateBean && ((UpdateBean) bean).getIssucc()) {
                        UpdateInfoHolder.getInstance().saveUpdateInfo((UpdateBean) bean);
                    }
                    main.post(() -> callback.onSuccess(response, bean));
                } catch (Exception e) {
                    main.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }

    private void call(String method, Map<String, String> params, BaseCallback callback) {
        post(url(method), params, callback);
    }

    /** Registers this device (MapUtils' device id) with the backend. */
    public void registerDevice(BaseCallback callback) {
        call("pub_reg_device", MapUtils.getBaseMap(), callback);
    }

    /** The app info (UpdateBean: contract, VIP state, goods), also kept for UserDataUtils. */
    public void getUpdateInfo(BaseCallback callback) {
        call("update", MapUtils.getBaseMap(), callback);
    }

    /** Sends an SMS code to the phone; tpl names the message template, sign its signature ("" for the default). */
    public void sendSmsCode(String phone, String tpl, String sign, BaseCallback callback) {
        Map<String, String> map = MapUtils.getBaseMap();
        map.put("tel", phone);
        map.put("tpl", tpl);
        map.put("sign", sign);
        call("sms.send", map, callback);
    }

    /** Ends the feedback ticket. */
    public void endService(int id, BaseCallback callback) {
        Map<String, String> map = MapUtils.getBaseMap();
        map.put("id", String.valueOf(id));
        call("service.end", map, callback);
    }

    /** Replies on the feedback ticket; imgs holds base64 images, each followed by ",". */
    public void postReply(int id, String content, String imgs, BaseCallback callback) {
        Map<String, String> map = MapUtils.getBaseMap();
        map.put("id", String.valueOf(id));
        map.put("content", content);
        map.put("imgs", imgs);
        call("service.reply", map, callback);
    }

    /**
     * A call made for the library itself (settings it needs now): the answer as type, null when the
     * call fails. Blocks the caller; from the main thread the request runs on a worker.
     */
    public <T> T fetch(String method, Class<T> type) {
        String body = fetchBody(method);
        try {
            return body == null ? null : gson.fromJson(body, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** As fetch: the answer's "data" as JSON text, null when the call fails or is refused. */
    public String fetchData(String method) {
        String body = fetchBody(method);
        try {
            JsonObject o = body == null ? null : JsonParser.parseString(body).getAsJsonObject();
            JsonElement data = o == null ? null : o.get("data");
            return o != null && o.has("issucc") && o.get("issucc").getAsBoolean() && data != null && data.isJsonObject()
                    ? data.toString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String fetchBody(String method) {
        Request request = request(url(method), MapUtils.getBaseMap());
        try {
            return worker.submit(() -> {
                try (Response r = client.newCall(request).execute()) {
                    return r.isSuccessful() ? r.body().string() : null;
                }
            }).get();
        } catch (Exception e) {
            return null;
        }
    }
}
