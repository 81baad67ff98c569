/*
 * init starts a CloudTtsKernel whose events all arrive at KernelCallback. start queues a synthesis
 * after resetting the shared buffer and flags. KernelCallback collects the chunks and treats a
 * chunk of size 0 or less as the end. It then saves the audio to the cache and either completes or
 * plays it. Playback runs on its own thread. That thread stops as soon as the player field no
 * longer holds its AudioTrack. All of these fields are guarded by the core's monitor.
 */
package com.quavador.cloudtts;

import android.media.AudioFormat;
import android.media.AudioTrack;

import com.quavador.AIError;

import speech.config.EmptyConfig;
import speech.params.CloudTtsParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Runs cloud syntheses on a CloudTtsKernel and turns its audio chunks into the listener's
 * callbacks: onSynthesizeStart, onData (when the params want results), onSynthesizeFinish, then
 * onCompletion, or with playback (results off) onReady, onProgress while AudioTrack plays it and
 * onCompletion. Audio is also written to the cache when the params ask for it.
 */
public final class CloudTtsCore {
    private CloudTtsListener listener;
    private CloudTtsKernel kernel;
    private CloudTtsParams params;
    /**
     * This holds the audio of the current synthesis. Null means no synthesis is accepted
     * (cancelled, finished or failed), so late chunks are dropped.
     */
    private ByteArrayOutputStream audio;
    /**
     * Set by the first chunk, so onSynthesizeStart is fired once per synthesis.
     */
    private boolean started;
    /**
     * Holds the current AudioTrack. Replacing or clearing it is how a running playback thread is
     * told to stop.
     */
    private AudioTrack player;

    /**
     * The kernel is started before MSG_INIT is queued. Its answer comes back through
     * KernelCallback.onInit.
     */
    public synchronized void init(CloudTtsListener listener, EmptyConfig config, String name) {
        this.listener = listener;
        kernel = new CloudTtsKernel(new KernelCallback());
        kernel.setName(name);
        kernel.start();
        kernel.sendMessage(new KernelMessages.Message(CloudTtsKernel.MSG_INIT, config));
    }

    /**
     * The old playback is stopped before a new buffer is set and started is reset. The kernel's
     * chunks then start the new synthesis cleanly.
     */
    public synchronized void start(CloudTtsParams params) {
        stopPlayer();
        this.params = params;
        audio = new ByteArrayOutputStream();
        started = false;
        kernel.sendMessage(new KernelMessages.Message(CloudTtsKernel.MSG_START, params));
    }

    /**
     * Clearing audio makes onAudioData ignore chunks that are still arriving for the cancelled
     * synthesis.
     */
    public synchronized void cancel() {
        stopPlayer();
        audio = null;
        if (kernel != null) {
            kernel.sendMessage(new KernelMessages.Message(CloudTtsKernel.MSG_CANCEL, null));
        }
    }

    /**
     * Once kernel is null, later cancel and release calls stop any playback but send no more
     * kernel messages.
     */
    public synchronized void release() {
        cancel();
        if (kernel != null) {
            kernel.sendMessage(new KernelMessages.Message(CloudTtsKernel.MSG_RELEASE, null));
            kernel = null;
        }
    }

    /**
     * Releasing and clearing player makes the playback thread return at its next identity check.
     */
    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Plays 16-bit PCM (a WAV's data chunk, or raw samples at 16 kHz mono) through AudioTrack. */
    private void play(final byte[] data) {
        int offset = 0, rate = 16000, channels = 1;
        // For a WAV file, channels and rate come from header bytes 22 and 24. The chunk walk
        // starts at 12 and skips 8 plus each chunk's size until "data". In a plain 44-byte header,
        // "fmt " at 12 with size 16 leads to "data" at 36, so samples start at 44.
        if (data.length >= 44 && new String(data, 0, 4).equals("RIFF")) {
            channels = le(data, 22, 2);
            rate = le(data, 24, 4);
            for (offset = 12; offset + 8 <= data.length && !new String(data, offset, 4).equals("data"); ) {
                offset += 8 + le(data, offset + 4, 4);
            }
            // When no "data" chunk is found, this clamps start to the array's end, so nothing is
            // written.
            offset = Math.min(offset + 8, data.length);
        }
        // Two bytes per sample: at 16000 Hz mono this is 32000 bytes per second, so each 3200-byte
        // write is 100 ms.
        final int start = offset, bytesPerSecond = rate * channels * 2;
        // The buffer size is never below 3200 bytes, the size of one write.
        final AudioTrack track = new AudioTrack(params.getPriority(), rate,
                channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(AudioTrack.getMinBufferSize(rate,
                channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 3200), AudioTrack.MODE_STREAM);
        player = track;
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onReady();
                track.play();
                // Total length in ms, e.g. 64000 sample bytes at 32000 B/s gives 2000 ms.
                int total = (int) ((data.length - start) * 1000L / bytesPerSecond);
                for (int pos = start; pos < data.length; ) {
                    // Writing under the lock keeps stopPlayer from releasing the track between the
                    // identity check and the write.
                    synchronized (CloudTtsCore.this) {
                        if (player != track) {
                            return;
                        }
                        int n = track.write(data, pos, Math.min(3200, data.length - pos));
                        // A write that returns 0 or a negative error code ends the loop and goes
                        // on to stop and completion.
                        if (n <= 0) {
                            break;
                        }
                        pos += n;
                    }
                    // Progress is reported outside the lock, so the listener can call back into
                    // the core.
                    listener.onProgress((int) ((pos - start) * 1000L / bytesPerSecond), total, true);
                }
                synchronized (CloudTtsCore.this) {
                    // A replaced or cancelled track returns without onCompletion.
                    if (player != track) {
                        return;
                    }
                    track.stop();
                    stopPlayer();
                }
                listener.onCompletion();
            }
        }, "CloudTtsPlayer").start();
    }

    /**
     * Reads len bytes at 'at' as a little-endian unsigned number, e.g. 80 3E 00 00 gives 0x3E80 =
     * 16000.
     */
    private static int le(byte[] b, int at, int len) {
        int v = 0;
        for (int i = len - 1; i >= 0; i--) {
            v = (v << 8) | (b[at + i] & 0xff);
        }
        return v;
    }

    /** The kernel's listener: sequences the chunks of one synthesis. */
    private final class KernelCallback implements CloudTtsListener {
        @Override
        public void onAudioData(byte[] data, int size) {
            // The shared state is read and updated under the lock. The listener is called only
            // after leaving it.
            CloudTtsParams current;
            byte[] all = null;
            boolean first;
            synchronized (CloudTtsCore.this) {
                if (audio == null) {
                    return;
                }
                current = params;
                first = !started;
                started = true;
                // A positive size is a chunk to append. Anything else ends the synthesis and takes
                // the whole buffer.
                if (size > 0) {
                    audio.write(data, 0, size);
                } else {
                    all = audio.toByteArray();
                    audio = null;
                }
            }
            // Fires even when the first call is already the end marker, so start always precedes
            // finish.
            if (first) {
                listener.onSynthesizeStart();
            }
            if (size > 0) {
                if (current.isResultEnabled()) {
                    // Only the first size bytes are passed on, as a copy.
                    listener.onData(Arrays.copyOf(data, size));
                }
                return;
            }
            listener.onSynthesizeFinish();
            try {
                // save writes nothing and returns null when the cache is off for these params.
                CacheManager.getInstance().save(current, all);
            } catch (IOException e) {
                listener.onError(new AIError(AIError.ERR_NETWORK, "缓存写入失败: " + e));
            }
            // With results on, the audio has already gone out through onData, so only completion
            // is left. Otherwise it is played first.
            if (current.isResultEnabled()) {
                listener.onCompletion();
            } else {
                synchronized (CloudTtsCore.this) {
                    // play sets the player field, so it runs under the core's lock.
                    play(all);
                }
            }
        }

        @Override
        public void onInit(int status) {
            // The remaining callbacks are passed to the listener unchanged.
            listener.onInit(status);
        }

        @Override
        public void onError(AIError error) {
            synchronized (CloudTtsCore.this) {
                // Dropping the buffer makes any chunks still arriving after an error be ignored.
                audio = null;
            }
            listener.onError(error);
        }

        @Override
        public void onReady() {
            listener.onReady();
        }

        @Override
        public void onSynthesizeStart() {
            listener.onSynthesizeStart();
        }

        @Override
        public void onData(byte[] buffer) {
            listener.onData(buffer);
        }

        @Override
        public void onSynthesizeFinish() {
            listener.onSynthesizeFinish();
        }

        @Override
        public void onProgress(int currentTime, int totalTime, boolean isRefTextTTSFinished) {
            listener.onProgress(currentTime, totalTime, isRefTextTTSFinished);
        }

        @Override
        public void onPosition(long bufTime) {
            listener.onPosition(bufTime);
        }

        @Override
        public void onBufferProgress(int currentBufTime, int totalBufTime, boolean isRefTextTTSFinished) {
            listener.onBufferProgress(currentBufTime, totalBufTime, isRefTextTTSFinished);
        }

        @Override
        public void onCompletion() {
            listener.onCompletion();
        }

        @Override
        public void onStop() {
            listener.onStop();
        }
    }
}
