/*
 * Prepares the resource file for a VadKernel on a background thread and then creates the kernel.
 * VadResourceThread resolves the path: absolute paths are used as given, and other names are
 * copied with Util.copyResource and addressed under the resource directory. The resolved path is
 * stored in the engine's VadConfig before VadKernel.newKernel is called with that config. Failures
 * go to the engine's VadListener as errors with code 70920, and the kernel is then not created.
 */
package com.quavador.export.engines2;

import base.BaseEngine;

import app.callback.VadListener;

import speech.config.VadConfig;

import com.quavador.lite.vad.VadKernel;

import android.text.TextUtils;
import com.quavador.AIError;
import app.utils.Logger;
import com.quavador.common.Util;
import com.quavador.lite.SdkGlobals;

import java.io.File;

public class AILocalVadEngine extends BaseEngine {
    private VadListener listener;
    /**
     * Shared with VadResourceThread, which fills in the resource path; it must be set before
     * newKernel reads it.
     */
    private final VadConfig config = new VadConfig();
    private final VadKernel kernel = new VadKernel();

    /**
     * Static, so it holds the engine explicitly and reaches the engine's private fields through
     * that reference.
     */
    static final class VadResourceThread extends Thread {
        private AILocalVadEngine engine;
        private String resourcePath;

        VadResourceThread(AILocalVadEngine vadEngine, String resPath) {
            super();
            engine = vadEngine;
            resourcePath = resPath;
        }

        @Override
        public final void run() {
            // With no path, only onError is sent, without the onInit(-1) that the copy-failure
            // branch sends, and no kernel is created.
            if (TextUtils.isEmpty(resourcePath)) {
                Logger.e("AILocalVadEngine", "vad res not found !!");
                if (engine.listener != null) {
                    engine.listener.onError(new AIError(70920,
                            "资源准备失败，请检查是否存放在assets目录下"));
                }
                return;
            }
            // A leading slash marks an absolute filesystem path: "/sdcard/vad.bin" is used
            // unchanged, while "vad.bin" goes through the copy branch.
            if (resourcePath.startsWith("/")) {
                engine.config.setResBinPath(resourcePath);
            } else {

                // A return value of -1 means the copy failed. The listener then receives
                // onInit(-1) followed by onError, in that order.
                long res = Util.copyResource(SdkGlobals.getContext(), resourcePath);
                if (res == -1) {
                    if (engine.listener != null) {
                        engine.listener.onInit(-1);
                        engine.listener.onError(new AIError(70920,
                                "资源准备失败，请检查是否存放在assets目录下"));
                    }
                    return;
                } else {
                    // The copied name is joined onto the resource directory, so "vad.bin" becomes
                    // the resource directory plus the separator plus "vad.bin".
                    engine.config.setResBinPath(
                            Util.getResourceDir(engine.config.getContext()) + File.separator + resourcePath);
                }
            }
            engine.kernel.newKernel(engine.config);
        }
    }
}
