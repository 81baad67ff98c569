// Stand-in for the TopOn (com.anythink) ad SDK (not served): the app's own renderer of a native ad
// (self-rendering): it makes the view that the ad shows in.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer {
    View createView(Context context, int networkFirmId);
}
