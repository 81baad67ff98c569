/*
 * Receives the SdkConfig once it has been loaded.
 */
package com.dorvalor.plugin.network;

import com.dorvalor.plugin.config.SdkConfig;

public interface ConfigListener {
    void onLoaded(SdkConfig config);
}
