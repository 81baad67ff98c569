package com.fensazo.dubtts.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensazo.dubtts.base.CallbackListenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Helpers of the make and works screens. */
public class DubTtsUtils {
    private static final DubTtsUtils INSTANCE = new DubTtsUtils();

    public static DubTtsUtils get() {
        return INSTANCE;
    }

    /** How far the visible frame ends above the bottom of the view's window: the keyboard's height. */
    public int getMainHeigth(View view, Rect visible) {
        return Math.max(0, view.getRootView().getHeight() - visible.bottom);
    }

    public void setPrimaryClip(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * The local path of a work's background music, on the main thread: "" for none, a local path
     * as it is, and an online one (source and url of the work) fetched into the cache first.
     */
    public void findbackMusicPath(String source, Context context, String url, CallbackListenter callback) {
        if (url == null || !url.startsWith("http")) {
            callback.callback(url == null ? "" : url);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(new File(context.getCacheDir(), "music"), url.substring(url.lastIndexOf('/') + 1));
        new Thread(() -> {
            String path = file.getAbsolutePath();
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                Log.e("DubTtsUtils", "music " + source + " " + url, e);
                path = "";
            }
            String result = path;
            main.post(() -> callback.callback(result));
        }).start();
    }
}
