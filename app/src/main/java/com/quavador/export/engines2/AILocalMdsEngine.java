/*
 * Holds a nested RecognizeListener that hands recognizer events to an app.callback.MdsListener.
 * That listener is supplied through setListener, and each event is skipped while none is set.
 */
package com.quavador.export.engines2;

import listener.RecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

public class AILocalMdsEngine {

    /**
     * The fully qualified app.callback.MdsListener is needed because this nested class shadows that
     * name. Only init progress, errors and results are forwarded.
     */
    final class MdsListener  extends RecognizeListener {
        private AILocalMdsEngine engine;
        private app.callback.MdsListener listener;

        /**
         * Private, so only the enclosing engine can create this adapter.
         */
        private MdsListener() {
        }

        @Override
        public final void onProgress(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public final void onResult(AIResult result) {
            if (listener != null) {
                listener.onResults(result);
            }
        }

        /**
         * Overwrites any earlier listener; passing null stops all forwarding.
         */
        public final void setListener(app.callback.MdsListener listener) {
            this.listener = listener;
        }
    }

}
