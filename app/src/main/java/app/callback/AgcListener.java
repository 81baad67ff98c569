/*
 * Callbacks reporting AGC init status, errors and processed audio buffers.
 */
package app.callback;

import com.quavador.AIError;

public interface AgcListener {
    void onInit(int status);

    void onError(AIError error);

    void onAgcDataReceived(byte[] buffer);
}
