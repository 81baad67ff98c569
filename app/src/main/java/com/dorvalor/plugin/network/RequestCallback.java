/*
 * Lifecycle listener: start, a coded result with data, and finish.
 */
package com.dorvalor.plugin.network;

public interface RequestCallback {

    void onStart();

    void onResult(int what, Object data);

    void onFinish();
}
