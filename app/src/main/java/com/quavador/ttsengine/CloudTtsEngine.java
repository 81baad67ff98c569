/*
 * Synthesises speech over HTTP. start cancels any earlier request and POSTs the params' JSON to
 * their server. On OkHttp's callback thread it then streams the answer body to the callback in
 * 3200-byte chunks, then a shorter last chunk, then an empty end marker. Errors come from the
 * network or from a non-success status. A cancelled call reports nothing more.
 */
package com.quavador.ttsengine;

import com.quavador.AIError;

import speech.params.CloudTtsParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HTTP client of the cloud TTS server: POSTs CloudTtsParams.toRequestJson() to its server URL
 * and hands the answer's audio to the callback in chunks, then an empty chunk. A cancelled request
 * reports nothing more.
 */
public final class CloudTtsEngine {
    private static final int CHUNK_SIZE = 3200;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient client = new OkHttpClient();
    private Call current;

    public void init(JSONObject config) {
        // Without a timeout key, both the connect and the read timeout are 10000 ms.
        int timeout = config.optInt("timeout", 10000);
        client = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    public synchronized void start(CloudTtsParams params, final CloudTtsEngineCallback callback) {
        // Only one request is in flight: the previous call is cancelled, so its callbacks see
        // isCanceled and stay silent.
        cancel();
        current = client.newCall(new Request.Builder().url(params.getServer())
                .post(RequestBody.create(JSON, params.toRequestJson())).build());
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    callback.onError(new AIError(AIError.ERR_NETWORK, "网络错误: " + e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        callback.onError(serverError(response.code(), response.body().string()));
                        return;
                    }
                    InputStream in = response.body().byteStream();
                    byte[] buffer = new byte[CHUNK_SIZE];
                    int filled = 0;
                    // A read may return fewer bytes than asked, so reading at offset filled makes
                    // every chunk exactly CHUNK_SIZE; for example, a read of 2000 bytes and then
                    // one of up to 1200 make one 3200-byte chunk.
                    for (int n; (n = in.read(buffer, filled, buffer.length - filled)) != -1 && !call.isCanceled(); ) {
                        filled += n;
                        if (filled == buffer.length) {
                            callback.onAudio(Arrays.copyOf(buffer, filled), filled);
                            filled = 0;
                        }
                    }
                    // A cancel stops before the tail and the end marker, so the caller gets no end
                    // marker after cancelling.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (filled > 0) {
                        callback.onAudio(Arrays.copyOf(buffer, filled), filled);
                    }
                    callback.onAudio(new byte[0], 0);
                } catch (IOException e) {
                    // A stream error is reported like a network failure, and is also silenced if
                    // the call was cancelled.
                    onFailure(call, e);
                } finally {
                    // Closing in finally frees the connection on every path, including the early
                    // error return.
                    response.close();
                }
            }
        });
    }

    public synchronized void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    public void release() {
        cancel();
    }

    /** The server's {"errId", "error"} answer, or the HTTP status and body. */
    private static AIError serverError(int code, String text) {
        // A missing field falls back to the HTTP status or the raw body; a body that is not JSON
        // keeps both as they are.
        try {
            JSONObject json = new JSONObject(text);
            return new AIError(json.optInt("errId", code), json.optString("error", text));
        } catch (JSONException e) {
            return new AIError(code, text);
        }
    }
}
