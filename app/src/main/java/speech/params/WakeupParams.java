/*
 * Wakeup engine parameters serialized as a single env string of semicolon-terminated key=value
 * groups. When words is null the fixed defaultEnv is sent; otherwise buildEnv() assembles the
 * groups from the word, threshold and optional double-check arrays.
 */
package speech.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地唤醒参数设置。
 */
public final class WakeupParams extends BaseParams {
    private String[] thresholds;
    private String[] words;
    private String[] dcheckWords;
    private int vadMode = 1;
    private boolean enabled = true;
    private String defaultEnv = "words=ni hao xiao chi;thresh=0.100;major=1;";

    public WakeupParams() {
        super();
        setCoreType("cn.wakeup");
        setMode(0);
        setLevel(0);
        setName("LocalWakeupDnnParams");
    }

    /**
     * Each list is comma-joined and closed with a semicolon, and major gets one 1 per word. Words
     * {a, b}, thresholds {0.1, 0.2}, no dcheck words and vadMode 1 give
     * words=a,b;thresh=0.1,0.2;major=1,1;vad=1;.
     */
    private String buildEnv() {
        StringBuilder wordsString = new StringBuilder();
        StringBuilder majorString = new StringBuilder();
        // An empty words array appends nothing, not even the semicolon, so the string starts with
        // words=thresh=.
        for (int i = 0; i < words.length; i++) {
            wordsString.append(words[i]);
            majorString.append("1");
            if (i == words.length - 1) {
                wordsString.append(";");
                majorString.append(";");
            } else {
                wordsString.append(",");
                majorString.append(",");
            }
        }
        StringBuilder threshString = new StringBuilder();
        // thresholds is read whenever words is set, so it must be non-null then; its length is not
        // checked against words.
        for (int i = 0; i < thresholds.length; i++) {
            threshString.append(thresholds[i]);
            if (i == thresholds.length - 1) {
                threshString.append(";");
            } else {
                threshString.append(",");
            }
        }
        String envString;
        // The dcheck group is added only when dcheckWords is set and goes between thresh and
        // major.
        if (dcheckWords != null) {
            StringBuilder checkString = new StringBuilder();
            for (int i = 0; i < dcheckWords.length; i++) {
                checkString.append(dcheckWords[i]);
                if (i == dcheckWords.length - 1) {
                    checkString.append(";");
                } else {
                    checkString.append(",");
                }
            }
            envString = "words=" + wordsString.toString() +
                    "thresh=" + threshString.toString() +
                    "dcheck=" + checkString.toString();
        } else {
            envString = "words=" + wordsString.toString() +
                    "thresh=" + threshString.toString();
        }
        // major全部为1
        return envString + "major=" + majorString.toString() + "vad=" + vadMode + ";";
    }

    @Override
    public final JSONObject toJson() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("env", words != null ? buildEnv() : defaultEnv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }
}
