package com.quavador.export.config;

/**
 * Settings of AICloudTTSEngine.init: whether syntheses with playback are kept in the cache, and
 * the cache directory (none by default).
 */
public class AICloudTTSConfig {
    private boolean cacheEnabled = true;
    private String cachePath;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    @Override
    public String toString() {
        return "AICloudTTSConfig{cacheEnabled=" + cacheEnabled + ", cachePath='" + cachePath + "'}";
    }
}
