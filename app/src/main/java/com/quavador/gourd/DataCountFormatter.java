package com.quavador.gourd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The log line that tells the server how many records of a logId were dropped from a full cache.
 */
class DataCountFormatter {
    static String format(int logId, int errorNum) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("logId", logId);
            jo.put("errorNum", errorNum);
            jo.put("timestamp", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
}
