package com.quavador.recorder;

/** Callbacks of the player of a local synthesis. */
public interface PlaybackCallback {
    void onPlayProgress(int current, int total, boolean isLast);

    void onDataLength(long dataLength);

    void onPlayFinished();
}
