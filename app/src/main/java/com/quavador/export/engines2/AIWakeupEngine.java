/*
 * Converts wake-up recognizer callbacks into calls on an app RawDataListener. Type 0 results carry
 * JSON with a confidence and a wake-up word, which are reported together with the result's request
 * id. Raw chunks, audio ranges and encoded audio are forwarded, as are errors, progress and
 * cancel. Begin, end, volume, stop, event-parameter and status callbacks are empty.
 */
package com.quavador.export.engines2;

import app.callback.RawDataListener;

import listener.RecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;
import app.utils.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AIWakeupEngine {
    final class WakeupListener extends RecognizeListener {

        /**
         * Package-private and null until it is assigned from outside; each forward checks it
         * first.
         */
        RawDataListener listener = null;
        private AIWakeupEngine engine;


        public WakeupListener() {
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

        /**
         * Only type 0 results are read. When either key is missing or JSON null, the method
         * returns quietly instead of throwing. For example, {"confidence":0.9,"wakeupWord":"hi"}
         * with request id "r1" gives onScoreReceived("r1", 0.9, "hi"). Malformed JSON or a
         * non-numeric confidence still throws JSONException, which is printed.
         */
        @Override
        public final void onResult(AIResult result) {
            if (result.getType() == 0) {
                try {
                    JSONObject json = new JSONObject(result.getData().toString());
                    String requestId = result.getRequestId();
                    if (json.isNull("confidence") || json.isNull("wakeupWord")) {
                        return;
                    }
                    double confidence = json.getDouble("confidence");
                    String wakeupWord = json.getString("wakeupWord");
                    if (listener != null) {
                        listener.onScoreReceived(requestId, confidence, wakeupWord);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onProgress(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }


        /**
         * Logged under the name onReadyForSpeech and forwarded as such; cancel and readiness are
         * not told apart for the app.
         */
        @Override
        public final void onCancel() {
            Logger.d("AIWakeupEngine", "onReadyForSpeech");
            if (listener != null) {
                listener.onReadyForSpeech();
            }
        }

        @Override
        public final void onStop() {

        }

        @Override
        public final void onAudioChunk(byte[] audioData, int size) {
            if (listener != null) {
                listener.onRawDataReceived(audioData, size);
            }
        }

        /**
         * Only the first index t1 is forwarded; t2 is dropped.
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

        /**
         * Exceptions from the app's encoded-data handler are caught and printed, so they do not
         * propagate back into the recognizer's call.
         */
        @Override
        public final void onAudioData(int mode, byte[] audioData, int size) {
            if (listener != null) {
                try {
                    listener.onEncodedDataReceived(mode, audioData, size);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onStatus(int status) {

        }

    }

}
