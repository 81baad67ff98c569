/*
 * Answers network questions for the uploader using a context stored by init: whether the active
 * network is connected, a coarse label for its kind, the operator name and a local IP address.
 * Before init the context is null, and activeInfo and getMno catch the resulting exception. So
 * isNetworkConnected gives false, getNetworkType gives "NETWORK_NO" and getMno gives "".
 * getIpAddress needs no context.
 */
package com.quavador.gourd.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state for the uploader: connectivity, network type, operator and local address.
 */
public class NetworkUtils {
    private static Context context;

    public static void init(Context ctx) {
        // Prefers the application context, so the static field holds that long-lived context
        // instead of the one passed in.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    private static NetworkInfo activeInfo() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // null when no network is active; any thrown exception also gives null, which callers
            // read as offline.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /** "NETWORK_WIFI", "NETWORK_2G", "NETWORK_3G", "NETWORK_4G", else "NETWORK_UNKNOWN" or "NETWORK_NO". */
    public static String getNetworkType() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected()) {
            return "NETWORK_NO";
        }
        // Wi-Fi is tested first; any other non-mobile type, such as Ethernet, is
        // "NETWORK_UNKNOWN".
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "NETWORK_WIFI";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "NETWORK_UNKNOWN";
        }
        // Maps the mobile subtype to a generation: HSPA gives "NETWORK_3G" and LTE gives
        // "NETWORK_4G". Subtypes not listed, such as NETWORK_TYPE_NR, fall to "NETWORK_UNKNOWN".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "NETWORK_2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "NETWORK_3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "NETWORK_4G";
            default:
                return "NETWORK_UNKNOWN";
        }
    }

    /** The mobile operator's name, "" when unknown. */
    public static String getMno() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The name itself can be "" when no operator is registered, the same as the failure
            // value.
            return tm == null ? "" : tm.getNetworkOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    /** The first non-loopback address of the wanted family, "" when there is none. */
    public static String getIpAddress(boolean ipv4) {
        try {
            // Returns the first match in enumeration order, so with several interfaces that order
            // decides the result. If getNetworkInterfaces returns null, Collections.list throws
            // and the catch yields "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && (ipv4 ? addr instanceof Inet4Address : addr instanceof Inet6Address)) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
