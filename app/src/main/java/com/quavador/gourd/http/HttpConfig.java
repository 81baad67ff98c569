/*
 * Builds the uploader's endpoint URLs with OkHttp's HttpUrl, which encodes each query value.
 * getInitUrl tags the fixed config URL with the request's productId when it has one. The instance
 * methods append one path segment to a caller-given base and add logId and, if set, productId.
 */
package com.quavador.gourd.http;

import com.quavador.gourd.ConfigRequest;

import okhttp3.HttpUrl;

/**
 * The uploader's URLs: data, log and file uploads under the configured base URL, each tagged with
 * the logId and productId, and the fixed config URL.
 */
public class HttpConfig {
    static final String INIT_URL = "https://log.example/config";

    private final int logId;
    private final String productId;

    public HttpConfig(int logId, String productId) {
        this.logId = logId;
        this.productId = productId;
    }

    public static String getInitUrl(ConfigRequest request) {
        HttpUrl.Builder url = HttpUrl.get(INIT_URL).newBuilder();
        if (request.getProductId() != null) {
            url.addQueryParameter("productId", request.getProductId());
        }
        return url.build().toString();
    }

    private String url(String base, String path) {
        // Example: base ".../api", logId 7 and productId null give ".../api/data?logId=7" from
        // getDataUrl. HttpUrl.get throws IllegalArgumentException if base is not an http or https
        // URL.
        HttpUrl.Builder url = HttpUrl.get(base).newBuilder().addPathSegment(path)
                .addQueryParameter("logId", String.valueOf(logId));
        if (productId != null) {
            url.addQueryParameter("productId", productId);
        }
        return url.build().toString();
    }

    public String getLogUrl(String base) {
        return url(base, "log");
    }

    public String getDataUrl(String base) {
        return url(base, "data");
    }

    public String getSeedUrl(String base) {
        return url(base, "file");
    }
}
