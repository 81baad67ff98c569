/*
 * Holds one HTTP answer. The body stream is drained, closed and decoded on the first getBody call,
 * and the text is cached so later calls return it without reading again.
 */
package com.quavador.gourd.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Status, body stream and headers of an answer. The body is read once, as UTF-8 text.
 */
public class HttpResponse {
    private final int statusCode;
    private final InputStream in;
    private final Map<String, List<String>> headers;
    private String body;

    public HttpResponse(int statusCode, InputStream in, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.in = in;
        this.headers = headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Synchronized so concurrent callers can't both drain the stream; a null stream yields an
     * empty string.
     */
    public synchronized String getBody() throws IOException {
        if (body == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    // Closed even when a read throws; in that case the exception propagates and
                    // nothing is cached.
                    in.close();
                }
            }
            body = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        return body;
    }
}
