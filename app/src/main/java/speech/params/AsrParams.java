/*
 * Serializes speech-recognition settings into a request body, replacing the inherited BaseParams
 * layout entirely. toJson() nests a context object beside a request object, and the request holds
 * requestId plus audio, asr and asrPlus sections, each built by its own helper from this class's
 * fields. Each helper catches JSONException itself and returns whatever it had filled in, so a
 * failure in one section does not stop the others. Null string fields leave their keys out,
 * because org.json's put removes a key when given null.
 */
package speech.params;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别参数类。
 */
public final class AsrParams extends BaseParams {
    private String vendor;
    // --- context ---
    private String productId; // 产品ID
    private String deviceName; // 设备名称
    private String deviceId; // 设备ID
    private String userId; // 用户ID
    private String contextSdkName; // SDK名称
    // --- request ---
    private String requestId; // 请求ID
    // --- request -> audio ---
    private int audioType; // 音频格式
    private int sampleRate;
    private int channel; // 1：单通道 2：双通道
    private int sampleBytes;
    // --- request -> asr ---
    private int nbest;
    private boolean verbose;
    /**
     * Feeds asrPlus.env.enableVAD, while vad feeds asr.enableVAD; the two flags are independent.
     */
    private boolean vadEnabled;
    private boolean tone; // 是否进行音调判别
    private boolean vad;  // 是否开启VAD
    private String speakerId;
    private boolean confidence;
    private boolean ssmlEnabled = false; // 是否支持SSML
    private boolean punctuation; // 是否添加标点
    private String extraInfo; // 识别辅助信息
    private String res; // 识别资源
    private String lmId; // 资源ID
    private Map<String, Object> customParams; // 用户自定义的ASR参数
    private String language; // 识别语种
    private boolean languageClassifier; // 启用语种判别
    private String moduleId;
    private boolean snTime;
    private boolean numberConvert;
    // --- request -> asr -> customWakeupWord ---
    private JSONArray customWakeupWords;
    private boolean wakeupWordEnabled; // 唤醒词
    // --- request -> asr -> 实时识别 ---
    private boolean realTimeFeedback; // 启用实时识别
    // --- request -> asrPlus ---
    private String serverName;
    private String organization;
    private List<String> users;
    private int wakeupScore;
    // 噪声检测
    private boolean audioDetection;
    // --- 功能开关 ---
    private boolean wakeupDisabled;
    private boolean numberConvertEnabled;

    public AsrParams() {
        super();
    }

    private Object buildContext() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("productId", productId);
            ret.put("userId", userId);
            ret.put("deviceName", deviceName);
            ret.put("deviceId", deviceId);
            ret.put("sdkName", contextSdkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private JSONObject buildRequest() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("requestId", requestId);
            // Audio, asr and asrPlus are built fresh from the current fields on every call, so
            // toJson() reflects later setter changes.
            ret.put("audio", buildAudio());
            ret.put("asr", buildAsr());
            ret.put("asrPlus", buildAsrPlus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private JSONObject buildAsrPlus() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("serverName", serverName);
            ret.put("organization", organization);
            // Users count as enabled only when the list is non-null and non-empty; otherwise the
            // users key is omitted.
            boolean userEnabled = users != null && !users.isEmpty();
            if (userEnabled) {
                JSONArray usersArray = new JSONArray();
                for (String user : users) {
                    usersArray.put(user);
                }
                ret.put("users", usersArray);
            }
            // enableAsrPlus needs both a non-empty serverName and at least one user; a server name
            // with an empty list gives false.
            ret.put("enableAsrPlus", !TextUtils.isEmpty(serverName) && userEnabled);
            JSONObject env = new JSONObject();
            env.put("enableVAD", vadEnabled);
            ret.put("env", env);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private Object buildAsr() {
        JSONObject ret = new JSONObject();
        try {
            if (customWakeupWords != null && !wakeupDisabled) {
                // Wakeup words are sent only when an array is set and wakeup is not disabled;
                // otherwise neither wakeupWord nor customWakeupWord appears.
                ret.put("wakeupWord", wakeupWordEnabled);
                ret.put("customWakeupWord", customWakeupWords);
            }
            ret.put("enableRealTimeFeedback", realTimeFeedback);
            ret.put("enableVAD", vad);
            ret.put("enablePunctuation", punctuation);
            ret.put("enableNumberConvert", numberConvert);
            ret.put("enableTone", tone);
            ret.put("enableLanguageClassifier", languageClassifier);
            ret.put("enableSNTime", snTime);
            ret.put("enableConfidence", confidence);
            ret.put("selfCustomWakeupScore", wakeupScore);
            ret.put("enableAudioDetection", audioDetection);
            ret.put("language", language);
            ret.put("res", res);
            // lmId and nbest are optional: an empty lmId, or an nbest of zero or less, leaves the
            // key out, so the default nbest of 0 is not sent.
            if (!TextUtils.isEmpty(lmId)) {
                ret.put("lmId", lmId);
            }
            if (nbest > 0) {
                ret.put("nbest", nbest);
            }
            // 自定义参数
            if (customParams != null && !customParams.isEmpty()) {
                // Custom parameters are written after every built-in key, so a custom key with the
                // same name, say enableVAD, replaces the value set above.
                for (String key : customParams.keySet()) {
                    Object obj = customParams.get(key);
                    // Null values are skipped rather than passed to put, which would remove the
                    // key.
                    if (obj == null) {
                        continue;
                    }
                    // Java的List/Array转JSONArray
                    if (obj instanceof Iterable<?>) {
                        // Iterables become JSONArrays element by element; arrays, primitive ones
                        // included, go through reflection, so an int[] {16000, 8000} becomes
                        // [16000,8000]. Other values are stored as they are.
                        JSONArray arr = new JSONArray();
                        for (Object element : (Iterable<?>) obj) {
                            arr.put(element);
                        }
                        obj = arr;
                    } else if (obj.getClass().isArray()) {
                        JSONArray arr = new JSONArray();
                        for (int i = 0, length = Array.getLength(obj); i < length; i++) {
                            arr.put(Array.get(obj, i));
                        }
                        obj = arr;
                    }
                    // A JSONException here ends the loop and the method; keys not yet copied are
                    // left out of the result.
                    ret.put(key, obj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private Object buildAudio() {
        JSONObject ret = new JSONObject();
        try {
            String type;
            // Maps the numeric audioType to the format name sent to the server: 1 ogg_opus, 2 wav,
            // 3 mp3, 4 opus, and any other value, including the default 0, ogg.
            switch (audioType) {
                case 1:
                    type = "ogg_opus";
                    break;
                case 2:
                    type = "wav";
                    break;
                case 3:
                    type = "mp3";
                    break;
                case 4:
                    type = "opus";
                    break;
                default:
                    type = "ogg";
                    break;
            }
            ret.put("audioType", type);
            // Sample rate, channel count and sample bytes are passed through unchecked, so their
            // defaults of 0 are sent as 0.
            ret.put("sampleRate", sampleRate);
            ret.put("channel", channel);
            ret.put("sampleBytes", sampleBytes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("context", buildContext());
            ret.put("request", buildRequest());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public final String getRes() {
        return res;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final String getVendor() {
        return vendor;
    }

    public final boolean isSsmlEnabled() {
        return ssmlEnabled;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final int getAudioType() {
        return audioType;
    }

    public final boolean isRealTimeFeedback() {
        return realTimeFeedback;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getSpeakerId() {
        return speakerId;
    }

    public final Map<String, Object> getCustomParams() {
        return customParams;
    }

    public final String getModuleId() {
        return moduleId;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final boolean isNumberConvertEnabled() {
        return numberConvertEnabled;
    }
}
