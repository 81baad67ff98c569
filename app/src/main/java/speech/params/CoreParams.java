/*
 * Keeps a package-visible JSON map of default parameters, where setCoreType stores the coreType
 * key that BaseParams.getCoreType prefers over its own field.
 */
package speech.params;

import com.quavador.common.JSONUtil;

import org.json.JSONObject;

public abstract class CoreParams {
    // 默认参数集合
    JSONObject json = new JSONObject();

    public CoreParams() {
    }

    public final void init() {
    }

    protected final void setName(String name) {
    }

    protected final void setCoreType(String type) {
        JSONUtil.put(json, "coreType", type);
    }
}
