// Stand-in for the geetolsdk library (not served): its toast helper. ToastUtil is the same class under
// another name.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a toast from any thread: at once on the main thread, else posted to it. */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void toast(final String msg, final int duration) {
        Runnable show = () -> Toast.makeText(AppContext.get(), msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else MAIN.post(show);
    }

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showHint(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }
}
