// Stand-in for the TopOn (com.anythink) ad SDK (not served): the banner listener.
package com.anythink.banner.api;

import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

/**
 * The stub's ATBannerView calls only onBannerLoaded, onBannerShow and onBannerClicked, never a
 * failure.
 */
public interface ATBannerExListener {
    void onDeeplinkCallback(boolean isRefresh, ATAdInfo info, boolean isSuccess);

    void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo);

    void onBannerLoaded();

    void onBannerFailed(AdError error);

    void onBannerClicked(ATAdInfo info);

    void onBannerShow(ATAdInfo info);

    void onBannerClose(ATAdInfo info);

    void onBannerAutoRefreshed(ATAdInfo info);

    void onBannerAutoRefreshFail(AdError error);
}
