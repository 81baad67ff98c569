package config;

import speech.config.BaseConfig;

import org.json.JSONObject;

/** The settings an EngineThread initialises its kernel with: a speech config's JSON. */
public class EngineConfig {
    private final BaseConfig config;

    public EngineConfig(BaseConfig config) {
        this.config = config;
    }

    public JSONObject getParams() {
        return config.buildJson();
    }
}
