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
    static VadListener access$4000(AILocalVadEngine engine) {
        throw null;
    }

    static VadConfig access$4100(AILocalVadEngine engine) {
        throw null;
    }

    static VadKernel access$4200(AILocalVadEngine engine) {
        throw null;
    }
}
