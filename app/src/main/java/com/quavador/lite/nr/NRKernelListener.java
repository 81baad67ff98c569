/*
 * Listener of the noise reduction kernel; it declares no callbacks.
 */
package com.quavador.lite.nr;

public interface NRKernelListener {
}
