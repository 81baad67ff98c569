package com.quavador.export.engines2;

import android.text.TextUtils;

import com.quavador.AIError;
import app.utils.Logger;
import com.quavador.common.Util;
import com.quavador.lite.SdkGlobals;

import java.io.File;

/**
 * Worker thread that prepares the VAD resource file and then creates the kernel from the config.
 */
final class AILocalVadEngine$1 extends Thread {
    private AILocalVadEngine engine;
    private String resourcePath;

    AILocalVadEngine$1(AILocalVadEngine vadEngine, String resPath) {
        super();
        engine = vadEngine;
        resourcePath = resPath;
    }

    @Override
    public final void run() {
        // A null or empty path reports error 70920 and returns before any kernel is created.
        if (TextUtils.isEmpty(resourcePath)) {
            Logger.e("AILocalVadEngine", "vad res not found !!");
            if (AILocalVadEngine.access$4000(engine) != null) {
                AILocalVadEngine.access$4000(engine).onError(new AIError(70920,
                        "资源准备失败，请检查是否存放在assets目录下"));
            }
            return;
        }
        // An absolute path is used as is. A relative path is first copied from assets.
        if (resourcePath.startsWith("/")) {
            AILocalVadEngine.access$4100(engine).setResBinPath(resourcePath);
        } else {

            long res = Util.copyResource(SdkGlobals.getContext(), resourcePath);
            // A copy result of -1 means failure. onInit(-1) is sent before the error, so the
            // listener sees the failed init first.
            if (res == -1) {
                if (AILocalVadEngine.access$4000(engine) != null) {
                    AILocalVadEngine.access$4000(engine).onInit(-1);
                    AILocalVadEngine.access$4000(engine).onError(new AIError(70920,
                            "资源准备失败，请检查是否存放在assets目录下"));
                }
                return;
            } else {
                // The copied file is expected at the resource dir joined with the relative path.
                AILocalVadEngine.access$4100(engine).setResBinPath(
                        Util.getResourceDir(AILocalVadEngine.access$4100(engine).getContext()) + File.separator + resourcePath);
            }
        }
        // Reached only after a resource path has been set on the config.
        AILocalVadEngine.access$4200(engine).newKernel(AILocalVadEngine.access$4100(engine));
    }
}
