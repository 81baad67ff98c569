/*
 * Base callback that only writes to the debug log: a response body or a failure message. Any
 * exception while logging is swallowed, so subclasses that call super still run their own
 * follow-up work.
 */
package com.quavador.gourd.http;

import app.utils.Logger;
import app.utils.UserAgent;

/**
 * Base callback
 *
 */
public class LoggingCallback implements Callback {

    private static final String TAG = UserAgent.buildUserAgent("HTTP");

    /**
     * No action on start.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onResponse(Call call, HttpResponse response) {
        try {
            Logger.debug(TAG, "success -> " + response.getBody());
        } catch (Exception err) {
        }
    }

    @Override
    public void onFailure(Call call, Exception failure) {
        try {
            String msg = failure.getMessage();
            Logger.debug(TAG, "failed --> " + msg);
        } catch (Exception err) {
        }
    }

}
