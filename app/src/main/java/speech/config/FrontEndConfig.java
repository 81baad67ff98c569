/*
 * Builds the front-end JSON configuration from four binary paths, an env string, a roll-back value
 * and a max-volume flag, and writes each path only when it is non-empty. When env is empty,
 * buildParamString() assembles it from the base word list and the threshold, major and dcheck
 * arrays as semicolon-terminated key=value pairs. The max-volume entry comes from the local flag
 * or, failing that, from the global device mode and max-volume setting, so the same config can
 * yield different JSON on different devices. toString() rebuilds the JSON on every call, replacing
 * the stored jsonObject field.
 */
package speech.config;

import android.text.TextUtils;

import com.quavador.common.JsonHelper;
import com.quavador.lite.SdkGlobals;

import org.json.JSONObject;

public final class FrontEndConfig extends BaseConfig {

    /**
     * With these empty-string defaults, the paths stay out of the JSON until they are set.
     * sspeBinPath starts as null, which TextUtils.isEmpty treats the same way.
     */
    private String aecBinPath = "";
    private String wakeupBinPath = "";
    private String sspeBinPath;
    private String beamformingBinPath = "";
    private JSONObject jsonObject;
    private String[] wakeupWords;
    private float[] thresholds;
    private float[] thresholds2;
    private int[] major;
    private int[] dcheck;
    private String env;
    private boolean vadEnabled;
    private int rollBack = 0;
    private int maxVolumeFlag = -1;
    private int channelMode = 0;
    private int mode2 = -1;

    /**
     * word,threshold 需要进行参数组合
     */
    private String buildParamString() {
        // Example: wakeupWords {"a","b"}, thresholds {0.5f} and vadEnabled false give
        // "words=a,b;thresh=0.5;vad=0;". Null or empty arrays are skipped, and "vad=" is always
        // appended last.
        StringBuilder sb = new StringBuilder();
        // Reads the base class words, not the wakeupWords field, so setWords() controls the words=
        // entry.
        String[] wakeupWords = getWords();

        // word
        if (wakeupWords != null && wakeupWords.length > 0) {
            StringBuilder sbWord = new StringBuilder();
            for (int i = 0; i < wakeupWords.length; i++) {
                sbWord.append(wakeupWords[i]);
                if (i != (wakeupWords.length - 1)) {
                    sbWord.append(",");
                }
            }
            sb.append("words=" + sbWord.toString() + ";");
        }

        // threshold
        if (thresholds != null && thresholds.length > 0) {
            StringBuilder sbThresold = new StringBuilder();
            for (int i = 0; i < thresholds.length; i++) {
                sbThresold.append(thresholds[i]);
                if (i != (thresholds.length - 1)) {
                    sbThresold.append(",");
                }
            }
            sb.append("thresh=" + sbThresold.toString() + ";");
        }
        // threshold2
        if (thresholds2 != null && thresholds2.length > 0) {
            StringBuilder sbThresold2 = new StringBuilder();
            for (int i = 0; i < thresholds2.length; i++) {
                sbThresold2.append("" + thresholds2[i]);
                if (i != (thresholds2.length - 1)) {
                    sbThresold2.append(",");
                }
            }
            sb.append("thresh2=" + sbThresold2 + ";");
        }

        if (major != null && major.length > 0) {
            StringBuilder sbMajor = new StringBuilder();
            for (int i = 0; i < major.length; i++) {
                sbMajor.append(major[i]);
                if (i != (major.length - 1)) {
                    sbMajor.append(",");
                }
            }
            sb.append("major=" + sbMajor.toString() + ";");
        }

        if (dcheck != null && dcheck.length > 0) {
            StringBuilder sbDcheck = new StringBuilder();
            for (int i = 0; i < dcheck.length; i++) {
                sbDcheck.append(dcheck[i]);
                if (i != (dcheck.length - 1)) {
                    sbDcheck.append(",");
                }
            }
            sb.append("dcheck=" + sbDcheck.toString() + ";");
        }

        // vad
        sb.append("vad=").append(vadEnabled ? "1" : "0").append(";");

        return sb.toString();
    }

    public final String getAecBinPath() {
        return aecBinPath;
    }

    @Override
    public final JSONObject buildJson() {
        // A new object is made on every call, so the field always holds the result of the latest
        // build.
        jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(aecBinPath)) {
            JsonHelper.put(jsonObject, "aecBinPath", aecBinPath);
        }
        if (!TextUtils.isEmpty(wakeupBinPath)) {
            JsonHelper.put(jsonObject, "wakeupBinPath", wakeupBinPath);
        }
        if (!TextUtils.isEmpty(sspeBinPath)) {
            JsonHelper.put(jsonObject, "sspeBinPath", sspeBinPath);
        }
        if (!TextUtils.isEmpty(beamformingBinPath)) {
            JsonHelper.put(jsonObject, "beamformingBinPath", beamformingBinPath);
        }

        // An explicit env string overrides the generated one, so exactly one env key is always
        // written.
        if (!TextUtils.isEmpty(env)) {
            JsonHelper.put(jsonObject, "env", env);
        } else {
            JsonHelper.put(jsonObject, "env", buildParamString());
        }
        // rollBack defaults to 0, which passes this check, so the key is present unless the value
        // is negative.
        if (rollBack >= 0) {
            JsonHelper.put(jsonObject, "rollBack", rollBack);
        }
        // A maxVolumeFlag of 1 forces maxVolume=1. Otherwise the key is added only when the global
        // device mode is 2, 3, 6, 10 or 11 and the global max-volume switch is on. For example,
        // flag -1, device mode 6 and switch true give maxVolume=1, while device mode 4 leaves the
        // key out.
        if (maxVolumeFlag == 1) {
            JsonHelper.put(jsonObject, "maxVolume", 1);
        } else {
            int mode = SdkGlobals.deviceMode;
            if (mode == 2 || mode == 6 || mode == 3 || mode == 10 || mode == 11) {
                if (SdkGlobals.maxVolumeMode) {
                    JsonHelper.put(jsonObject, "maxVolume", 1);
                }
            }
        }

        return jsonObject;
    }

    public final int getMode2() {
        return getMode();
    }

    /**
     * need sspe config bins
     *
     * @return boolean
     */
    public final boolean hasSspeBinPath() {
        // True only for a non-null, non-empty sspe path. buildJson() uses the same test to decide
        // whether to write sspeBinPath.
        if (TextUtils.isEmpty(sspeBinPath)) {
            return false;
        } else {
            return true;
        }
    }

    public final int getChannelMode() {
        return channelMode;
    }

    @Override
    public final String toString() {
        return buildJson().toString();
    }

}
