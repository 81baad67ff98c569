package com.quavador.websocket;

/** The listener of a websocket session. */
public interface OooO0O0_2 {
}
