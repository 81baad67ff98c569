package com.quavador.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
    /** Puts the value, dropping it (as org.json does for null) instead of throwing. */
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
