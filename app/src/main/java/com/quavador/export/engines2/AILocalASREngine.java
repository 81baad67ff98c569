/*
 * Adapts a recognizer callback interface to the app's recognition listener by renaming each event
 * to a listener method. Begin, end, result, volume, progress and error events map to the matching
 * speech-lifecycle calls. Cancel and stop map to onReadyForSpeech and onNotOneShot. Status,
 * event-parameter and per-source audio events are ignored. Every forward is skipped while no
 * listener is set.
 */
package com.quavador.export.engines2;

import listener.RecognizeListener;

import app.callback.RecognitionListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalASREngine {
    final class RecognizerListenerAdapter extends RecognizeListener {
        /**
         * While this is null, every callback is dropped.
         */
        RecognitionListener listener = null;
        private AILocalASREngine engine;

        public RecognizerListenerAdapter() {}

        @Override
        public final void onBegin() {
            if (listener != null)
                listener.onBeginningOfSpeech();
        }

        @Override
        public final void onEnd() {
            if (listener != null)
                listener.onEndOfSpeech();
        }

        @Override
        public final void onCancel() {
            if (listener != null)
                listener.onReadyForSpeech();
        }

        @Override
        public final void onStop() {
            if (listener != null)
                listener.onNotOneShot();
        }

        @Override
        public final void onResult(AIResult result) {
            if (listener != null)
                listener.onResults(result);
        }

        @Override
        public final void onVolume(float volume) {
            if (listener != null)
                listener.onRmsChanged(volume);
        }

        /**
         * Progress status is reported through the listener's onInit.
         */
        @Override
        public final void onProgress(int status) {
            if (listener != null)
                listener.onInit(status);
        }

        /**
         * Status and event-parameter callbacks are deliberately empty.
         */
        @Override
        public final void onStatus(int status) {

        }

        @Override
        public final void onError(AIError error) {
            if (listener != null)
                listener.onError(error);
        }

        @Override
        public final void onEventParams(int what, Map params) {

        }

        /**
         * Per-source audio is dropped, and raw audio goes out only through onAudioChunk.
         */
        @Override
        public final void onAudioData(int source, byte[] bytes, int length) {
        }

        @Override
        public final void onAudioChunk(byte[] bytes, int length) {
            if (listener != null)
                listener.onRawDataReceived(bytes, length);
        }

        /**
         * Only the begin offset is forwarded, and the length argument is not passed on.
         */
        @Override
        public final void onAudioRange(byte[] bytes, int begin, int length) {
            if (listener != null)
                listener.onResultDataReceived(bytes, begin);
        }
    }
}
