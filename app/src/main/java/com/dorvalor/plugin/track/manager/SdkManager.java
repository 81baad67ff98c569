package com.dorvalor.plugin.track.manager;

import android.content.Context;

import java.util.Locale;

/**
 * The plugin's hold on the host app: its context, handed in by init, and its area.
 */
public final class SdkManager {
    /** Area code of mainland China; any other country is 2. */
    static final int AREA_CN = 1;
    private static final SdkManager instance = new SdkManager();
    private Context context;

    public static SdkManager getInstance() {
        return instance;
    }

    /** Called by the host app before the plugin's first request. */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public int getAreaCode() {
        return "CN".equals(Locale.getDefault().getCountry()) ? AREA_CN : 2;
    }

    /** True in mainland China, where the rules' "cn_uu" URLs apply. */
    public boolean isAreaCodeMatch() {
        return getAreaCode() == AREA_CN;
    }
}
