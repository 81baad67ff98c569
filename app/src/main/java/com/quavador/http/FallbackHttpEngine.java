/*
 * Supplies one fallback engine, built at class load; getInstance returns that same object on each
 * call.
 */
package com.quavador.http;

/** The fallback HTTP engine. */
public final class FallbackHttpEngine implements HttpEngine {
    private static final FallbackHttpEngine INSTANCE = new FallbackHttpEngine();

    public static HttpEngine getInstance() {
        return INSTANCE;
    }
}
