/*
 * Adapts a combined signal-processing and wake-up recognizer to an app EncodeListener. Type 0
 * results are parsed from JSON into a confidence score and a wake-up word. Audio arrives through
 * four paths: raw chunks, sample ranges, encoded data and plain buffers. Each path has its own
 * callback, alongside status, progress, cancel and errors. Begin, end, volume, stop and
 * event-parameter callbacks are empty.
 */
package com.quavador.export.engines2;

import app.callback.EncodeListener;

import listener.RecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AILocalSignalAndWakeupEngine {

    final class SignalWakeupListener extends RecognizeListener {
        /**
         * Package-private and null until it is assigned from outside; every forward checks it
         * first.
         */
        EncodeListener listener = null;
        private AILocalSignalAndWakeupEngine engine;


        public SignalWakeupListener() {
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
         * Only type 0 results are read, and their data's toString is parsed as JSON. For example,
         * {"confidence":0.87,"wakeupWord":"hi"} gives onScoreReceived(0.87, "hi"). A missing key
         * or malformed text throws JSONException, which is printed, and the result is dropped.
         * Unlike the AIWakeupEngine adapter, no request id is passed on.
         */
        @Override
        public final void onResult(AIResult result) {
            if (result.getType() == 0) {
                if (listener != null) {
                    try {
                        JSONObject json = new JSONObject(result.getData().toString());
                        listener.onScoreReceived(json.getDouble("confidence"), json.getString("wakeupWord"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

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
         * Cancel is reported to the app as onReadyForSpeech.
         */
        @Override
        public final void onCancel() {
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
         * Both indices t1 and t2 are forwarded here, unlike the ASR and wake-up adapters, which
         * keep only t1.
         */
        @Override
        public final void onAudioRange(byte[] samplePoints, int t1, int t2) {
            if (listener != null) {
                listener.onPcmDataReceived(samplePoints, t1, t2);
            }
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public final void onEventParams(int what, Map params) {
        }

        /**
         * Any exception thrown by the app callback is caught and printed, so it does not propagate
         * back into the recognizer's call.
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
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }

        /**
         * This callback carries no size, so the full array length is supplied as the size
         * argument.
         */
        @Override
        public final void onAudio(byte[] audioData) {
            if (listener != null) {
                listener.onAudioDataReceived(audioData, audioData.length);
            }
        }
    }

}
