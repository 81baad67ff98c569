/*
 * Callbacks of a VAD kernel: its init status and errors.
 */
package com.quavador.lite.vad;

import com.quavador.AIError;

public interface VadKernelListener {
    void onInit(int status);

    void onError(AIError error);
}
