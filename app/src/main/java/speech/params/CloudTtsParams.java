/*
 * Collects the settings for a cloud speech synthesis request and turns them into the request body.
 * toRequestJson() nests a context object (product, user, device and SDK name) beside a request
 * object that holds the audio format and tts text settings, each built by a private helper.
 * getExtraText() derives a cache file path by hashing toString(), so every value listed there,
 * including the inherited ones, changes the cache name. getEngine() reports the engine as cloud,
 * and isCancelable() reports the real-time feedback switch.
 */
package speech.params;

import android.text.TextUtils;

import com.quavador.common.Util;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloudTtsParams extends SynthParams {
    private String speaker = "zhilingfa";
    private String speed = "1";
    private String ttsVolume = "50";
    private String useSSML = "1";
    private String refText = "";
    private String textType = "text";
    /**
     * Defaults to true, so isCancelable() is true unless setRealTimeFeedback(false) is called. The
     * same value goes into the tts JSON.
     */
    private boolean enableRealTimeFeedback = true;
    private String productId;
    private String userId;
    private String server = "https://tts.duiopen.com/runtime/v2/synthesize";
    private String requestId;
    private String audioType = "mp3";
    private String mp3Quality = "low";
    /**
     * No setter in this class changes these audio values, so every request asks for 16000 Hz, 1
     * channel and 2 bytes per sample.
     */
    private int sampleRate = 16000;
    private int channel = 1;
    private int sampleBytes = 2;
    private String deviceName;
    private String contextSdkName;
    private String cacheTag;

    public final void setRealTimeFeedback(boolean realTimeFeedback) {
        enableRealTimeFeedback = realTimeFeedback;
    }

    public final String getSpeaker() {
        return speaker;
    }

    public final void setServer(String server) {
        this.server = server;
    }

    public final void setTextType(String textType) {
        this.textType = textType;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setContextSdkName(String sdkName) {
        contextSdkName = sdkName;
    }

    public final void setSpeaker(String speaker_) {
        speaker = speaker_;
    }

    public final void setMp3Quality(String mp3Quality_) {
        mp3Quality = mp3Quality_;
    }

    public final void setAudioType(String audioType_) {
        audioType = audioType_;
    }

    public final void setCacheTag(String cacheTag_) {
        cacheTag = cacheTag_;
    }

    public final void setSpeed(String speed_) {
        speed = speed_;
    }

    public final void setRefText(String refText_) {
        refText = refText_;
    }

    public final void setVolume(String volume) {
        ttsVolume = volume;
    }

    public final String getServer() {
        return server;
    }

    private JSONObject contextJson() {
        JSONObject object = new JSONObject();
        try {
            // org.json drops a key whose value is null, so an unset id or name is absent from the
            // context rather than written as null.
            object.put("productId", productId);
            object.put("userId", userId);
            object.put("deviceName", deviceName);
            object.put("sdkName", contextSdkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    private JSONObject audioJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("audioType", audioType);
            object.put("sampleRate", sampleRate);
            // mp3Quality is sent only for the mp3 type, so setAudioType("wav") leaves it out.
            // audioType must not be null, because equals() is called on it.
            if (audioType.equals("mp3")) {
                object.put("mp3Quality", mp3Quality);
            }

            object.put("channel", channel);
            object.put("sampleBytes", sampleBytes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    private JSONObject requestJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("audio", audioJson());
            object.put("tts", ttsJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    private JSONObject ttsJson() {
        JSONObject object = new JSONObject();
        try {
            // The text settings are sent as strings, such as speed "1" and volume "50" by default,
            // while enableRealTimeFeedback is sent as a JSON boolean.
            object.put("useSSML", useSSML);
            object.put("text", refText);
            object.put("voiceId", speaker);
            object.put("textType", textType);
            object.put("enableRealTimeFeedback", enableRealTimeFeedback);
            object.put("speed", speed);
            object.put("volume", ttsVolume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public final void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public final String getEngine() {
        return "cloud";
    }

    /**
     * The body has context and request at the top level, with audio and tts inside request. JSON
     * errors are only printed, so the returned string may lack some keys.
     */
    public final String toRequestJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("context", contextJson());
            object.put("request", requestJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    @Override
    public final String toString() {
        // Lists every field, plus the inherited priority, margin and volume values under other
        // labels. getExtraText() hashes this string, so any change to its wording or order changes
        // the cache file names.
        return "CloudTtsParams{speaker='" + this.speaker + '\'' + ", speed='" + this.speed + '\'' + ", volume='" + this.ttsVolume + '\'' + ", useSSML='" + this.useSSML + '\'' + ", refText='" + this.refText + '\'' + ", textType='" + this.textType + '\'' + ", enableRealTimeFeedback=" + this.enableRealTimeFeedback + ", userId='" + this.userId + '\'' + ", server='" + this.server + '\'' + ", productId='" + this.productId + '\'' + ", deviceName='" + this.deviceName + '\'' + ", sdkName='" + this.contextSdkName + '\'' + ", requestId='" + this.requestId + '\'' + ", audioType='" + this.audioType + '\'' + ", mp3Quality='" + this.mp3Quality + '\'' + ", sampleRate=" + this.sampleRate + ", channel=" + this.channel + ", sampleBytes=" + this.sampleBytes + ", speakUrl='" + null + '\'' + ", streamType=" + priority + ", audioAttributesContentType=" + margin + ", audioAttributesUsage=" + volume + '}';
    }

    // 缓存文件路径：目录/SHA1(参数)_标签.音频类型，目录为空时返回 null
    @Override
    public final String getExtraText() {
        // The directory is whatever getSdkName() returns. With cacheTag unset, the name ends in
        // _null, as in dir/HASH_null.mp3 for the default mp3 type.
        return TextUtils.isEmpty(this.getSdkName()) ? null : this.getSdkName() + File.separator + Util.SHA1(this.toString()) + '_' + this.cacheTag + '.' + this.audioType;
    }

    @Override
    public final String getRefText() {
        return this.refText;
    }

    @Override
    public final boolean isCancelable() {
        return this.enableRealTimeFeedback;
    }

}
