package com.fensazo.dubtts.readpackge.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar helpers.
 */
public final class StatusBarUtil {

    /**
     * Gives a dialog's window the status bar colour of its activity, with dark icons when
     * darkIcons is set and light ones otherwise.
     */
    public static void applyStatusBarStyle(Activity activity, Window window, boolean darkIcons) {
        if (activity == null || window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        window.setStatusBarColor(activity.getWindow().getStatusBarColor());
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
