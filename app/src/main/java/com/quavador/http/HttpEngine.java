package com.quavador.http;

/** The SDK's HTTP engine, as EngineFactory hands it out. */
public interface HttpEngine {
}
