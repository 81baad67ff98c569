/*
 * Serialises a resource path and a channel count to JSON, while toString() prints the raw fields
 * rather than the JSON.
 */
package speech.config;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalMdsConfig extends BaseConfig {
    private String resBinPath;
    private int channels;

    @Override
    public final JSONObject buildJson() {
        JSONObject object = new JSONObject();
        try {
            // There is no emptiness check here. org.json drops a key whose value is null, while an
            // empty string is written as it is.
            object.put("resBinPath", resBinPath);
            object.put("channels", channels);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public final String toString() {
        return "LocalMdsConfig{resBinPath='" + resBinPath + '\'' +
                ", channels=" + channels +
                '}';
    }

}
