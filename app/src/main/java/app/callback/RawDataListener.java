/*
 * Callbacks for init, readiness for speech, errors, result and raw byte buffers, encoded data with
 * a status, and a score with its result text.
 */
package app.callback;

import com.quavador.AIError;

public interface RawDataListener {
    void onInit(int status);

    void onError(AIError error);

    void onReadyForSpeech();

    void onResultDataReceived(byte[] buffer, int size);

    void onScoreReceived(String result, double score, String message);

    void onEncodedDataReceived(int status, byte[] encodeBuffer, int size);

    void onRawDataReceived(byte[] buffer, int size);
}
