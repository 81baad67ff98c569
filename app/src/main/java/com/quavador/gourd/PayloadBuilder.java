/*
 * Assembles one log record as a JSON object: a root envelope with device, product, network and
 * version fields, and a nested "message" object with the record's own content. The constructor
 * places the message object inside root and seeds root with empty-string defaults. Callers set
 * message content through the public setters, Proxy.buildPayload calls fill to add config, time
 * and network values, and toJsonString serializes the whole tree. Two helpers decide every write:
 * putRoot stores null as an empty string and skips empty text, while putMessage skips both.
 */
package com.quavador.gourd;

import app.utils.AndroidVersion;

import com.quavador.gourd.util.NetworkUtils;

import java.util.Map;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadBuilder {
    /**
     * Keys that validate requires in root and in message; a missing key makes get throw, and an
     * empty value throws directly.
     */
    private static final String[] requiredRootKeys = new String[]{

    };
    private static final String[] requiredMessageKeys = new String[]{

    };

    private JSONObject root;
    private JSONObject message;

    private PayloadBuilder() {
        try {
            root = new JSONObject();
            message = new JSONObject();
            // message is stored by reference, so values added later through putMessage still
            // appear when root is serialized.
            root.put("message", message);
            fillDefaults();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param callerType 调用端类型
     * @return
     */
    private PayloadBuilder setCallerType(String callerType) {
        putRoot("callerType", callerType);
        return this;
    }

    /**
     * @param callerVersion 调用端版本号
     * @return
     */
    private PayloadBuilder setCallerVersion(String callerVersion) {
        putRoot("callerVersion", callerVersion);
        return this;
    }

    /**
     * @param clientIp 数据来源ip地址
     * @return
     */
    private PayloadBuilder setClientIp(String clientIp) {
        putRoot("clientIP", clientIp);
        return this;
    }

    /**
     * Seeds these root keys with empty strings, because putRoot turns null into an empty string;
     * message gets nothing, because putMessage drops null. These keys therefore appear in the
     * output even when fill finds no value for them.
     */
    private void fillDefaults() {
        setDeviceId(null);
        setUserId(null);
        setCallerType(null);
        setCallerVersion(null);
        setAppKey(null);
        setProductId(null);
        setProductVersion(null);
        setNetType(null);
        setMno(null);
        setClientIp(null);
    }

    /**
     * @param deviceId 设备标识
     * @return
     */
    private PayloadBuilder setDeviceId(String deviceId) {
        putMessage("deviceId", deviceId);
        putRoot("deviceId", deviceId);
        return this;
    }

    /**
     * 内核版本号
     *
     * @param duicoreVersion
     * @return
     */
    private PayloadBuilder setDuicoreVersion(String duicoreVersion) {
        putMessage("duicoreVersion", duicoreVersion);
        return this;
    }

    /**
     * 数据来源：数字
     *
     * @param logId
     * @return
     */
    private PayloadBuilder setLogId(int logId) {
        putRoot("logId", logId);
        return this;
    }

    /**
     * @param mno 运营商信息，wifi下不设置
     * @return
     */
    private PayloadBuilder setMno(String mno) {
        putRoot("mno", mno);
        return this;
    }

    /**
     * @param netType 网络类型，当前所联网络 wifi, 2g, 3g, 4g，未识别时为空
     * @return
     */
    private PayloadBuilder setNetType(String netType) {
        putRoot("netType", netType);
        return this;
    }

    private void fillNetwork() {
        String netType = NetworkUtils.getNetworkType();
        // Maps the utility's network names to short labels; any other name becomes empty text, so
        // netType and mno keep their empty defaults.
        switch (netType) {
            case "NETWORK_WIFI":
                netType = "wifi";
                break;
            case "NETWORK_2G":
                netType = "2g";
                break;
            case "NETWORK_3G":
                netType = "3g";
                break;
            case "NETWORK_4G":
                netType = "4g";
                break;
            default:
                netType = "";
        }
        if (!TextUtils.isEmpty(netType)) {
            setNetType(netType);
            // Operator info is added only for recognized mobile networks, never for wifi.
            if (!netType.equals("wifi")) {
                setMno(NetworkUtils.getMno());
            }
        }
        setClientIp(NetworkUtils.getIpAddress(true));
    }

    /**
     * 平台类型
     *
     * @return
     */
    private PayloadBuilder setPlatType(String platType) {
        putRoot("platType", platType);
        return this;
    }

    /**
     * 项目组名称
     *
     * @param project
     * @return
     */
    private PayloadBuilder setProject(String project) {
        putMessage("project", project);
        return this;
    }


    /**
     * 硬件平台类型
     *
     * @param platform
     * @return
     */
    private PayloadBuilder setPlatform(String platform) {
        putMessage("platform", platform);
        return this;
    }

    /**
     * 平台版本号
     *
     * @param platVersion
     * @return
     */
    private PayloadBuilder setPlatVersion(String platVersion) {
        putRoot("platVersion", platVersion);
        return this;
    }

    private PayloadBuilder setProductId(String productId) {
        putMessage("productId", productId);
        putRoot("productId", productId);
        return this;
    }


    private PayloadBuilder setProductVersion(String productVersion) {
        putMessage("productVersion", productVersion);
        putRoot("productVersion", productVersion);
        return this;
    }

    /**
     * 协议版本号
     *
     * @param protVersion
     * @return
     */
    private PayloadBuilder setProtVersion(String protVersion) {
        putRoot("protVersion", protVersion);
        return this;
    }

    /**
     * sdk版本号
     *
     * @param sdkVersion
     * @return
     */
    private PayloadBuilder setSdkVersion(String sdkVersion) {
        putRoot("SDKVersion", sdkVersion);
        return this;
    }

    /**
     * @param timestamp 时间戳：秒
     * @return
     */
    private PayloadBuilder setTimestamp(double timestamp) {
        putRoot("timestamp", timestamp);
        putMessage("timestamp", timestamp);
        return this;
    }

    /**
     * 用户id
     *
     * @param userId
     * @return
     */
    private PayloadBuilder setUserId(String userId) {
        putMessage("userId", userId);
        putRoot("userId", userId);
        return this;
    }

    /**
     * 消息版本号
     *
     * @param version
     * @return
     */
    private PayloadBuilder setVersion(String version) {
        putMessage("version", version);
        return this;
    }


    /**
     * Null becomes an empty string so the key still exists, while a value whose text is empty is
     * skipped and any earlier value stays. For example, a null deviceId from the config rewrites
     * root deviceId as empty text, but an empty deviceId leaves the previous value in place.
     */
    private void putRoot(String key, Object value) {
        try {
            if (value != null) {
                if (!TextUtils.isEmpty(value.toString())) {
                    root.put(key, value);
                }
            } else {
                root.put(key, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static PayloadBuilder create() {
        return new PayloadBuilder();
    }

    /**
     * Unlike putRoot, both null and empty values are skipped, so message holds only keys that were
     * given non-empty values.
     */
    private void putMessage(String key, Object value) {
        try {
            if (value != null) {
                if (!TextUtils.isEmpty(value.toString())) {
                    message.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes to root under putRoot's rules; fill runs later, when the builder reaches
     * Gourd.uploadJson, so any key fill also writes replaces a value put here unless fill's value
     * is empty text.
     */
    public PayloadBuilder put(String key,Object value){
        putRoot(key,value);
        return this;
    }

    public PayloadBuilder setAppKey(String appKey) {
        putRoot("appKey", appKey);
        return this;
    }


    public void fill(GourdConfig config) {
        // currentTimeMillis / 1000 is integer division, so the time is cut to whole seconds before
        // it widens to double: 1234567 ms gives 1234.0.
        setTimestamp(System.currentTimeMillis() / 1000);
        setLogId(config.getLogId());
        setPlatform(config.getPlatform());
        // Root platType takes the same config platform value that goes into message as platform.
        setPlatType(config.getPlatform());
        setProject(config.getProject());
        setProductId(config.getProductId());
        setDeviceId(config.getDeviceId());
        setProductVersion(config.getProductVersion());
        setDuicoreVersion(config.getDuicoreVersion());
        setVersion(config.getVersion());
        setUserId(config.getUserId());
        setSdkVersion(config.getSdkVersion());
        setProtVersion(config.getProtVersion());
        setCallerType(config.getCallerType());
        setCallerVersion(config.getCallerVersion());
        fillNetwork();
        // Root platVersion comes from AndroidVersion.getSdkVersion as text, not from the config's
        // platVersion.
        setPlatVersion(AndroidVersion.getSdkVersion() + "");
        // Extras are written last through putRoot, so an extra whose key matches a field set above
        // replaces it in root, and a null extra becomes empty text.
        Map<String, Object> extras = config.getExtras();
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            putRoot(entry.getKey(), entry.getValue());
        }
    }


    /**
     * 输入数据
     *
     * @param input
     * @return
     */
    public PayloadBuilder setInput(JSONObject input) {
        // The empty check uses toString, so an empty JSONObject still counts as a value, since its
        // text is "{}".
        putMessage("input", input);
        return this;
    }

    public PayloadBuilder setLevel(String level) {
        putMessage("level", level);
        return this;
    }

    public PayloadBuilder setModule(String module) {
        putMessage("module", module);
        return this;
    }

    public PayloadBuilder putExtra(String key, Object value) {
        putMessage(key, value);
        return this;
    }

    /**
     * 输出数据
     *
     * @param output
     * @return
     */
    public PayloadBuilder setOutput(JSONObject output) {
        putMessage("output", output);
        return this;
    }

    public PayloadBuilder setRecordId(String recordId) {
        putMessage("recordId", recordId);
        return this;
    }

    public PayloadBuilder setTag(String tag) {
        putMessage("tag", tag);
        return this;
    }

    /**
     * Throws an unchecked exception naming the first required key that is missing or empty,
     * checking root before message; on success it returns this builder.
     */
    public PayloadBuilder validate() {
        try {
            for (String key : requiredRootKeys) {
                if (TextUtils.isEmpty(root.get(key).toString())) {
                    throw new RuntimeException("No value for " + key);
                }
            }
            for (String key : requiredMessageKeys) {
                if (TextUtils.isEmpty(message.get(key).toString())) {
                    throw new RuntimeException("No value for " + key);
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
        return this;
    }

    /**
     * Without a prior fill, the output holds only the defaults and the values set by the caller.
     */
    public String toJsonString() {
        return root.toString();
    }
}
