/*
 * Callbacks for sentence-level ASR: init with a message, progress, and typed results with an
 * error.
 */
package app.callback;

import com.quavador.AIError;

public interface SentenceListener {
    void onInit(int status, String message);

    void onAsrSentenceResult(String type, String result, AIError error);

    void onProgress(int progress);
}
