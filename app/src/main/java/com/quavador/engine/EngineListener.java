package com.quavador.engine;

import com.quavador.AIError;
import com.quavador.AIResult;

/**
 * Callbacks of an engine thread; each listener overrides those its engine gives (processed audio
 * by channel and progress, or results).
 */
public interface EngineListener {
    void onInit(int status);

    void onError(AIError error);

    default void onProgress(int progress) {
    }

    default void onChannel1Data(int type, byte[] data) {
    }

    default void onChannel2Data(int type, byte[] data) {
    }

    default void onResult(AIResult result) {
    }
}
