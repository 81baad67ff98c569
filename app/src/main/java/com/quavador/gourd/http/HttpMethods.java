package com.quavador.gourd.http;

import okhttp3.internal.http.HttpMethod;

/**
 * Which HTTP methods carry a request body.
 */
public final class HttpMethods {
    private HttpMethods() {
    }

    public static boolean permitsRequestBody(String method) {
        return HttpMethod.permitsRequestBody(method);
    }
}
