/*
 * Serializes only the MDS speech length and direction, leaving out the inherited context and audio
 * entries.
 */
package speech.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MDS 参数。
 */
public final class MdsParams extends BaseParams {
    private int speechLen;
    private int doa = -1;

    public MdsParams() {
        super();
    }

    @Override
    public final JSONObject toJson() {
        JSONObject ret = new JSONObject();
        try {
            // Each value is sent only when set: with the defaults of 0 and -1 the result is {},
            // and speechLen 0 with doa 90 gives {"doa":90}.
            if (speechLen > 0) {
                ret.put("speechLen", speechLen);
            }
            if (doa >= 0) {
                ret.put("doa", doa);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public final String toString() {
        return "MdsParams{" +
                "speechLen=" + speechLen +
                ", doa=" + doa +
                '}';
    }
}
