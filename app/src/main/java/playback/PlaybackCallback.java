/*
 * Callback contract for playback events: prepare, seek with duration and position, left and right
 * volume changes, completion, errors, plus a getter for a View.
 */
package playback;

import android.view.View;

public interface PlaybackCallback {

    void onPrepare();

    void onSeek(float duration, float position);

    void onVolumeChange(float leftVoice, float rightVoice);

    void onComplete();

    void onError();

    View getView();
}
