// Stand-in for the TopOn (com.anythink) ad SDK (not served): SDK set-up. Nothing is fetched: the stand-in
// serves its placeholder ads locally, so init only records the app id.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public final class ATSDK {
    private static final String TAG = "ATSDK";
    private static boolean logDebug;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        logDebug = debug;
    }

    public static void integrationChecking(Context context) {
        if (logDebug) Log.i(TAG, "integration check: stand-in SDK, no ad networks");
    }

    public static void setDetectionListener(ATDetectionResultCallback callback) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String appId, String appKey) {
        if (logDebug) Log.i(TAG, "init app " + appId);
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.deviceInfo("{\"android_id\":\"" + androidId + "\",\"model\":\"" + Build.MODEL + "\"}");
    }
}
