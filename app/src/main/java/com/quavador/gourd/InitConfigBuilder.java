/*
 * Fluent builder around one GourdConfig that Gourd.create hands to Proxy; each setter writes one
 * setting and returns the builder for chaining.
 */
package com.quavador.gourd;

import app.utils.Logger;

public class InitConfigBuilder {

    /**
     * getConfig returns this same instance and Proxy keeps a reference to it, so setters called
     * after Gourd.create change the config used for later payloads.
     */
    private GourdConfig config = new GourdConfig();

    /**
     * logId is the only value required at construction.
     */
    public InitConfigBuilder(int logId) {
        config.setLogId(logId);
    }


    /**
     * 开启后，每次缓存新数据后立即触发上传
     *
     * @return
     */
    public InitConfigBuilder enableUpload() {
        // With this set, Proxy.cacheJson and cacheFile queue an upload pass after every record
        // they handle.
        config.setEnableUpload(true);
        return this;
    }

    public GourdConfig getConfig() {
        return config;
    }


    /**
     * 启用日志输出
     *
     * @param logTag
     * @return
     */
    public InitConfigBuilder setLogTag(String logTag) {
        // Turns on the shared Logger instead of storing anything in the config.
        Logger.enable(logTag);
        return this;
    }

    public InitConfigBuilder setProductId(String productId) {
        config.setProductId(productId);
        return this;
    }

    public InitConfigBuilder setProductVersion(String productVersion) {
        config.setProductVersion(productVersion);
        return this;
    }

    public InitConfigBuilder setDebugMode(boolean debugMode) {
        config.setDebugMode(debugMode);
        return this;
    }

    public InitConfigBuilder setProject(String project) {
        config.setProject(project);
        return this;
    }

    public InitConfigBuilder setPlatform(String platform) {
        config.setPlatform(platform);
        return this;
    }

    public InitConfigBuilder setPlatVersion(String platVersion) {
        config.setPlatVersion(platVersion);
        return this;
    }


    public InitConfigBuilder setLogLevel(int logLevel) {
        config.setLogLevel(logLevel);
        return this;
    }

    public InitConfigBuilder setTag(String tag) {
        config.setTag(tag);
        return this;
    }

    public InitConfigBuilder setVersion(String version) {
        config.setVersion(version);
        return this;
    }


    public InitConfigBuilder validate(String preVersion) {
        config.validate(preVersion);
        return this;
    }
}
