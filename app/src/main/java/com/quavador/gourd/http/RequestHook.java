/*
 * Lets a request adjust its connection, then write its body.
 */
package com.quavador.gourd.http;

import java.io.OutputStream;
import java.net.HttpURLConnection;

public interface RequestHook {
    void configure(HttpURLConnection connection);
    void writeBody(OutputStream outputStream);
}
