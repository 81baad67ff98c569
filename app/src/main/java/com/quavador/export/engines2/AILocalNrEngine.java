package com.quavador.export.engines2;

import base.BaseEngine;

import app.callback.NoiseReductionListener;

import config.NrConfig;

import com.quavador.lite.nr.NrKernel;

/**
 * Static accessors for the listener, config and kernel. Each takes the engine as an explicit
 * argument.
 */
public class AILocalNrEngine extends BaseEngine {
    private NoiseReductionListener listener;
    private final NrConfig config = new NrConfig();
    private final NrKernel kernel = new NrKernel();

    static NoiseReductionListener access$4000(AILocalNrEngine engine) {
        return engine.listener;
    }

    static NrConfig access$4100(AILocalNrEngine engine) {
        return engine.config;
    }

    static NrKernel access$4200(AILocalNrEngine engine) {
        return engine.kernel;
    }
}
