/*
 * Serialises voice-activity settings to JSON: an optional resource path, the pause time (300 by
 * default) and the full-mode switch as 1 or 0. toString() prints a freshly built copy.
 */
package speech.config;

import android.text.TextUtils;

import com.quavador.common.JsonHelper;

import org.json.JSONObject;

public final class VadConfig extends BaseConfig {

    private int pauseTime = 300;
    private JSONObject jsonObject;
    private boolean fullMode = false;

    private String resBinPath;

    @Override
    public final JSONObject buildJson() {
        jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(resBinPath)) {
            JsonHelper.put(jsonObject, "resBinPath", resBinPath);
        }
        // pauseTime and fullMode are always present, even when resBinPath is left out.
        JsonHelper.put(jsonObject, "pauseTime", pauseTime);
        JsonHelper.put(jsonObject, "fullMode", fullMode ? 1 : 0);
        return jsonObject;
    }

    @Override
    public final String toString() {
        return buildJson().toString();
    }

    public final void setResBinPath(String resBinPath) {
        this.resBinPath = resBinPath;
    }

}
