// Stand-in for the geetolsdk library (not served): the parameters every backend call carries.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MapUtils {
    /** device (an id made once and kept in the preferences), app (the package name) and time (ms). */
    public static Map<String, String> getBaseMap() {
        Application app = AppContext.get();
        SpUtils sp = SpUtils.getInstance();
        String device = sp.getString("geetol_device");
        if (device.isEmpty()) {
            device = UUID.randomUUID().toString();
            sp.putString("geetol_device", device);
        }
        Map<String, String> map = new HashMap<>();
        map.put("device", device);
        map.put("app", app.getPackageName());
        map.put("time", String.valueOf(System.currentTimeMillis()));
        return map;
    }
}
