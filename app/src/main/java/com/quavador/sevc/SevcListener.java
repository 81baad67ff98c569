/*
 * Callbacks of a SEVC engine: init status, PCM output, errors.
 */
package com.quavador.sevc;

import com.quavador.AIError;

public interface SevcListener {
    void onInit(int status);

    void onData(byte[] pcmData);

    void onError(AIError error);
}
