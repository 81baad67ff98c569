package com.quavador.gourd.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * StringRequestBody
 *
 */
public class StringRequestBody implements RequestHook {

    private String content;

    @Override
    public void configure(HttpURLConnection connection) {
        // setContent must come first. The length counts bytes in the platform default charset, the
        // same encoding writeBody uses, so header and body agree.
        connection.addRequestProperty("Content-Length", "" + getContentLength());
    }

    @Override
    public void writeBody(OutputStream output) {
        try {
            output.write(content.getBytes());
        } catch (IOException ignored) {
        }
    }

    /**
     * Get body length
     * @return body content length
     */
    public long getContentLength() {
        return content.getBytes().length;
    }

    /**
     * Set body content
     * @param content request body content
     * @return this
     */
    public StringRequestBody setContent(String content) {
        this.content = content;
        return this;
    }
}
