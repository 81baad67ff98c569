/*
 * Callback base for recognition events whose every method is an empty default. Subclasses override
 * only the callbacks they need, and every other event is silently ignored.
 */
package listener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public abstract class RecognizeListener {
    public void onBegin() {
    }

    public void onVolume(float volume) {
    }

    public void onProgress(int progress) {
    }

    public void onEventParams(int event, Map params) {
    }

    public void onAudioData(int type, byte[] data, int size) {
    }

    public void onError(AIError error) {
    }

    public void onResult(AIResult result) {
    }

    public void onAudio(byte[] data) {
    }

    public void onAudioChunk(byte[] data, int size) {
    }

    public void onAudioRange(byte[] data, int offset, int length) {
    }

    public void onEnd() {
    }

    public void onStatus(int status) {
    }

    public void onCancel() {
    }

    public void onStop() {
    }
}
