/*
 * Shares one microphone among registered listeners. init stores the config and marks the manager
 * usable. start opens an AudioRecord and a reader thread that hands each buffer to every listener.
 * stop ends that thread and frees the recorder. release also drops all listeners and blocks start
 * until init runs again. The copy-on-write list lets listeners be added or removed while the
 * reader iterates it.
 */
package com.quavador.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.quavador.AIError;
import com.quavador.lite.RecordConfig;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The microphone shared by the registered listeners: AudioRecord reads 16-bit mono PCM at the
 * config's sample rate on a thread of its own, and each buffer goes to every listener's
 * onAudioData.
 */
final class RecorderManager {
    /**
     * Static, so every instance and the static getSampleRate share the rate last set by init.
     */
    private static int sampleRate = RecordConfig.DEFAULT.getSampleRate();
    private final CopyOnWriteArrayList<RecorderListener> listeners = new CopyOnWriteArrayList<>();
    private RecordConfig config;
    /**
     * Starts true, so start does nothing until init has run.
     */
    private boolean released = true;
    private AudioRecord record;
    private Thread reader;
    /**
     * Volatile because stop clears it on the caller's thread while the reader thread polls it.
     */
    private volatile boolean running;

    public boolean isReleased() {
        return released;
    }

    public synchronized void init(RecordConfig config, RecorderListener listener) {
        // A null config falls back to DEFAULT, 16000 Hz.
        this.config = config != null ? config : RecordConfig.DEFAULT;
        sampleRate = this.config.getSampleRate();
        released = false;
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    /** Returns how many listeners are registered now. */
    public long register(RecorderListener listener) {
        listeners.addIfAbsent(listener);
        return listeners.size();
    }

    public void unregister(RecorderListener listener) {
        listeners.remove(listener);
    }

    public boolean hasRegisteredListeners() {
        return !listeners.isEmpty();
    }

    public boolean isRegistered(RecorderListener listener) {
        return listeners.contains(listener);
    }

    public boolean isAvailable() {
        return !released;
    }

    public RecordConfig getConfig() {
        return config;
    }

    public static int getSampleRate() {
        return sampleRate;
    }

    public static int getChannelCount() {
        return 1;
    }

    public synchronized void start() {
        if (running || released) {
            return;
        }
        // At least 100 ms of 16-bit mono: at 16000 Hz that is 16000 / 10 * 2 = 3200 bytes, or the
        // platform minimum if that is larger.
        int size = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), sampleRate / 10 * 2);
        final AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        // On failure nothing is kept and running stays false, so a later start may try again;
        // listeners learn of it through onError.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            for (RecorderListener l : listeners) {
                l.onError(new AIError(70901, "录音机初始化失败"));
            }
            return;
        }
        record = recorder;
        running = true;
        recorder.startRecording();
        for (RecorderListener l : listeners) {
            l.onStatusChanged(true);
        }
        final byte[] buffer = new byte[sampleRate / 10 * 2];
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    // Blocks until data arrives; a negative count is an AudioRecord error and ends
                    // the loop.
                    int n = recorder.read(buffer, 0, buffer.length);
                    if (n < 0) {
                        break;
                    }
                    for (RecorderListener l : listeners) {
                        // Every listener gets its own copy of the n bytes read, because buffer is
                        // reused by the next read.
                        byte[] copy = new byte[n];
                        System.arraycopy(buffer, 0, copy, 0, n);
                        l.onAudioData(copy, n);
                    }
                }
            }
        }, "RecorderManager");
        reader.start();
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        try {
            // Waiting for the reader means no onAudioData runs after the recorder is released
            // below.
            reader.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        record.stop();
        record.release();
        record = null;
        for (RecorderListener l : listeners) {
            l.onStatusChanged(false);
            l.onFinish();
        }
    }

    public synchronized void release() {
        // stop runs first so the listeners about to be cleared still get onStatusChanged(false)
        // and onFinish.
        stop();
        listeners.clear();
        released = true;
    }
}
