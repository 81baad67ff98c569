package com.dorvalor.plugin.store;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The session id of the settings, kept under the rule key it was stored for.
 */
public final class ConfigStore {
    private static final ConfigStore instance = new ConfigStore();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static ConfigStore getInstance() {
        return instance;
    }

    /** A null key or value is not stored. */
    public void store(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }
}
