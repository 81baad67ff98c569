/*
 * Supplies one primary engine, built at class load; getInstance returns that same object on each
 * call.
 */
package com.quavador.http;

/** The primary HTTP engine. */
public final class PrimaryHttpEngine implements HttpEngine {
    private static final PrimaryHttpEngine INSTANCE = new PrimaryHttpEngine();

    public static HttpEngine getInstance() {
        return INSTANCE;
    }
}
