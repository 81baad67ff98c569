// Stand-in for the TopOn (com.anythink) ad SDK (not served): the auto-loading interstitial. An added
// placement becomes ready on the main looper; show() opens the full-screen placeholder once per load.
package com.anythink.interstitial.api;

import android.app.Activity;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;
import java.util.HashSet;
import java.util.Set;

public final class ATInterstitialAutoAd {
    private static final Set<String> placements = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Activity activity, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            placements.add(id);
            StandInAd.post(() -> {
                if (!placements.contains(id)) return;
                ready.add(id);
                if (loadListener != null) loadListener.onInterstitialAutoLoaded(id);
            }, 0);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String id : placementIds) {
            placements.remove(id);
            ready.remove(id);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        // Showing takes the placement out of the ready set, and nothing refills it until
        // addPlacementId runs again, whereas the SDK's auto-loading interstitial loads the next ad
        // by itself.
        if (activity == null || !ready.remove(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId, "Interstitial");
        StandInAd.showFullScreen(activity, () -> listener.onInterstitialAdClose(info));
        listener.onInterstitialAdShow(info);
    }
}
