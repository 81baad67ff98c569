package com.quavador.w;

import com.quavador.websocket.WebSocketListener;

/** A websocket session on the url, reporting to the listener. */
public final class DefaultWebSocketSession implements WebSocketSession {
    private final String url;
    private final WebSocketListener listener;

    public DefaultWebSocketSession(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
    }
}
