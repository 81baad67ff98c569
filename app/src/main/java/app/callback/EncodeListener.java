/*
 * Callbacks an encoder uses to report init, readiness for speech, status changes, errors, scores,
 * and raw, PCM and encoded audio with sizes or timestamps.
 */
package app.callback;

import com.quavador.AIError;

public interface EncodeListener {
    void onInit(int status);

    void onAudioDataReceived(byte[] buffer, int timestamp);

    void onError(AIError error);

    void onStatusChanged(int status);

    void onEncodedDataReceived(int status, byte[] encodedData, int size);

    void onRawDataReceived(byte[] buffer, int size);

    void onReadyForSpeech();

    void onPcmDataReceived(byte[] buffer, int size, int status);

    void onScoreReceived(double score, String message);
}
