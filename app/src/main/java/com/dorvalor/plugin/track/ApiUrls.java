package com.dorvalor.plugin.track;

/**
 * The report URL used when the settings name no rule for a report.
 */
public final class ApiUrls {
    private static final String PITK_URL = "https://settings.example/report";
    private static final ApiUrls instance = new ApiUrls();

    public static ApiUrls getInstance() {
        return instance;
    }

    public static String getPitkUrl() {
        return PITK_URL;
    }
}
