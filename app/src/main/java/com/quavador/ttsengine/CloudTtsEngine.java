package com.quavador.ttsengine;

import com.quavador.AIError;

import speech.params.CloudTtsParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HTTP client of the cloud TTS server: POSTs CloudTtsParams.toRequestJson() to its server URL
 * on a thread of its own and hands the answer's audio to the callback in chunks, then an empty
 * chunk. A cancelled request reports nothing more.
 */
public final class CloudTtsEngine {
    private static final int CHUNK_SIZE = 3200;
    private int timeout = 10000;
    private Request current;

    public void init(JSONObject config) {
        timeout = config.optInt("timeout", timeout);
    }

    public synchronized void start(CloudTtsParams params, CloudTtsEngineCallback callback) {
        cancel();
        current = new Request(params.getServer(), params.toRequestJson(), callback, timeout);
        new Thread(current, "CloudTtsEngine").start();
    }

    public synchronized void cancel() {
        if (current != null) {
            current.canceled = true;
            current = null;
        }
    }

    public void release() {
        cancel();
    }

    private static final class Request implements Runnable {
        private final String url;
        private final String body;
        private final CloudTtsEngineCallback callback;
        private final int timeout;
        volatile boolean canceled;

        Request(String url, String body, CloudTtsEngineCallback callback, int timeout) {
            this.url = url;
            this.body = body;
            this.callback = callback;
            this.timeout = timeout;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    String text = readAll(connection.getErrorStream());
                    if (!canceled) {
                        callback.onError(serverError(code, text));
                    }
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[CHUNK_SIZE];
                    int filled = 0;
                    for (int n; (n = in.read(buffer, filled, buffer.length - filled)) != -1 && !canceled; ) {
                        filled += n;
                        if (filled == buffer.length) {
                            callback.onAudio(Arrays.copyOf(buffer, filled), filled);
                            filled = 0;
                        }
                    }
                    if (canceled) {
                        return;
                    }
                    if (filled > 0) {
                        callback.onAudio(Arrays.copyOf(buffer, filled), filled);
                    }
                    callback.onAudio(new byte[0], 0);
                }
            } catch (IOException | RuntimeException e) {
                if (!canceled) {
                    callback.onError(new AIError(AIError.ERR_NETWORK, "网络错误: " + e));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /** The server's {"errId", "error"} answer, or the HTTP status and body. */
        private static AIError serverError(int code, String text) {
            try {
                JSONObject json = new JSONObject(text);
                return new AIError(json.optInt("errId", code), json.optString("error", text));
            } catch (JSONException e) {
                return new AIError(code, text);
            }
        }

        private static String readAll(InputStream in) throws IOException {
            if (in == null) {
                return "";
            }
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        }
    }
}
