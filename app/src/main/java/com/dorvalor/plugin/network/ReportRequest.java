/*
 * Builds and signs one report upload for the rule named by ruleKey. getUrl takes the rule's URL
 * from the cached settings, and getBody gzips the JSON that buildRequestBody makes.
 * buildRequestBody encodes the parameters and the item, signs them, and packs the encoded parts,
 * the version, the signature and a fixed pl_c value into one object. Parameters given to the
 * constructor replace the inherited base ones. The server's answer body is not wanted.
 */
package com.dorvalor.plugin.network;

import android.content.Context;

import com.dorvalor.plugin.config.ConfigManager;
import com.dorvalor.plugin.config.SdkConfig;
import com.dorvalor.plugin.track.ApiUrls;
import com.dorvalor.plugin.track.manager.SdkManager;
import com.dorvalor.plugin.support.ActionBuilder;
import com.dorvalor.plugin.support.SdkConstants;

import model.RuleRecord;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one reportData item as a gzip-compressed JSON body to the URL of the rule named by
 * ruleKey.
 */
public final class ReportRequest extends BaseRequest {
    private Context context;
    private String ruleKey;
    private JSONObject params;
    private JSONObject reportData;

    /**
     * deltaParams may be null, in which case buildBaseParams falls back to the inherited base
     * parameters.
     */
    public ReportRequest(Context context, String ruleKey, JSONObject deltaParams, JSONObject reportData) {
        this.context = context;
        this.ruleKey = ruleKey;
        this.params = deltaParams;
        this.reportData = reportData;
    }

    @Override
    protected final String getUrl() {
        String url;

        // With no rule for ruleKey, the default pitk URL is used. With a rule, the area-code
        // match picks the oversea or the regular base URL.
        ConfigManager sysConfigManager = ConfigManager.getInstance(this.context);
        SdkConfig sdkConfig = sysConfigManager.getConfig();
        Map<String, RuleRecord> rules = sdkConfig.getRules();
        RuleRecord record = rules.get(ruleKey);
        ApiUrls.getInstance();
        String defaultUrl = ApiUrls.getPitkUrl();
        if(record != null) {
            SdkManager sdkManager = SdkManager.getInstance();
            url = sdkManager.isAreaCodeMatch() ? record.cnUrl : record.url;
        } else {
            url = defaultUrl;
        }
        return url;
    }

    @Override
    protected final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // Declares the gzip that getBody applies to the JSON body.
        headers.put("Content-Encoding", "gzip");
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }


    @Override
    protected final byte[] getBody() {
        return compressGzip(buildRequestBody());
    }

    private static final String KEY_DT = "dt";
    private static final String KEY_CM = "cm";
    private static final String KEY_SIGN = "d_sign";

    @Override
    protected final String buildRequestBody() {
        JSONObject params = buildBaseParams();
        JSONObject object = new JSONObject();
        // The parameters and the item are encoded separately. The item is wrapped in a one-element
        // JSON array first, so dt always carries an array.
        String encodeCm = SdkConstants.encode(params.toString());
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.reportData);
        String encodeDt = SdkConstants.encode(jsonArray.toString());

        // The signed text joins d_version, dt and cm in this order with & and =. For example, with
        // dt encoded as X and cm as Y it reads d_version=1.0&dt=X&cm=Y. The object below must
        // carry the same version and encoded values that were signed.
        String preSign = "d_version=" + "1.0" + "&" + KEY_DT + "=" + encodeDt + "&" + KEY_CM + "=" + encodeCm;
        String signStr = ActionBuilder.sign(preSign);
        try {
            object.put(KEY_CM, encodeCm);
            object.put(KEY_DT, encodeDt);
            object.put("d_version", "1.0");
            object.put(KEY_SIGN, signStr);
            object.put("pl_c", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    protected final JSONObject buildBaseParams() {
        JSONObject params;
        // Given params are used as they are, with no base fields merged into them.
        if(this.params == null) {
            params = super.buildBaseParams();
        } else {
            params = this.params;
        }
        return params;
    }

    @Override
    protected final Object parseResponse(String response) {
        return response.trim();
    }

    /**
     * Answers false, so the answer's body is not needed for this request.
     */
    @Override
    public final boolean wantsResponseBody() {
        return false;
    }
}
