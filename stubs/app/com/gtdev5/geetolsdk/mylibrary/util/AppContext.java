// Stand-in for the geetolsdk library (not served): where its helpers get the application without an init call.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.annotation.SuppressLint;
import android.app.Application;

/** The running Application, found through ActivityThread.currentApplication() as the app's AppInstance does. */
public final class AppContext {
    private AppContext() {
    }

    @SuppressLint("PrivateApi")
    public static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
