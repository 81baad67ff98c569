package com.quavador.http;

/** The primary HTTP engine. */
public final class lfor implements OooO0OO_2 {
    private static final lfor INSTANCE = new lfor();

    public static OooO0OO_2 OooO0OO() {
        return INSTANCE;
    }
}
