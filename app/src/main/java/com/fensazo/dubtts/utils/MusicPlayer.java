package com.fensazo.dubtts.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * The one player of the app: play a file or URL from the kept position (back to 0 at the end), seek, release.
 */
public class MusicPlayer {
    private static final MusicPlayer INSTANCE = new MusicPlayer();
    public MediaPlayer mediaPlayer;
    private int position;

    public static MusicPlayer get() {
        return INSTANCE;
    }

    public void play(String path, Context context, MediaPlayer.OnCompletionListener listener) {
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnCompletionListener(mp -> {
            position = 0;
            listener.onCompletion(mp);
        });
        player.setOnPreparedListener(mp -> {
            mp.seekTo(position);
            mp.start();
        });
        try {
            player.setDataSource(context, Uri.parse(path));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("MusicPlayer", "cannot play " + path, e);
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** The playing position in ms, or the kept one when nothing plays. */
    public int getPosition() {
        return mediaPlayer != null && mediaPlayer.isPlaying() ? mediaPlayer.getCurrentPosition() : position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void SeekTo(int position) {
        this.position = position;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(position);
        }
    }

    /** The duration in ms of the audio at path, 0 when it can't be read. */
    public int getMaxlength(Context context, String path) {
        MediaPlayer player = MediaPlayer.create(context, Uri.parse(path));
        if (player == null) {
            return 0;
        }
        int duration = player.getDuration();
        player.release();
        return duration;
    }
}
