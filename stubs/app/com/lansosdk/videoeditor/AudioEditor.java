// Stand-in for the commercial audio editor com.lansosdk.videoeditor (not served): the edits the
// effect screen asks for, done in pure Java on plain WAV content (whatever the file's extension,
// e.g. ".mp3"); the output is always a 16-bit PCM WAV file at the given path. Each call returns
// the output path, or "" when an input can't be read (not WAV PCM, missing) or the result would
// be empty. Times are in seconds. Inputs are read whole before the output is written, so an
// output may have the same path as an input.
package com.lansosdk.videoeditor;

public class AudioEditor {

    public AudioEditor() {
    }

    /** The part of src from startS lasting durationS (cut short at the end of src). */
    public String executeCutMp3(String src, float startS, float durationS, String dst) {
        Wav in = Wav.read(src);
        if (in == null || durationS <= 0) {
            return "";
        }
        int from = (int) Math.max(0, Math.min(in.frames(), Math.round(startS * in.sampleRate)));
        int to = (int) Math.min(in.frames(), from + (long) Math.round(durationS * in.sampleRate));
        if (to <= from) {
            return "";
        }
        short[] out = new short[(to - from) * in.channels];
        System.arraycopy(in.samples, from * in.channels, out, 0, out.length);
        return save(new Wav(in.sampleRate, in.channels, out), dst);
    }

    /**
     * first * firstVolume + second * secondVolume, in the first clip's format, as long as the
     * longer of the two.
     */
    public String executePcmMix(String first, String second, String dst, float firstVolume, float secondVolume) {
        Wav a = Wav.read(first);
        Wav b = Wav.read(second);
        if (a == null || b == null) {
            return "";
        }
        b = b.convertTo(a.sampleRate, a.channels);
        short[] out = new short[Math.max(a.samples.length, b.samples.length)];
        for (int i = 0; i < out.length; i++) {
            double v = 0;
            if (i < a.samples.length) {
                v += a.samples[i] * firstVolume;
            }
            if (i < b.samples.length) {
                v += b.samples[i] * secondVolume;
            }
            out[i] = Wav.clip(v);
        }
        return save(new Wav(a.sampleRate, a.channels, out), dst);
    }

    /** src with every sample multiplied by volume (1 keeps it, 0.5 halves it). */
    public String executeMusicVolume(String src, String dst, float volume) {
        Wav in = Wav.read(src);
        if (in == null) {
            return "";
        }
        return save(scaled(in, volume), dst);
    }

    /** src raised (positive) or lowered (negative) by the given number of decibels. */
    public String executeMusicVolumeDB(String src, String dst, float db) {
        Wav in = Wav.read(src);
        if (in == null) {
            return "";
        }
        return save(scaled(in, Math.pow(10, db / 20.0)), dst);
    }

    /** first followed by second, in the first clip's format. */
    public String executeCopy(String first, String second, String dst) {
        return concat(dst, first, second);
    }

    /** first, second and third one after another, in the first clip's format. */
    public String executeCopythree(String first, String second, String third, String dst) {
        return concat(dst, first, second, third);
    }

    private static String concat(String dst, String... srcs) {
        Wav[] parts = new Wav[srcs.length];
        int length = 0;
        for (int i = 0; i < srcs.length; i++) {
            parts[i] = Wav.read(srcs[i]);
            if (parts[i] == null) {
                return "";
            }
            parts[i] = parts[i].convertTo(parts[0].sampleRate, parts[0].channels);
            length += parts[i].samples.length;
        }
        short[] out = new short[length];
        int at = 0;
        for (Wav part : parts) {
            System.arraycopy(part.samples, 0, out, at, part.samples.length);
            at += part.samples.length;
        }
        return save(new Wav(parts[0].sampleRate, parts[0].channels, out), dst);
    }

    private static Wav scaled(Wav in, double gain) {
        short[] out = new short[in.samples.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = Wav.clip(in.samples[i] * gain);
        }
        return new Wav(in.sampleRate, in.channels, out);
    }

    private static String save(Wav wav, String dst) {
        return dst != null && wav.samples.length > 0 && wav.write(dst) ? dst : "";
    }
}
