/*
 * Callbacks for init status, status changes, errors, and raw, encoded and decoded audio; raw data
 * passes the buffer before its size.
 */
package app.callback;

import com.quavador.AIError;

public interface AudioListener {

    void onInit(int status);

    void onEncodedDataReceived(int size, byte[] buffer);

    void onDecodedDataReceived(int size, byte[] buffer);

    void onError(AIError error);

    void onStatusChanged(int statusCode);

    void onRawDataReceived(byte[] buffer, int size);
}
