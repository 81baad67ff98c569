package com.quavador.ttsengine;

import com.quavador.AIError;

public interface CloudTtsEngineCallback {
    /** A chunk of the audio; size 0 marks the end of the utterance. */
    void onAudio(byte[] data, int size);

    void onError(AIError error);
}
