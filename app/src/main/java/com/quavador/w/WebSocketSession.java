package com.quavador.w;

/** A websocket session, as EngineFactory hands it out. */
public interface WebSocketSession {
}
