/*
 * Turns a decoded JSON configuration string into an SdkConfig holding a session id, a timeout, two
 * switches, two address strings, a map of rule records, the strings p1 to p8 with a string list,
 * and a set of TimedItem pairs. Parsing runs in two try blocks. A JSONException escaping either
 * block makes parse return null, while an unreadable rule block or rule entry is only skipped.
 * Absent keys fall back to an empty session id, a one-hour timeout and zero switches, and leave
 * the other fields null. The getters return the stored values and collections directly.
 */
package com.dorvalor.plugin.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import model.RuleRecord;
import model.TimedItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {

    private String sessionId; // "si"
    /**
     * Milliseconds, because ConfigManager adds it to System.currentTimeMillis values; 3600000 is
     * one hour.
     */
    private long timeout; // "scto"
    /**
     * Null when "tf" is absent; an empty map when "tf" is present but cannot be parsed as an
     * object.
     */
    private ConcurrentHashMap<String, RuleRecord> rules; // "tf"
    /**
     * Null unless "nl" holds a non-empty "notifications" array.
     */
    private List notifications;
    private String p1;
    private String p2;
    private String p3;
    private String p4;
    private String p5;
    private String p6;
    private String p8;
    private String p7;
    private int attSwitch;
    private String plstAddr; // "plst_addr"
    private String pltkAddr; // "pltk_addr"
    private int tSwitch;
    /**
     * Null unless "pil" is present; holds one TimedItem per key of that object.
     */
    private Set<TimedItem> pilList;

    public static SdkConfig parse(String configJson) {
        if (TextUtils.isEmpty(configJson)) {
            return null;
        } else {
            SdkConfig configResult = new SdkConfig();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(configJson);
                String sessionId;
                // isNull is true both for an absent key and for a JSON null value.
                if (jsonObject.isNull(ConfigKeys.sessionIdKey)) {
                    sessionId = "";
                } else {
                    sessionId = jsonObject.optString(ConfigKeys.sessionIdKey);
                }

                configResult.sessionId = sessionId;
                if (jsonObject.isNull(ConfigKeys.timeoutKey)) {
                    configResult.timeout = 3600000L;
                } else {
                    // For example, "scto": 600000 gives a ten-minute lifetime, while a non-numeric
                    // value makes optInt return 0, so the config counts as expired at once.
                    configResult.timeout = (long) jsonObject.optInt(ConfigKeys.timeoutKey);
                }

                if (jsonObject.isNull(ConfigKeys.attSwitchKey)) {
                    configResult.attSwitch = 0;
                } else {
                    configResult.attSwitch = jsonObject.optInt(ConfigKeys.attSwitchKey);
                }

                if (!jsonObject.isNull(ConfigKeys.plstAddrKey)) {
                    configResult.plstAddr = jsonObject.optString(ConfigKeys.plstAddrKey);
                }

                if (!jsonObject.isNull(ConfigKeys.pltkAddrKey)) {
                    configResult.pltkAddr = jsonObject.optString(ConfigKeys.pltkAddrKey);
                }

                if (!jsonObject.isNull(ConfigKeys.cnPlstAddrKey)) {
                    jsonObject.optString(ConfigKeys.cnPlstAddrKey);
                }

                if (!jsonObject.isNull(ConfigKeys.cnPltkAddrKey)) {
                    jsonObject.optString(ConfigKeys.cnPltkAddrKey);
                }

                if (!jsonObject.isNull(ConfigKeys.rulesKey)) {
                    // optString returns the nested object's JSON text, which is parsed again just
                    // below.
                    String rules = jsonObject.optString(ConfigKeys.rulesKey);
                    ConcurrentHashMap<String, RuleRecord> ruleRecords = new ConcurrentHashMap();

                    // If the rules text is not a JSON object, the map stays empty,
                    // configResult.rules is still set, and parsing goes on.
                    try {
                        JSONObject rulesJson = new JSONObject(rules);
                        Iterator keyIterator = rulesJson.keys();

                        while (keyIterator.hasNext()) {
                            // Per-entry guard: an entry that is not an object makes ruleJson null,
                            // and that entry alone is skipped.
                            try {
                                // The key is taken before anything can throw, so a bad entry still
                                // advances the iterator and the loop cannot repeat it.
                                String ruleId = (String) keyIterator.next();
                                RuleRecord record = new RuleRecord();

                                JSONObject ruleJson = rulesJson.optJSONObject(ruleId);
                                record.summary = ruleJson.optString("pml");
                                record.url = ruleJson.optString("uu");
                                record.cnUrl = ruleJson.optString("cn_uu");
                                record.count = ruleJson.optInt("dmin");
                                record.size = ruleJson.optInt("dmax");
                                // "p_s" is read as text and parsed as a JSON array; text that is
                                // not an array throws and drops the whole entry.
                                if (ruleJson.has("p_s")) {
                                    String pagesJson = ruleJson.optString("p_s");
                                    if (!TextUtils.isEmpty(pagesJson)) {
                                        record.pages = new JSONArray(ruleJson.optString("p_s"));
                                    }
                                }

                                // The record is added only after every field is read, so the map
                                // never holds a half-filled entry.
                                ruleRecords.put(ruleId, record);
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    configResult.rules = ruleRecords;
                }
            } catch (JSONException e) {
                return null;
            }

            // Unlike the rules, an "nl" or "pil" value that is not valid JSON makes the whole
            // parse return null.
            try {
                if (!jsonObject.isNull(ConfigKeys.notificationsKey)) {
                    String nd = jsonObject.optString(ConfigKeys.notificationsKey);
                    JSONObject ndJo = new JSONObject(nd);
                    configResult.p1 = ndJo.optString("p1");
                    configResult.p2 = ndJo.optString("p2");
                    configResult.p3 = ndJo.optString("p3");
                    configResult.p4 = ndJo.optString("p4");
                    configResult.p5 = ndJo.optString("p5");
                    configResult.p6 = ndJo.optString("p6");
                    configResult.p7 = ndJo.optString("p7");
                    configResult.p8 = ndJo.optString("p8");
                    if (!ndJo.isNull("notifications")) {
                        JSONArray jaSkiped = new JSONArray(ndJo.optString("notifications"));
                        int len = jaSkiped.length();
                        // An empty array leaves notifications null instead of holding an empty
                        // list.
                        if (len > 0) {
                            List skipedList = new ArrayList(len);
                            for (int i = 0; i < len; i++) {
                                skipedList.add(jaSkiped.optString(i));
                            }
                            configResult.notifications = skipedList;
                        }
                    }
                }

                if (jsonObject.isNull(ConfigKeys.tSwitchKey)) {
                    configResult.tSwitch = 0;
                } else {
                    configResult.tSwitch = jsonObject.optInt(ConfigKeys.tSwitchKey);
                }

                if (!jsonObject.isNull(ConfigKeys.pilKey)) {
                    String pilText = jsonObject.optString(ConfigKeys.pilKey);
                    JSONObject pilJson = new JSONObject(pilText);
                    Iterator keys = pilJson.keys();
                    HashSet idMap = new HashSet();

                    while (keys.hasNext()) {
                        TimedItem item = new TimedItem();
                        // Each key becomes the item's id, and its value is stored as text.
                        String id = item.id = (String) keys.next();
                        item.value = pilJson.optString(id);
                        idMap.add(item);
                    }
                    configResult.pilList = idMap;
                }
            } catch (JSONException e) {
                return null;
            }
            return configResult;
        }
    }

    public final String getP3() {
        return this.p3;
    }

    public final int getAttSwitch() {
        return this.attSwitch;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final ConcurrentHashMap<String, RuleRecord> getRules() {
        return this.rules;
    }

    public final List<String> getNotifications() {
        return this.notifications;
    }

    public final String getP1() {
        return this.p1;
    }

    public final String getP2() {
        return this.p2;
    }

    public final String getP4() {
        return this.p4;
    }

    public final String getP5() {
        return this.p5;
    }

    public final String getP6() {
        return this.p6;
    }

    public final String getP8() {
        return this.p8;
    }

    public final String getP7() {
        return this.p7;
    }

    public final int getTSwitch() {
        return this.tSwitch;
    }

    public final Set<TimedItem> getPilList() {
        return this.pilList;
    }

    public final String getPltkAddr() {
        return this.pltkAddr;
    }

    public final String getPlstAddr() {
        return this.plstAddr;
    }


    /**
     * JSON key names read by parse.
     */
    static final class ConfigKeys {
        private static String sessionIdKey = "si";
        private static String timeoutKey = "scto";
        private static String rulesKey = "tf";
        private static String notificationsKey = "nl";
        private static String tSwitchKey = "t_sw";
        private static String pilKey = "pil";
        private static String attSwitchKey = "att_sw";
        private static String plstAddrKey = "plst_addr";
        private static String pltkAddrKey = "pltk_addr";
        private static String cnPlstAddrKey = "cn_plst_addr";
        private static String cnPltkAddrKey = "cn_pltk_addr";
    }
}
