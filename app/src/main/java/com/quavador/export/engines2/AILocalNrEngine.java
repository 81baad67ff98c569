/*
 * Extends BaseEngine with a noise-reduction listener plus an NrConfig and NrKernel, each created
 * once per engine and final.
 */
package com.quavador.export.engines2;

import base.BaseEngine;

import app.callback.NoiseReductionListener;

import config.NrConfig;

import com.quavador.lite.nr.NrKernel;

public class AILocalNrEngine extends BaseEngine {
    private NoiseReductionListener listener;
    private final NrConfig config = new NrConfig();
    private final NrKernel kernel = new NrKernel();
}
