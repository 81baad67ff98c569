package com.dorvalor.plugin.manager;

import android.content.Context;

import com.dorvalor.plugin.config.SdkConfig;
import com.dorvalor.plugin.track.manager.SdkManager;

/**
 * Hands the settings that config.ConfigManager loads to the plugin's tracking side.
 */
public final class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    private volatile SdkConfig config;

    public static ConfigManager getInstance() {
        return instance;
    }

    /** Keeps the latest settings; null (nothing loaded) keeps the previous ones. */
    public void report(SdkConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public Context getContext() {
        return SdkManager.getInstance().getContext();
    }
}
