package com.dorvalor.plugin.support;

import com.dorvalor.plugin.config.SdkConfig;

import java.util.Map;

import model.RuleRecord;

/**
 * Finds the rule that reports over http(s).
 */
public final class UrlKeyFinder {
    private UrlKeyFinder() {
    }

    /** The key of the first rule whose URL ("uu") is an http or https URL; null when there is none. */
    public static String findHttpUrlKey(SdkConfig config) {
        if (config == null || config.getRules() == null) {
            return null;
        }
        for (Map.Entry<String, RuleRecord> rule : config.getRules().entrySet()) {
            String url = rule.getValue().url;
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                return rule.getKey();
            }
        }
        return null;
    }
}
