/*
 * Receives events of a local synthesis: init status, start, progress, audio bytes, pause, resume,
 * finish and errors.
 */
package com.quavador.cloudtts;

import com.quavador.AIError;

/** Callbacks of a local synthesis. */
public interface SynthesisCallback {
    void onInit(int status);

    void onProgress(int current, int total, boolean isLast);

    void onError(AIError error);

    void onStarted();

    void onFinished();

    void onDataArrived(byte[] audioData);

    void onPaused();

    void onResumed();
}
