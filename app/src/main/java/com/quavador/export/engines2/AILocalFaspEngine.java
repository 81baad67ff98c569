/*
 * Routes recognizer audio callbacks to an app AudioListener. Raw chunks, errors and progress (as
 * onInit) are forwarded. onAudioData splits on its mode argument into encoded data, decoded data
 * or a status change. All other callbacks are empty. The listener stays null until setListener is
 * called, and every forwarding path checks for null first.
 */
package com.quavador.export.engines2;

import app.callback.AudioListener;

import listener.RecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalFaspEngine {

    final class FaspListener extends RecognizeListener {
        private AILocalFaspEngine engine;
        private AudioListener listener;

        /**
         * Private constructor, so instances can only be created from inside AILocalFaspEngine.
         */
        private FaspListener() {
        }

        @Override
        public final void onEventParams(int what, Map params) {
        }

        @Override
        public final void onStatus(int status) {
        }

        @Override
        public final void onAudioChunk(byte[] audioData, int size) {
            if (listener != null) {
                listener.onRawDataReceived(audioData, size);
            }
        }

        @Override
        public final void onAudioRange(byte[] samplePoints, int t1, int t2) {
        }

        /**
         * The third argument is used as a status value, not a size. For modes 1 and 2 it travels
         * with the bytes; for mode 3 it is the only thing passed on and the bytes are ignored. Any
         * other mode, such as 0 or 4, is dropped silently.
         */
        @Override
        public final void onAudioData(int mode, byte[] audiData, int status) {
            if (listener != null) {
                if (mode == 1) {
                    listener.onEncodedDataReceived(status, audiData);
                } else if (mode == 2) {
                    listener.onDecodedDataReceived(status, audiData);
                } else if (mode == 3) {
                    listener.onStatusChanged(status);
                }
            }
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public final void onBegin() {
        }

        @Override
        public final void onEnd() {
        }

        @Override
        public final void onVolume(float volume) {
        }

        @Override
        public final void onResult(AIResult result) {
        }

        @Override
        public final void onProgress(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }

        @Override
        public final void onCancel() {
        }

        /**
         * Replaces the target outright; passing null turns all forwarding off.
         */
        public final void setListener(AudioListener listener) {
            this.listener = listener;
        }
    }
}
