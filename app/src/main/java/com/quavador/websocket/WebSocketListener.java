package com.quavador.websocket;

/** The listener of a websocket session. */
public interface WebSocketListener {
}
