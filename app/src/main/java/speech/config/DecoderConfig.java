/*
 * Serialises the decoder resource paths and an optimization switch into a JSON object, adding each
 * path only when it is non-empty. Copying goes through the base shallow clone.
 */
package speech.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DecoderConfig extends BaseConfig {
    private String frontBin;
    private String backBin;
    private String dictPath;
    private boolean optimization = true;
    private static String FRONT_BIN_KEY = "frontBinPath";
    private static String BACK_BIN_KEY = "backBinPath";
    private static String DICT_PATH_KEY = "dictPath";
    private static String OPTIMIZATION_KEY = "optimization";
    private String userDict = null;

    @Override
    public final JSONObject buildJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(frontBin)) {
                jsonObject.put(FRONT_BIN_KEY, frontBin);
            }
            if (!TextUtils.isEmpty(backBin)) {
                jsonObject.put(BACK_BIN_KEY, backBin);
            }
            if (!TextUtils.isEmpty(dictPath)) {
                jsonObject.put(DICT_PATH_KEY, dictPath);
            }

            // Always written, as 1 or 0, so the default of true gives optimization=1 even when no
            // path is set.
            jsonObject.put(OPTIMIZATION_KEY, optimization ? 1 : 0);

            if (!TextUtils.isEmpty(userDict)) {
                jsonObject.put("userDict", userDict);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (DecoderConfig) super.cloneConfig();
    }

}
