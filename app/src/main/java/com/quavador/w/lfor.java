package com.quavador.w;

import com.quavador.websocket.OooO0O0_2;

/** A websocket session on the url, reporting to the listener. */
public final class lfor implements OooO00o_2 {
    private final String url;
    private final OooO0O0_2 listener;

    public lfor(String url, OooO0O0_2 listener) {
        this.url = url;
        this.listener = listener;
    }
}
