/*
 * Application-level name for the MDS kernel listener; adds no methods.
 */
package app.callback;

import com.quavador.lite.mds.MdsKernelListener;

public interface MdsListener extends MdsKernelListener {
}
