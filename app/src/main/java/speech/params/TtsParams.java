/*
 * Local synthesis parameters: buildJson() emits speed, its own volume and fixed zero margins, plus
 * a useSSML flag when SSML is on.
 */
package speech.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合成参数设置。
 */
public final class TtsParams extends SynthParams {
    private float speed = 1.0f;
    private int ttsVolume = 80;
    private String refText;
    private String backBin;
    // 是否使用SSML
    private boolean useSsml = false;

    @Override
    public final String getRefText() {
        return refText;
    }

    @Override
    public final JSONObject buildJson() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("speed", speed);
            // Uses ttsVolume (default 80), not the inherited volume set through setVolume();
            // likewise lmargin and rmargin stay 0 whatever setMargin() stored.
            ret.put("volume", ttsVolume);
            ret.put("lmargin", 0);
            ret.put("rmargin", 0);
            // useSSML is added as 1 only when useSsml is true; otherwise the key is absent.
            if (useSsml) {
                ret.put("useSSML", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public final void setBackBin(String backBin) {
        this.backBin = backBin;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final String getEngine() {
        // Reports native in every case, overriding the engine stored by setEngine().
        return "native";
    }

    @Override
    public final String toString() {
        return "LocalTtsParams{" +
                "speed=" + speed +
                ", volume=" + ttsVolume +
                ", lmargin=" + 0 +
                ", rmargin=" + 0 +
                ", refText='" + refText + '\'' +
                ", backBin='" + backBin + '\'' +
                ", useSSML=" + useSsml +
                ", streamType=" + priority +
                ", audioAttributesContentType=" + margin +
                ", audioAttributesUsage=" + volume +
                '}';
    }
}
