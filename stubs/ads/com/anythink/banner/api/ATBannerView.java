// Stand-in for the TopOn (com.anythink) ad SDK (not served): the banner view. loadAd() puts the
// placeholder in the view on the main looper, then reports loaded and shown; a tap reports a click.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (destroyed) return;
            ATAdInfo info = new ATAdInfo(placementId, "Banner");
            View ad = StandInAd.placeholder(getContext());
            ad.setOnClickListener(v -> {
                if (listener != null) listener.onBannerClicked(info);
            });
            removeAllViews();
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onBannerLoaded();
            if (listener != null) listener.onBannerShow(info);
        }, 0);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
