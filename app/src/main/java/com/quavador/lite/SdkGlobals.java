package com.quavador.lite;

import android.content.Context;

/** Process-wide SDK state, set by whoever initialises the SDK. */
public final class SdkGlobals {
    public static Context context;
    public static int deviceMode;
    public static boolean maxVolumeMode;

    public static Context getContext() {
        return context;
    }
}
