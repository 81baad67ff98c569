/*
 * Callbacks of an MDS kernel: init status, errors and results.
 */
package com.quavador.lite.mds;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface MdsKernelListener {
    void onInit(int status);

    void onError(AIError error);

    void onResults(AIResult result);
}
