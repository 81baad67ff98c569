package com.quavador.lite;

/** Microphone format: 16-bit PCM, mono, at the sample rate. */
public final class RecordConfig {
    public static final RecordConfig DEFAULT = new RecordConfig(16000);

    private final int sampleRate;

    public RecordConfig(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
