/*
 * Every public call builds a request body and hands it to done or list, which both go through
 * post. post sends the body as JSON on a new thread. When the answer's code is 0 it posts the
 * answer's "data" element to the main looper; otherwise it posts a message to onError. done
 * ignores the data and calls onSuccess(). list reads the "list" member of the data into a List of
 * the given class with the one shared Gson. The Handler and Gson are shared by every request.
 */
package com.fensazo.dubtts.utils;

import android.os.Handler;
import android.os.Looper;

import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.readpackge.utils.HttpManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The works and resource calls of the app's backend (/user/product/*.do, /user/resource/*.do),
 * sent through HttpManager.post with the session. Callbacks arrive on the main thread.
 */
public class HttpDefine {
    /**
     * Paths are appended to this base, so "product/getProductList.do" is sent to the base followed
     * by that path.
     */
    private static final String URL = "http://api.example/user/";
    private static final HttpDefine INSTANCE = new HttpDefine();
    /**
     * Both success and error callbacks are posted through this main-looper Handler, so callers can
     * touch views in them.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public interface CallbackListenter {
        void onSuccess();

        void onError(String msg);
    }

    public interface CallbackListenter_data<T> {
        void onSuccess(List<T> data);

        void onError(String msg);
    }

    /**
     * Receives the "data" element of a successful answer; done drops it and list reads its "list"
     * member.
     */
    private interface Answer {
        void onData(JsonElement data);
    }

    public static HttpDefine get() {
        return INSTANCE;
    }

    /** type "0": my works (session), "1": the samples. */
    public void getProductList(CallbackListenter_data<ProductBean> callback, String type) {
        list("product/getProductList.do", Collections.singletonMap("type", type), ProductBean.class, callback);
    }

    public void deleteProduct(String uuid, CallbackListenter callback) {
        done("product/deleteProduct.do", Collections.singletonMap("uuid", uuid), callback);
    }

    public void deleteProductAll(List<String> uuids, CallbackListenter callback) {
        // Gson writes the list as a JSON array, e.g. {"uuids":["a","b"]}.
        done("product/deleteProductAll.do", Collections.singletonMap("uuids", uuids), callback);
    }

    public void updateProductName(String uuid, String name, CallbackListenter callback) {
        // LinkedHashMap keeps the JSON keys in the order they are put.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("uuid", uuid);
        body.put("opus_name", name);
        done("product/updateProductName.do", body, callback);
    }

    public void uploadProduct(String narrators, String music_name, String music_source, String music_url,
                              String speed, String text, String mp3_url, String voice_sound, String music_sound,
                              String play_delay, String music_duration, String img_url, String narrators1,
                              CallbackListenter callback) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("narrators", narrators);
        body.put("music_name", music_name);
        body.put("music_source", music_source);
        body.put("music_url", music_url);
        body.put("speed", speed);
        body.put("text", text);
        body.put("mp3_url", mp3_url);
        body.put("voice_sound", voice_sound);
        body.put("music_sound", music_sound);
        body.put("play_delay", play_delay);
        body.put("music_duration", music_duration);
        body.put("img_url", img_url);
        body.put("narrators1", narrators1);
        done("product/uploadProduct.do", body, callback);
    }

    /**
     * A resource list: route getSpeakerTabs, getMusicTabs or getTextTabs (value null), or
     * getSpeakerList, getMusicList or getTextList with the tab's value.
     */
    public <T> void getResourceList(String route, String value, Class<T> type, CallbackListenter_data<T> callback) {
        // A null value sends an empty JSON object "{}", otherwise {"value": value}.
        list("resource/" + route + ".do", value == null ? Collections.emptyMap() : Collections.singletonMap("value", value),
                type, callback);
    }

    private void done(String path, Object body, CallbackListenter callback) {
        post(path, body, data -> callback.onSuccess(), callback::onError);
    }

    private <T> void list(String path, Object body, Class<T> type, CallbackListenter_data<T> callback) {
        // T is erased at runtime, so TypeToken.getParameterized builds List<type> from the Class.
        // For example, ProductBean.class parses "list" as List<ProductBean>.
        post(path, body, data -> callback.onSuccess(
                gson.fromJson(data.getAsJsonObject().get("list"), TypeToken.getParameterized(List.class, type).getType())),
                callback::onError);
    }

    private void post(String path, Object body, Answer answer, ErrorAnswer error) {
        new Thread(() -> {
            String msg;
            try {
                // Any exception while sending or parsing lands in the catch below and becomes an
                // onError, including a missing "code" member.
                JsonObject json = JsonParser.parseString(HttpManager.post(URL + path, gson.toJson(body))).getAsJsonObject();
                // getAsString gives "0" for both the string "0" and the number 0, so either counts
                // as success.
                if ("0".equals(json.get("code").getAsString())) {
                    main.post(() -> answer.onData(json.get("data")));
                    // Returning here skips the error post below, so exactly one callback is posted
                    // per request.
                    return;
                }
                // The failure message is "msg" when present, else the code itself; e.g.
                // {"code":"3"} reports "3".
                msg = json.has("msg") ? json.get("msg").getAsString() : json.get("code").getAsString();
            } catch (Exception e) {
                // String.valueOf turns an exception without a message into the text "null" instead
                // of passing null.
                msg = String.valueOf(e.getMessage());
            }
            // The lambda needs an effectively final copy, because msg is assigned on two paths.
            String message = msg;
            main.post(() -> error.onError(message));
        }).start();
    }

    private interface ErrorAnswer {
        void onError(String msg);
    }
}
