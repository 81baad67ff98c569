package com.quavador.cloudtts;

import android.os.Build;

/** The ids a cloud request names in its context. */
public final class DeviceInfo {
    /** The product id of the SDK's credentials; null (left out of the request) until set. */
    public static String productId;

    public static String getProductId() {
        return productId;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }
}
