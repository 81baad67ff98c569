/*
 * Fetches a remote configuration over HTTP and keeps it in a static SdkConfig shared by the whole
 * process. The raw response is cached in the "dorvalor" shared preferences under "P_SY", and its
 * fetch time is stored under "P_UD_TE". requestConfig sends the request; on a result it stores,
 * parses, passes a URL key and the session id to ConfigStore, reports the config to the
 * manager-package ConfigManager and notifies the listener. getConfig falls back to the cached text
 * when the static field is empty, and isConfigExpired weighs the stored fetch time against the
 * config's timeout.
 */
package com.dorvalor.plugin.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorvalor.plugin.network.ConfigListener;
import com.dorvalor.plugin.network.HttpRequest;
import com.dorvalor.plugin.network.RequestCallback;
import com.dorvalor.plugin.store.ConfigStore;
import com.dorvalor.plugin.support.PrefsHelper;
import com.dorvalor.plugin.support.SdkConstants;
import com.dorvalor.plugin.support.UrlKeyFinder;

public class ConfigManager {


    private Context context;
    /**
     * Set when a request starts and cleared on result or finish, so requestConfig sends no second
     * request while one is in flight.
     */
    private boolean requesting;
    /**
     * Written by the request callback and by getConfig; stays null until a parse succeeds.
     */
    private static SdkConfig config;
    private static ConfigManager instance;

    private ConfigManager(Context context) {
        this.context = context;
        this.requesting = false;
    }

    /**
     * The context from the first call is kept, and contexts passed on later calls are ignored.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }

        return instance;
    }

    /**
     * Returns null when nothing is cached; otherwise the stored text is decoded and parsed, and
     * the parse may itself yield null.
     */
    public static SdkConfig loadConfig(Context mContext) {
        String response = PrefsHelper.getString(mContext, "dorvalor", "P_SY", "");
        if (!TextUtils.isEmpty(response)) {
            return SdkConfig.parse(SdkConstants.decode(response));
        } else {
            return null;
        }
    }


    public final void requestConfig(final ConfigListener configListener) {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public final void onStart() {
                ConfigManager.this.requesting = true;
            }

            @Override
            public final void onResult(int what, Object data) {
                ConfigManager.this.requesting = false;
                if (data != null) {
                    String configResponse = data.toString();
                    // The undecoded response is stored, so loadConfig has to decode it again on
                    // every cache read.
                    PrefsHelper.putString(ConfigManager.this.context, "dorvalor", "P_SY", configResponse);
                    Context context = ConfigManager.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    if (context != null) {
                        try {
                            // The fetch time goes to the same preferences file and key that
                            // isConfigExpired reads; a failure while writing is swallowed.
                            SharedPreferences.Editor editor = context.getSharedPreferences("dorvalor", 0).edit();
                            editor.putLong("P_UD_TE", currentTimeMillis);
                            editor.apply();
                        } catch (Exception | Error ignored) {
                        }
                    }
                    // A failed parse sets config to null, so the listener is not called and the
                    // next getConfig reloads from the text just cached.
                    config = SdkConfig.parse(SdkConstants.decode(configResponse));
                    if (config != null) {
                        String slHttp = UrlKeyFinder.findHttpUrlKey(config);
                        ConfigStore.getInstance().store(slHttp, config.getSessionId());
                        com.dorvalor.plugin.manager.ConfigManager.getInstance().report(config);
                        if (configListener != null) {
                            configListener.onLoaded(config);
                        }
                    }
                }
            }

            @Override
            public final void onFinish() {
                ConfigManager.this.requesting = false;
            }
        };
        // No request is sent while one is pending or when no server URL is set, and in those cases
        // the listener is never called.
        if (!this.requesting && !TextUtils.isEmpty(SdkConstants.serverUrl)) {
            new HttpRequest().request(0, requestCallback);
        }
    }

    public final boolean isConfigExpired() {
        long lastRequestTime = PrefsHelper.getLong(context, "dorvalor", "P_UD_TE", 0L);
        SdkConfig config = this.getConfig();
        // With a timeout of 3600000 ms fetched at time T, this turns true once now reaches T +
        // 3600000; a missing fetch time of 0 makes any loaded config count as expired.
        return config == null || (lastRequestTime + config.getTimeout()) <= System.currentTimeMillis();
    }

    public final synchronized SdkConfig getConfig() {
        if (config == null) {
            try {
                // The context can be null here, so one is taken from the manager-package
                // ConfigManager before reading the cache.
                if (this.context == null) {
                    this.context = com.dorvalor.plugin.manager.ConfigManager.getInstance().getContext();
                }
                config = loadConfig(this.context);
            } catch (Exception e) {
            }
            // Runs even when loading yields null, so report receives whatever value config now
            // holds.
            com.dorvalor.plugin.manager.ConfigManager.getInstance().report(config);
        }

        return config;
    }
}
