package com.quavador.lite;

/** Defaults for DUILiteConfig. */
public final class SdkDefaults {
    /** Milliseconds. */
    public static final int AUTH_TIMEOUT = 5000;
    public static final int CACHE_UPLOAD_MAX_NUMBER = 100;
    /** 0: no CPU affinity. */
    public static final int THREAD_AFFINITY = 0;
}
