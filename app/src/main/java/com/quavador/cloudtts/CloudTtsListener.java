package com.quavador.cloudtts;

import com.quavador.AIError;

import java.util.Arrays;

/**
 * Callbacks of a cloud synthesis: init, synthesis start, audio data, synthesis finish, playback
 * (ready, progress, completion) and errors.
 */
public interface CloudTtsListener {
    void onInit(int status);

    void onReady();

    void onSynthesizeStart();

    void onData(byte[] buffer);

    void onSynthesizeFinish();

    void onProgress(int currentTime, int totalTime, boolean isRefTextTTSFinished);

    void onPosition(long bufTime);

    void onBufferProgress(int currentBufTime, int totalBufTime, boolean isRefTextTTSFinished);

    void onCompletion();

    void onStop();

    void onError(AIError error);

    /** The kernel's form of onData: the first size bytes of data. */
    default void onAudioData(byte[] data, int size) {
        onData(Arrays.copyOf(data, size));
    }
}
