// Stand-in for the TopOn (com.anythink) ad SDK (not served): the native-ad loader. makeAdRequest() caches
// one ad on the main looper and reports it loaded; getNativeAd() hands the cached ad out once.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAd;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(cached != null);
    }

    public void makeAdRequest() {
        StandInAd.post(() -> {
            cached = new NativeAd(new ATAdInfo(placementId, "Native"));
            if (listener != null) listener.onNativeAdLoaded();
        }, 0);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
