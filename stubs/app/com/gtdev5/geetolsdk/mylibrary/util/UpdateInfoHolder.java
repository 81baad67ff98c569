// Stand-in for the geetolsdk library (not served): keeps the app info that getUpdateInfo answers.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

/** The last UpdateBean, for the session it was fetched in (the VIP part is per user). */
public class UpdateInfoHolder {
    private static final UpdateInfoHolder INSTANCE = new UpdateInfoHolder();
    private UpdateBean info;
    private String session;

    public static UpdateInfoHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveUpdateInfo(UpdateBean bean) {
        info = bean;
        session = HttpUtils.sessionToken();
    }

    /** The saved info, or null when none was saved in the current session. */
    public synchronized UpdateBean getUpdateInfo() {
        return info != null && HttpUtils.sessionToken().equals(session) ? info : null;
    }
}
