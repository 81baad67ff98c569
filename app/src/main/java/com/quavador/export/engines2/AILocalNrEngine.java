package com.quavador.export.engines2;

import base.BaseEngine;

import callback.NrListener;

import config.NrConfig;

import com.quavador.lite.nr.NrKernel;

/**
 * Static accessors for the listener, config and kernel. Each takes the engine as an explicit
 * argument.
 */
public class AILocalNrEngine extends BaseEngine {
    static NrListener access$4000(AILocalNrEngine engine) {
        throw null;
    }

    static NrConfig access$4100(AILocalNrEngine engine) {
        throw null;
    }

    static NrKernel access$4200(AILocalNrEngine engine) {
        throw null;
    }
}
