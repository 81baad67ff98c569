/*
 * Wraps a single resource path as JSON. buildJson() gives an empty object until setResBinPath() is
 * called with a non-empty value, and toString() prints that JSON.
 */
package speech.config;

import android.text.TextUtils;

import com.quavador.common.JsonHelper;

import org.json.JSONObject;

public final class ResBinConfig extends BaseConfig {

    private JSONObject jsonObject;

    private String resBinPath;

    @Override
    public final JSONObject buildJson() {
        jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(resBinPath)) {
            JsonHelper.put(jsonObject, "resBinPath", resBinPath);
        }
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
