// Stand-in for the TopOn (com.anythink) ad SDK (not served): the interstitial listener.
package com.anythink.interstitial.api;

import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

/**
 * The stub's ATInterstitial calls only onInterstitialAdLoaded, onInterstitialAdShow and
 * onInterstitialAdClose; loads never fail.
 */
public interface ATInterstitialExListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdShow(ATAdInfo info);

    void onInterstitialAdClose(ATAdInfo info);

    void onInterstitialAdVideoStart(ATAdInfo info);

    void onInterstitialAdVideoEnd(ATAdInfo info);

    void onInterstitialAdVideoError(AdError error);

    void onInterstitialAdClicked(ATAdInfo info);

    void onDeeplinkCallback(ATAdInfo info, boolean isSuccess);

    void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo);
}
