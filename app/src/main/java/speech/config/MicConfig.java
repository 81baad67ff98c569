/*
 * Describes the microphone input as JSON: the resource path when non-empty, then the channel
 * count, microphone count and sample format, which default to 2, 1 and 16. buildJson() and
 * toString() both go through toJson(), which builds and stores a new object on each call.
 */
package speech.config;

import android.text.TextUtils;

import com.quavador.common.JsonHelper;

import org.json.JSONObject;

/**
 * 类MicConfig.java的实现描述：将mic相关配置参数化，供更好配置使用
 */
public final class MicConfig extends BaseConfig {

    private String resBinPath = "";
    private int channels = 2;

    private int micNum = 1;

    /**
     * 采样格式
     */
    private int sampleFormat = 16;

    private JSONObject jsonObject;

    public final void setResBinPath(String resBinPath) {
        this.resBinPath = resBinPath;
    }

    public final void setChannels(int channels) {
        this.channels = channels;
    }

    public final void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    /**
     * 获取参数json格式
     *
     * @return json格式参数
     */
    @Override
    public final JSONObject buildJson() {
        return toJson();
    }

    public final JSONObject toJson() {
        jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(resBinPath)) {
            JsonHelper.put(jsonObject, "resBinPath", resBinPath);
        }
        // These three are always written, so a fresh MicConfig yields channels=2, micNum=1,
        // sampleFormat=16 and no resBinPath.
        JsonHelper.put(jsonObject, "channels", channels);
        JsonHelper.put(jsonObject, "micNum", micNum);
        JsonHelper.put(jsonObject, "sampleFormat", sampleFormat);
        return jsonObject;
    }

    /**
     * 获取参数字符串
     *
     * @return 配置字符串
     */
    @Override
    public final String toString() {
        return toJson().toString();
    }

}
