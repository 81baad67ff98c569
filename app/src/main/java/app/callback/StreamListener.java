/*
 * Callbacks for a streaming session: init, readiness, AIResult results, result and raw byte
 * buffers, and errors.
 */
package app.callback;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface StreamListener {
    void onInit(int status);

    void onResults(AIResult results);

    void onError(AIError error);

    void onReadyForSpeech();

    void onResultDataReceived(byte[] buffer, int size);

    void onRawDataReceived(byte[] buffer, int size);

}
