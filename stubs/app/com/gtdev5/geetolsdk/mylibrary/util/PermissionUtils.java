// Stand-in for the geetolsdk library (not served): runtime permission helpers.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        /** Denied, and the system would still ask again. */
        void onUserHasAlreadyTurnedDown(String... permission);

        /** Denied with "don't ask again": only the settings page can grant them. */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    private static String[] denied(Activity activity, String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        }
        return out.toArray(new String[0]);
    }

    /** Asks for the permissions not granted yet; the answer goes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        String[] missing = denied(activity, permissions);
        if (missing.length > 0) ActivityCompat.requestPermissions(activity, missing, requestCode);
    }

    /** Runs callback at once when all are granted, else asks for them (requestCode as above). */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                          PermissionRequestSuccessCallBack callback) {
        if (denied(activity, permissions).length == 0) callback.onHasPermission();
        else requestPermissions(activity, permissions, requestCode);
    }

    public static void checkPermission(Activity activity, String[] permissions, PermissionCheckCallBack callback) {
        String[] missing = denied(activity, permissions);
        if (missing.length == 0) {
            callback.onHasPermission();
            return;
        }
        for (String p : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                callback.onUserHasAlreadyTurnedDown(missing);
                return;
            }
        }
        callback.onUserHasAlreadyTurnedDownAndDontAsk(missing);
    }

    /** Opens the system settings page of this app. */
    public static void openAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
