/*
 * Describes one HTTP call whose fields are all final. A Builder collects the URL, optional headers
 * in order, a timeout (15000 ms unless changed) and, through post, a body hook, and build copies
 * them in. Without post the method stays GET and the hook stays null.
 */
package com.quavador.gourd.http;

import java.net.URL;

import okhttp3.HttpUrl;

/**
 * An HTTP request: URL, method, timeout (ms), headers and the hook that writes the body.
 */
public final class Request {
    private final Url url;
    private final String method;
    private final int timeout;
    private final Headers headers;
    private final RequestHook requestHook;

    private Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.timeout = builder.timeout;
        // build() on OkHttp's Headers.Builder makes a separate Headers object, so addHeader calls
        // on the builder after this don't reach the request.
        this.headers = new Headers(builder.headers.build());
        this.requestHook = builder.hook;
    }

    public Url url() {
        return url;
    }

    public String method() {
        return method;
    }

    public int timeout() {
        return timeout;
    }

    public Headers headers() {
        return headers;
    }

    public RequestHook requestHook() {
        return requestHook;
    }

    /** A parsed http or https URL. */
    public static final class Url {
        private final HttpUrl url;

        Url(String url) {
            // HttpUrl.get throws IllegalArgumentException for a string that isn't a well-formed
            // http or https URL, so a bad address fails already in Builder.url.
            this.url = HttpUrl.get(url);
        }

        public URL toUrl() {
            return url.url();
        }
    }

    public static final class Builder {
        private Url url;
        private String method = "GET";
        private Object tag;
        private int timeout = 15000;
        private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
        private RequestHook hook;

        public Builder url(String url) {
            this.url = new Url(url);
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder timeOut(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public Builder post(RequestHook hook) {
            this.method = "POST";
            this.hook = hook;
            return this;
        }

        public Request build() {
            // The URL is the only value without a default, so it alone is checked.
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
