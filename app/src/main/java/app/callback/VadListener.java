/*
 * Application-level name for the VAD kernel listener; declares no extra callbacks.
 */
package app.callback;

import com.quavador.lite.vad.VadKernelListener;

public interface VadListener extends VadKernelListener {
}
