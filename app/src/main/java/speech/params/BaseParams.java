/*
 * Common request parameters shared by the module classes: context strings, an audio section and a
 * few mode flags, serialized by toJson(), which several subclasses replace with their own layout.
 */
package speech.params;

import com.quavador.common.JSONUtil;
import com.quavador.lite.RecordConfig;

import org.json.JSONObject;

/**
 * 模块公共参数类。
 */
public class BaseParams extends CoreParams implements Cloneable {
    /**
     * Static, so the name set in the constructor is this class's canonical name even for
     * subclasses, until a subclass renames itself.
     */
    public static final String CORE_TYPE = BaseParams.class.getCanonicalName();
    private String coreType;
    private boolean asyncMode = false;
    private boolean audioEnabled = true; // 是否附带音频参数
    private boolean realtime = false;
    // 上下文
    private String userId = ""; // 用户ID
    private String deviceName = ""; // 设备名称
    private String productId = ""; // 产品ID
    private String sdkName = ""; // SDK名称
    private int timeout = 5000;
    // --- audio ---
    private AudioParams audio = new AudioParams(); // 音频参数
    private String recordId = "";

    public BaseParams() {
        setName(CORE_TYPE);
    }

    public JSONObject toJson() {
        JSONObject ret = new JSONObject();
        // context
        if (audioEnabled) {
            // When audioEnabled, the same AudioParams object is put twice, at the top level and
            // inside request.
            JSONUtil.put(ret, "audio", audio.getJson()); // 音频参数
        }
        JSONObject context = new JSONObject();
        JSONUtil.put(context, "productId", productId); // 商品ID
        JSONUtil.put(context, "userId", userId); // 用户ID
        JSONUtil.put(context, "deviceName", deviceName); // 设备名称
        JSONUtil.put(context, "sdkName", ""); // SDK信息
        // Context and request are stored as JSON text rather than nested objects, so a reader must
        // parse those two values again.
        JSONUtil.put(ret, "context", context.toString());
        // request
        JSONObject request = new JSONObject();
        if (audioEnabled) {
            JSONUtil.put(request, "audio", audio.getJson()); // 音频参数
        }
        JSONUtil.put(ret, "request", request.toString());
        // parameters
        JSONUtil.put(ret, "recordId", recordId);
        return ret;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final boolean isRealtime() {
        return realtime;
    }

    public final RecordConfig getEngineConfig() {
        return audio.getEngineConfig();
    }

    public final boolean isAsyncMode() {
        return asyncMode;
    }

    public final void setMode(int mode) {
    }

    public final void setLevel(int level) {
    }

    public final String getCoreType() {
        // A coreType entry already present in the inherited json object wins; the field is only
        // the fallback.
        return json.optString("coreType", coreType);
    }

    public final String getSdkName() {
        return sdkName;
    }

    public final void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        // Calls toJson() virtually, so a subclass that overrides it gets its own layout here.
        return toJson().toString();
    }
}
