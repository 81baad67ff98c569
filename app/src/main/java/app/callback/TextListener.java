/*
 * Callbacks delivering recognized text, init status or an error.
 */
package app.callback;

import com.quavador.AIError;

public interface TextListener {

    void onTextReceived(String text);

    void onError(AIError error);

    void onInit(int status);
}
