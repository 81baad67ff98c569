// Stand-in for the TopOn (com.anythink) ad SDK (not served): a loaded native ad. renderAdView puts the
// renderer's view in the ad view; prepare wires its click and close views to the listeners.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    public NativeAd(ATAdInfo info) {
        this.info = info;
    }

    /**
     * The flag is ignored here: manualImpressionTrack reports an impression whether or not it was
     * set, and nothing reports one otherwise, whereas the SDK tracks impressions itself unless
     * manual tracking is on.
     */
    public void setManualImpressionTrack(boolean manual) {
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        adView = view;
        view.removeAllViews();
        view.addView(renderer.createView(view.getContext(), 0));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo, FrameLayout.LayoutParams closeParams) {
        adView = view;
        for (View clickView : prepareInfo.getClickViewList()) {
            clickView.setOnClickListener(v -> {
                if (eventListener != null) eventListener.onAdClicked(view, info);
            });
        }
        if (prepareInfo.getCloseView() != null) {
            prepareInfo.getCloseView().setOnClickListener(v -> {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, info);
            });
        }
    }

    public void manualImpressionTrack() {
        if (eventListener != null && adView != null) eventListener.onAdImpressed(adView, info);
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
        adView = null;
    }
}
