/*
 * Relays grammar-engine callbacks to an app TextListener: errors, progress as onInit, and text
 * that arrives inside event parameters. Every other recognizer callback is empty.
 */
package com.quavador.export.engines2;

import app.callback.TextListener;

import listener.RecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.lite.EventCodes;

import java.util.Map;

public class AILocalGrammarEngine {

final class GrammarListener extends RecognizeListener{
        /**
         * Package-private and null until it is assigned from outside; the three forwarding methods
         * do nothing while it is null.
         */
        TextListener listener = null;
        private AILocalGrammarEngine engine;


        public GrammarListener() {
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
            if(listener != null){
                listener.onError(error);
            }
        }

        @Override
        public final void onVolume(float volume) {

        }

        @Override
        public final void onResult(AIResult result) {

        }

        @Override
        public final void onProgress(int status) {
            if(listener != null){
                listener.onInit(status);
            }
        }

        /**
         * Only events whose code equals EventCodes.TEXT_RECEIVED are handled. The text is read
         * from the map entry "key" and cast to String before the listener check, so a non-String
         * value throws ClassCastException even when no listener is set. A missing entry yields
         * null, which is passed to onTextReceived as is.
         */
        @Override
        public final void onEventParams(int what, Map params) {
            if(what == EventCodes.TEXT_RECEIVED){
                String text = (String)params.get("key");
                if(listener != null){
                    listener.onTextReceived(text);
                }
            }

        }

        @Override
        public final void onCancel() {

        }

        @Override
        public final void onAudioData(int mode, byte[] audioData, int size) {

        }

        @Override
        public final void onStatus(int status) {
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
    }

}
