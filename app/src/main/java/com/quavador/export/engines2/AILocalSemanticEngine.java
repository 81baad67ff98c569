/*
 * Maps recognizer events onto an app RecognitionListener for semantic recognition. It forwards
 * speech begin and end, errors, volume as RMS, results, progress as init, cancel as
 * ready-for-speech, stop as onNotOneShot, raw audio chunks and audio ranges. Each forward checks
 * for a null listener first. Encoded-audio, status and event-parameter callbacks are empty.
 */
package com.quavador.export.engines2;

import app.callback.RecognitionListener;

import listener.RecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalSemanticEngine {
    final class SemanticListener extends RecognizeListener {

        /**
         * Package-private and null until it is assigned from outside; until then every forward is
         * skipped.
         */
        RecognitionListener listener = null;
        private AILocalSemanticEngine engine;


        public SemanticListener() {
            super();
        }

        @Override
        public final void onBegin() {
            if(listener!=null){
                listener.onBeginningOfSpeech();
            }
        }

        @Override
        public final void onEnd() {
            if(listener!=null){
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
           if(listener !=null){
               listener.onResults(result);
           }
        }

        @Override
        public final void onProgress(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }


        /**
         * Cancel is reported as onReadyForSpeech rather than as a distinct cancellation event.
         */
        @Override
        public final void onCancel() {
            if(listener!=null){
                listener.onReadyForSpeech();
            }
        }

        @Override
        public final void onAudioData(int mode, byte[] audioData, int size) {
        }

        @Override
        public final void onStatus(int status) {
        }

        /**
         * A recognizer stop is surfaced to the app as onNotOneShot, not as a generic stop.
         */
        @Override
        public final void onStop() {
            if(listener!=null){
                listener.onNotOneShot();
            }
        }

        @Override
        public final void onAudioChunk(byte[] audioData, int size) {
            if(listener!=null){
                listener.onRawDataReceived(audioData, size);
            }
        }

        /**
         * Only the first index t1 is passed on; t2 is discarded.
         */
        @Override
        public final void onAudioRange(byte[] samplePoints, int t1, int t2) {
            if(listener!=null){
                listener.onResultDataReceived(samplePoints, t1);
            }
        }

        @Override
        public final void onEventParams(int what, Map params) {
        }
    }

}
