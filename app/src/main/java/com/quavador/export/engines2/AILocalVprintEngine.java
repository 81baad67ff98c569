/*
 * Adapts recognizer callbacks for the Vprint engine to an app ResultListener. Errors and results
 * are forwarded when a listener is set. Begin, end, volume, cancel, stop, audio, event-parameter
 * and status callbacks are empty.
 */
package com.quavador.export.engines2;

import app.callback.ResultListener;

import listener.RecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalVprintEngine {
    static boolean access$4000(AILocalVprintEngine engine) {
        throw null;
    }

    final class VprintListener extends RecognizeListener {
        /**
         * Package-private and null until it is assigned from outside; the forwarding methods skip
         * their call while it is null.
         */
        ResultListener listener = null;
        /**
         * Bound to the enclosing engine instance when the adapter is constructed, which is
         * possible because this is an inner, non-static class.
         */
        private AILocalVprintEngine engine = AILocalVprintEngine.this;


        public VprintListener() {
            super();
        }

        @Override
        public final void onBegin() {
        }

        @Override
        public final void onEnd() {

        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public final void onVolume(float volume) {

        }

        /**
         * The whole AIResult is handed over unparsed, unlike the wake-up adapters, which extract
         * fields from JSON.
         */
        @Override
        public final void onResult(AIResult result) {
            if (listener != null) {
                listener.onResults(result);
            }
        }

        @Override
        public final void onProgress(int status) {
            AILocalVprintEngine.access$4000(engine);
            if (listener != null) {
                listener.onInit(status);
            }
        }


        @Override
        public final void onCancel() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onAudioChunk(byte[] audioData, int size) {
        }

        @Override
        public final void onAudioRange(byte[] samplePoints, int t1, int t2) {
        }

        @SuppressWarnings("rawtypes")
        @Override
        public final void onEventParams(int what, Map params) {
        }

        @Override
        public final void onAudioData(int mode, byte[] audioData, int size) {
        }

        @Override
        public final void onStatus(int status) {
        }

    }

}
