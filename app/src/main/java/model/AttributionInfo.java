/*
 * Holds attribution fields and turns them into a JSON object with short keys.
 */
package model;

import org.json.JSONObject;

public final class AttributionInfo {

    public int platform;

    public String version;

    public String info;

    /**
     * If any put throws, null is returned instead of a partial object.
     */
    public final JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("att_pl", platform);
            object.put("att_ver", version);
            object.put("att_inf", info);
            return object;
        } catch (Exception e) {
            return null;
        }
    }
}
