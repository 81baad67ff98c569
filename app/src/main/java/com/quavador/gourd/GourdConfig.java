/*
 * Carries the settings of one Gourd instance: the product and caller identity, the upload switch
 * and URL, the cache database name and limit, and free-form extras. Setters fill fields one by one
 * and getters read them back. validate(preVersion) fills version only if it is still null or empty
 * when called, so a setVersion that comes later overrides what validate put in.
 */
package com.quavador.gourd;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of one Gourd instance, filled through InitConfigBuilder. Values without a setter keep
 * the defaults below.
 */
public class GourdConfig {
    /**
     * logId stays 0 until setLogId runs.
     */
    private int logId;
    private boolean enableUpload;
    private String productId;
    private String productVersion;
    private boolean debugMode;
    private String project;
    private String platform;
    private String platVersion;
    private int logLevel;
    private String tag;
    private String version;
    private String uploadUrl = "https://log.example";
    private boolean deleteOnFailure = false;
    private String databaseName = "gourd.db";
    private int cacheLimit = 100;
    private boolean autoDeleteFile = false;
    /**
     * deviceId through callerVersion have getters here but no setter, so each of those getters
     * returns null.
     */
    private String deviceId;
    private String duicoreVersion;
    private String userId;
    private String sdkVersion;
    private String protVersion;
    private String callerType;
    private String callerVersion;
    /**
     * Created empty and final; getExtras returns this same map, so callers put entries into it
     * directly and every later caller sees them.
     */
    private final Map<String, Object> extras = new HashMap<>();

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public void setEnableUpload(boolean enableUpload) {
        this.enableUpload = enableUpload;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatVersion(String platVersion) {
        this.platVersion = platVersion;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** A config without its own message version takes the given one. */
    public void validate(String preVersion) {
        // TextUtils.isEmpty treats null and "" alike, so either is replaced: a version of "" with
        // preVersion "p" becomes "p", while a set version "v" is kept. An empty preVersion leaves
        // version empty.
        if (TextUtils.isEmpty(version)) {
            version = preVersion;
        }
    }

    public int getLogId() {
        return logId;
    }

    public String getProductId() {
        return productId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean isDeleteOnFailure() {
        return deleteOnFailure;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public boolean isEnableUpload() {
        return enableUpload;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public boolean isAutoDeleteFile() {
        return autoDeleteFile;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProject() {
        return project;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getDuicoreVersion() {
        return duicoreVersion;
    }

    public String getVersion() {
        return version;
    }

    public String getUserId() {
        return userId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getProtVersion() {
        return protVersion;
    }

    public String getCallerType() {
        return callerType;
    }

    public String getCallerVersion() {
        return callerVersion;
    }

    /**
     * Not a copy: writes through the returned map change this config.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * Prints only part of the config: deviceId, userId, the SDK, protocol, core and caller
     * versions, the two delete flags and the extras are left out.
     */
    @Override
    public String toString() {
        return "GourdConfig{logId=" + logId + ", productId=" + productId + ", productVersion=" + productVersion
                + ", project=" + project + ", platform=" + platform + ", platVersion=" + platVersion
                + ", version=" + version + ", enableUpload=" + enableUpload + ", debugMode=" + debugMode
                + ", logLevel=" + logLevel + ", tag=" + tag + ", uploadUrl=" + uploadUrl
                + ", databaseName=" + databaseName + ", cacheLimit=" + cacheLimit + "}";
    }
}
