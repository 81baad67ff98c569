package com.quavador.export.engines2;

import base.BaseEngine;

import app.callback.VadListener;

import speech.config.VadConfig;

import com.quavador.lite.vad.VadKernel;

/**
 * AILocalVadEngine$1 reaches the listener through access$4000, the config through access$4100 and
 * the kernel through access$4200.
 */
public class AILocalVadEngine extends BaseEngine {
    private VadListener listener;
    private final VadConfig config = new VadConfig();
    private final VadKernel kernel = new VadKernel();

    static VadListener access$4000(AILocalVadEngine engine) {
        return engine.listener;
    }

    static VadConfig access$4100(AILocalVadEngine engine) {
        return engine.config;
    }

    static VadKernel access$4200(AILocalVadEngine engine) {
        return engine.kernel;
    }
}
