package com.quavador.gourd.http;

/**
 * The request's own headers, in the order they were added.
 */
public final class Headers {
    private final okhttp3.Headers headers;

    Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    public String name(int index) {
        return headers.name(index);
    }

    public String value(int index) {
        return headers.value(index);
    }
}
