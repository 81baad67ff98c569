/*
 * Bridges synthesis and playback callbacks to an app SynthesizeListener through the inner
 * TtsListener, which implements both callback interfaces. Lifecycle events read the outer engine's
 * utteranceId at the moment each callback runs, so a change to that field between start and finish
 * changes the id the listener sees. Every forwarding method does nothing while no listener is set.
 */
package com.quavador.export.engines2;

import app.callback.SynthesizeListener;

import com.quavador.AIError;
import com.quavador.cloudtts.SynthesisCallback;
import com.quavador.recorder.PlaybackCallback;

public class AILocalTTSEngine {
    /**
     * Shared with TtsListener, which reads it on every lifecycle event; a null value is passed on
     * unchanged.
     */
    private String utteranceId;

    /**
     * Receives both synthesis and playback callbacks and forwards synthesis events to a
     * SynthesizeListener.
     */
    final class TtsListener implements SynthesisCallback,
            PlaybackCallback {

        /**
         * Starts null and is package-private, so callbacks stay silent until code in this package
         * assigns it.
         */
        SynthesizeListener listener = null;
        /**
         * Holds the enclosing instance so each event reads its current utteranceId, not a value
         * fixed at construction.
         */
        private AILocalTTSEngine engine = AILocalTTSEngine.this;


        public TtsListener() {
            super();
        }

        @Override
        public final void onPaused() {
            if (listener != null) {
                // Each lifecycle callback gets engine.utteranceId as its first
                // argument. Init and progress do not.
                listener.onSynthesizePaused(engine.utteranceId);
            }
        }

        @Override
        public final void onResumed() {
            if (listener != null) {
                listener.onSynthesizeResumed(engine.utteranceId);
            }
        }

        @Override
        public final void onInit(final int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }

        /**
         * current, total and isLast are passed through unchanged.
         */
        @Override
        public final void onProgress(final int current, final int total, final boolean isLast) {
            if (listener != null) {
                listener.onProgress(current, total, isLast);
            }
        }

        @Override
        public final void onError(AIError error) {
            // The error is delivered with the utterance id, so a listener can tell which utterance
            // failed.
            if (listener != null) {
                listener.onError(engine.utteranceId, error);
            }
        }

        @Override
        public final void onStarted() {
            if (listener != null) {
                listener.onSynthesizeStart(engine.utteranceId);
            }
        }

        /**
         * Playback progress, data length and play-finished are not forwarded. onFinished refers to
         * synthesis, not playback.
         */
        @Override
        public final void onPlayProgress(int current, int total, boolean isLast) {
        }

        @Override
        public final void onFinished() {
            if (listener != null) {
                listener.onSynthesizeFinish(engine.utteranceId);
            }
        }

        /**
         * The byte array is handed on as received; nothing here copies it.
         */
        @Override
        public final void onDataArrived(byte[] audioData) {
            if (listener != null) {
                listener.onSynthesizeDataArrived(engine.utteranceId, audioData);
            }
        }

        @Override
        public final void onDataLength(long dataLength) {
        }

        @Override
        public final void onPlayFinished() {

        }

    }


}
