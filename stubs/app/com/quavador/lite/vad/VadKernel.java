// Stand-in for the native voice activity detection kernel (not available): takes its config and does nothing.
package com.quavador.lite.vad;

import speech.config.VadConfig;

public class VadKernel {
    public void newKernel(VadConfig config) {
    }
}
