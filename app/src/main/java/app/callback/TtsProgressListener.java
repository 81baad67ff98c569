/*
 * TTS callbacks keyed by utterance id: init, ready, start, audio chunks, finish, completion and
 * errors, plus progress as current and total time with a reference-text flag.
 */
package app.callback;

import com.quavador.AIError;

public interface TtsProgressListener {

    void onInit(int status);

    void onReady(String utteranceId);

    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] audioData);

    void onSynthesizeFinish(String utteranceId);

    void onCompletion(String utteranceId);

    void onError(String utteranceId, AIError error);

    void onProgress(int currentTime, int totalTime, boolean isRefTextTTSFinished);
}
