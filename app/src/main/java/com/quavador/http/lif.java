package com.quavador.http;

/** The fallback HTTP engine. */
public final class lif implements OooO0OO_2 {
    private static final lif INSTANCE = new lif();

    public static OooO0OO_2 OooO0OO() {
        return INSTANCE;
    }
}
