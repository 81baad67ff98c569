package com.quavador.lite;

/** Event ids of RecognizeListener.onEventParams. */
public final class EventCodes {
    public static final int TEXT_RECEIVED = 1;
}
