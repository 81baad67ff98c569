/*
 * Base for HTTP requests: request hands this object to TaskExecutor as a PostTask, and subclasses
 * supply the URL, headers, body and parsing. Results are reported through the notify methods,
 * which do nothing while no callback is set. The static helpers gzip a string and open a response
 * stream, unwrapping gzip only when both the header and the first two bytes say so.
 * buildRequestBody wraps the encoded base device params with a version tag and a signature into
 * one JSON string.
 */
package com.dorvalor.plugin.network;

import android.content.Context;

import com.dorvalor.plugin.track.manager.SdkManager;
import com.dorvalor.plugin.support.ActionBuilder;
import com.dorvalor.plugin.support.DeviceInfo;
import com.dorvalor.plugin.support.SdkConstants;
import com.dorvalor.plugin.task.TaskExecutor;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public abstract class BaseRequest {

    /**
     * Overwritten by each request call, so a later call changes the callback that every notify on
     * this object reaches.
     */
    protected RequestCallback callback;

    /**
     * The callback is stored before the task is executed, so it is in place before the PostTask
     * runs.
     */
    public final void request(int code, RequestCallback callback) {
        this.callback = callback;
        PostTask task = new PostTask(this, code);
        TaskExecutor.getInstance().execute(task);
    }

    protected abstract String getUrl();

    protected abstract Map<String, String> getHeaders();

    protected abstract byte[] getBody();

    protected abstract Object parseResponse(String response);

    protected final void notifyResult(int code, Object data) {
        if (callback != null) {
            callback.onResult(code, data);
        }
    }

    protected final void notifyFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    protected final void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    public abstract boolean wantsResponseBody();

    /**
     * Null or empty input gives null rather than an empty gzip stream.
     */
    protected static byte[] compressGzip(String input) {
        if (input == null || input.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(input.getBytes("utf-8"));
            gzip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static InputStream openResponseStream(HttpURLConnection urlConnection) {
        if (urlConnection == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            // HttpURLConnection throws here on error statuses, leaving the stream null; in the
            // gzip branch that ends in a caught exception and null is returned.
            inputStream = urlConnection.getInputStream();
        } catch (Exception e) {
        }
        String encoding = urlConnection.getHeaderField("Content-Encoding");
        if ("gzip".equalsIgnoreCase(encoding)) {
            try {
                BufferedInputStream bis = new BufferedInputStream(inputStream);
                // mark and reset let GZIPInputStream read the two peeked bytes again.
                bis.mark(2);
                byte[] head = new byte[2];
                int result = bis.read(head);
                bis.reset();
                // only unwrap when the body really starts with the gzip magic bytes
                int headerValue = (head[1] & 0xff) << 8 | (head[0] & 0xff);
                // A gzip body starts 0x1f 0x8b, which read low byte first gives 0x8b1f, the value
                // of GZIP_MAGIC. A one-byte body leaves head[1] at 0 and never matches.
                if (result != -1 && headerValue == GZIPInputStream.GZIP_MAGIC) {
                    inputStream = new GZIPInputStream(bis);
                } else {
                    inputStream = bis;
                }
            } catch (Exception e) {
            }
        }
        return inputStream;
    }

    protected String buildRequestBody() {
        Map<String, Object> map = new HashMap<>();
        // The params are encoded once, so d1 and the signed text "d_version=1.0&d1=<encoded>" hold
        // the same string.
        String encodeData = SdkConstants.encode(buildBaseParams().toString());
        map.put("d_version", "1.0");
        map.put("d1", encodeData);
        map.put("d_sign", ActionBuilder.sign("d_version=" + "1.0" + "&d1=" + encodeData));
        map.put("pl_c", "2");
        Set<String> keys = map.keySet();
        JSONObject jsonObject = new JSONObject();
        try {
            // Every value is stored as a string, so pl_c becomes "2".
            for (String key : keys) {
                jsonObject.put(key, String.valueOf(map.get(key)));
            }
            return jsonObject.toString();
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
        }
        // Reached after an OutOfMemoryError or any other exception, so callers must handle a null
        // body.
        return null;
    }

    protected JSONObject buildBaseParams() {
        JSONObject params = new JSONObject();
        Context context = SdkManager.getInstance().getContext();
        try {
            params.put("platform", 1);
            params.put("os_vn", DeviceInfo.getOsVersion());
            params.put("os_vc", DeviceInfo.getOsApiLevel());
            params.put("package_name", DeviceInfo.getPackageName(context));
            params.put("app_vn", DeviceInfo.getVersionName(context));
            params.put("app_vc", DeviceInfo.getVersionCode(context));
            params.put("sdk_ver", "1.0.2");
            int areaTypeCode = SdkManager.getInstance().getAreaCode();
            params.put("area_type", areaTypeCode);
        } catch (Exception ex) {
        }
        return params;
    }

}
