// Stand-in for the TopOn (com.anythink) ad SDK (not served): the integration-check result callback.
package com.anythink.core.api;

public interface ATDetectionResultCallback {
    void onSucess(String result);

    void onError(String error);
}
