/*
 * Callbacks for a speech session: init, readiness, speech start and end, RMS level in dB, results
 * as AIResult or byte buffers, and errors.
 */
package app.callback;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface SpeechListener {
    void onInit(int status);

    void onResults(AIResult results);

    void onError(AIError error);

    void onRmsChanged(float rmsdB);

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onReadyForSpeech();

    void onResultDataReceived(byte[] buffer, int size);

    void onRawDataReceived(byte[] buffer, int size);
}
