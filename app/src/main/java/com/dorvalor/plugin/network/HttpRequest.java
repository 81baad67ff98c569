/*
 * Fetches the encoded settings text from SdkConstants.serverUrl by sending a gzip-compressed JSON
 * body. It returns the trimmed answer as the result.
 */
package com.dorvalor.plugin.network;

import com.dorvalor.plugin.support.SdkConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the settings from SdkConstants.serverUrl; the answer is the encoded settings text.
 */
public final class HttpRequest extends BaseRequest {
    @Override
    protected String getUrl() {
        return SdkConstants.serverUrl;
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Tells the server that the body is gzip-compressed, which matches what getBody sends.
        headers.put("Content-Encoding", "gzip");
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }

    @Override
    protected byte[] getBody() {
        return compressGzip(buildRequestBody());
    }

    @Override
    protected Object parseResponse(String response) {
        // Whitespace around the answer is trimmed off before it is returned as the result.
        return response.trim();
    }

    /** The answer's body is wanted. */
    @Override
    public boolean wantsResponseBody() {
        return true;
    }
}
