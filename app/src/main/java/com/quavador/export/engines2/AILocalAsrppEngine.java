/*
 * Adapts recognizer callbacks from RecognizeListener onto an app SpeechListener for speech
 * recognition. The nested listener forwards begin, end, error, volume, result, cancel, raw audio
 * chunks, progress and audio-range events to a matching SpeechListener method. Each one checks for
 * a null listener first, so events that arrive before a listener is attached are dropped.
 * Event-parameter, stop, encoded-audio and status callbacks are empty.
 */
package com.quavador.export.engines2;

import app.callback.SpeechListener;

import listener.RecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalAsrppEngine {

    final class AsrppListener extends RecognizeListener {
        /**
         * Package-private and null until it is assigned from outside this class. While it is null,
         * every forwarding method returns without doing anything.
         */
        SpeechListener listener = null;
        private AILocalAsrppEngine engine;

        public AsrppListener() {
            super();
        }

        @Override
        public final void onBegin() {
            if (listener != null) {
                listener.onBeginningOfSpeech();
            }
        }

        @Override
        public final void onEnd() {
            if (listener != null) {
                listener.onEndOfSpeech();
            }
        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public final void onVolume(float volume) {
            if (listener != null) {
                listener.onRmsChanged(volume);
            }
        }

        @Override
        public final void onResult(AIResult result) {
            if (listener != null) {
                listener.onResults(result);
            }
        }

        /**
         * A cancel from the recognizer reaches the app as onReadyForSpeech, not as a cancellation,
         * so app code that waits for readiness also fires on cancel.
         */
        @Override
        public final void onCancel() {
            if (listener != null) {
                listener.onReadyForSpeech();
            }
        }

        @Override
        public final void onAudioChunk(byte[] audioData, int size) {
            if (listener != null) {
                listener.onRawDataReceived(audioData, size);
            }

        }

        /**
         * Progress codes are treated as initialization status and passed unchanged to onInit.
         */
        @Override
        public final void onProgress(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }

        /**
         * Only the first index t1 reaches the app; t2 is dropped because onResultDataReceived
         * takes a single position.
         */
        @Override
        public final void onAudioRange(byte[] samplePoints, int t1, int t2) {
            if (listener != null) {
                listener.onResultDataReceived(samplePoints, t1);
            }
        }

        @SuppressWarnings("rawtypes")
        @Override
        public final void onEventParams(int what, Map params) {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onAudioData(int mode, byte[] audioData, int size) {
        }

        @Override
        public final void onStatus(int status) {
        }
    }

}
