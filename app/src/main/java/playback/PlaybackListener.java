/*
 * Listener contract with the same playback events as the callback: prepare, seek, volume,
 * completion, error and a View getter.
 */
package playback;

import android.view.View;

public interface PlaybackListener {

    void onPrepare();

    void onSeek(float duration, float position);

    void onVolumeChange(float leftVoice, float rightVoice);

    void onComplete();

    void onError();

    View getView();
}
