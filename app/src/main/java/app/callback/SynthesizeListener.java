/*
 * Synthesis callbacks keyed by output file path: init, start, pause, resume, finish, audio chunks,
 * errors, and progress with a stage and last-chunk flag.
 */
package app.callback;

import com.quavador.AIError;

public interface SynthesizeListener {
    void onInit(int status);

    void onSynthesizeStart(String filePath);

    void onSynthesizeFinish(String filePath);

    void onSynthesizeResumed(String filePath);

    void onSynthesizePaused(String filePath);

    void onSynthesizeDataArrived(String filePath, byte[] audioData);

    void onProgress(int progress, int stage, boolean isLast);

    void onError(String filePath, AIError error);
}
