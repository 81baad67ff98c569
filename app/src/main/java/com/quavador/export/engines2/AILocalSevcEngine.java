/*
 * Passes processed audio and status from the recognizer to an app AgcListener. Progress and errors
 * are reposted to the main thread through a Handler bound to the main Looper. Audio buffers are
 * delivered directly on whatever thread the recognizer calls from.
 */
package com.quavador.export.engines2;

import app.callback.AgcListener;

import listener.RecognizeListener;

import android.os.Handler;
import android.os.Looper;

import com.quavador.AIError;

public class AILocalSevcEngine {

    final class SevcListener extends RecognizeListener {
        private AILocalSevcEngine engine;
        private AgcListener listener;
        /**
         * Created with the listener; binding it to Looper.getMainLooper makes posted runnables run
         * on the main thread whichever thread the callback came from.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        private SevcListener() {
        }

        /**
         * The listener is checked twice. The runnable reads the field again when it runs because
         * setListener may clear or replace it between posting and running, so delivery goes to
         * whatever listener is set at that moment.
         */
        @Override
        public final void onProgress(final int status) {
            if (listener != null) {
                //切换到主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onInit(status);
                        }
                    }
                });

            }
        }

        @Override
        public final void onError(final AIError error) {
            if (listener != null) {
                //切换到主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }
                });

            }
        }

        /**
         * Not posted to the handler, unlike progress and errors, so onAgcDataReceived runs on the
         * recognizer's calling thread.
         */
        @Override
        public final void onAudio(byte[] audiData) {
            if (listener != null) {
                listener.onAgcDataReceived(audiData);
            }
        }

        /**
         * Replaces the target; runnables that are already posted will use this new value when they
         * run.
         */
        public final void setListener(AgcListener listener) {
            this.listener = listener;
        }

    }

}
