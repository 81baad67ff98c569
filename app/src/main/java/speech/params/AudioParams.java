/*
 * Holds the audio section of a request as a mutable JSON object, seeded with mono, two-byte
 * samples, ogg format and the sample rate of RecordConfig.DEFAULT.
 */
package speech.params;

import com.quavador.common.JSONUtil;
import com.quavador.lite.RecordConfig;

import org.json.JSONObject;

/**
 * 音频参数设置。
 */
public final class AudioParams {
    // 音频配置参数
    private JSONObject config = new JSONObject();

    private RecordConfig engineConfig;

    public AudioParams() {
        JSONUtil.put(config, "channel", 1);
        setAudioType("ogg");
        JSONUtil.put(config, "sampleBytes", 2);
        engineConfig = RecordConfig.DEFAULT;
        JSONUtil.put(config, "sampleRate", engineConfig.getSampleRate());
    }

    public final RecordConfig getEngineConfig() {
        return engineConfig;
    }

    /**
     * 设置音频格式。
     *
     * @param audioType 音频格式
     */
    public final void setAudioType(String audioType) {
        JSONUtil.put(config, "audioType", audioType);
    }

    /**
     * Returns the field itself, not a copy, so callers' edits show up in every later
     * serialization.
     */
    public final JSONObject getJson() {
        return config;
    }

    @Override
    public final String toString() {
        return config.toString();
    }
}
