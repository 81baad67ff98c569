/*
 * Application-level name for the NR kernel listener; declares no extra callbacks.
 */
package app.callback;

import com.quavador.lite.nr.NRKernelListener;

public interface NoiseReductionListener extends NRKernelListener {
}
