/*
 * Minimal recognition callbacks: init status, a final AIResult, or an error.
 */
package app.callback;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface ResultListener {
    void onInit(int status);

    void onResults(AIResult results);

    void onError(AIError error);
}
