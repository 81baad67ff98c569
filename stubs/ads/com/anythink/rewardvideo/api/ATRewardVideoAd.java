// Stand-in for the TopOn (com.anythink) ad SDK (not served): the rewarded video. load() makes an ad
// ready on the main looper; show() opens the full-screen placeholder (play start), and closing it
// reports play end, then the reward only if a test has called setRewardForTest(true), then closed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAd;

public class ATRewardVideoAd {
    private static boolean rewardForTest;
    private final String placementId;
    private ATRewardVideoExListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Test hook: whether a closed video earns the reward (never set outside tests). */
    public static void setRewardForTest(boolean reward) {
        rewardForTest = reward;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    /** The app-download listener; the stand-in has no downloads. */
    public void setAdDownloadListener(Object listener) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    public void load() {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        }, 0);
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId, "RewardedVideo");
        StandInAd.showFullScreen(activity, () -> {
            if (listener == null) return;
            listener.onRewardedVideoAdPlayEnd(info);
            if (rewardForTest) listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
        if (listener != null) listener.onRewardedVideoAdPlayStart(info);
    }
}
