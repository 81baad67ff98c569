// Stand-in for the TopOn (com.anythink) ad SDK (not served): the splash ad. loadAd() makes an ad ready
// on the main looper; show() puts the placeholder in the container and dismisses it after SHOW_MILLIS.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.StandInAd;
import java.util.Map;

public class ATSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final String placementId;
    private ATSplashExListener listener;
    private boolean ready;

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored: a load never times out, so onAdLoaded
     * always gets false and onAdLoadTimeout never runs, whereas the SDK gives up on a load that
     * runs past fetchAdTimeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    /** The app-download listener; the stand-in has no downloads. */
    public void setAdDownloadListener(Object listener) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        }, 0);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId, "Splash");
        View ad = StandInAd.placeholder(activity);
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(info);
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow(info);
        StandInAd.post(() -> {
            container.removeView(ad);
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, SHOW_MILLIS);
    }
}
