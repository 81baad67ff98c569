// Stand-in for the commercial audio editor com.lansosdk.videoeditor (not served): reads and writes
// plain WAV (16-bit or 8-bit PCM, any rate and channel count), whatever the file's extension, and
// converts one clip to another's rate and channel count. Used by AudioEditor and MediaInfo.
package com.lansosdk.videoeditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class Wav {

    /** Header facts: format, and where the samples lie in the file. */
    static final class Header {
        int sampleRate;
        int channels;
        int bits;
        long dataOffset;
        long dataLength;

        long frames() {
            return dataLength / ((bits / 8) * channels);
        }
    }

    int sampleRate;
    int channels;
    /** Interleaved 16-bit samples. */
    short[] samples;

    Wav(int sampleRate, int channels, short[] samples) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.samples = samples;
    }

    int frames() {
        return samples.length / channels;
    }

    /** The header of a PCM WAV file, or null if the file is missing or holds something else. */
    static Header readHeader(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] riff = new byte[12];
            file.readFully(riff);
            if (!"RIFF".equals(new String(riff, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(riff, 8, 4, "US-ASCII"))) {
                return null;
            }
            Header header = null;
            byte[] chunk = new byte[8];
            while (file.getFilePointer() + 8 <= file.length()) {
                file.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                long start = file.getFilePointer();
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[16];
                    file.readFully(fmt);
                    ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                    int format = b.getShort() & 0xffff;
                    header = new Header();
                    header.channels = b.getShort();
                    header.sampleRate = b.getInt();
                    b.getInt();
                    b.getShort();
                    header.bits = b.getShort();
                    if ((format != 1 && format != 0xFFFE) || (header.bits != 16 && header.bits != 8)
                            || header.channels < 1 || header.sampleRate < 1) {
                        return null;
                    }
                } else if ("data".equals(id) && header != null) {
                    header.dataOffset = start;
                    // A streaming writer may leave the size unset: the data then runs to the end.
                    long rest = file.length() - start;
                    header.dataLength = size == 0 || size > rest ? rest : size;
                    return header;
                }
                file.seek(start + size + (size & 1));
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    static Wav read(String path) {
        Header header = readHeader(path);
        if (header == null) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            int bytesPerSample = header.bits / 8;
            int count = (int) (header.frames() * header.channels);
            byte[] data = new byte[count * bytesPerSample];
            file.seek(header.dataOffset);
            file.readFully(data);
            short[] samples = new short[count];
            if (bytesPerSample == 2) {
                ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
            } else {
                for (int i = 0; i < count; i++) {
                    samples[i] = (short) (((data[i] & 0xff) - 128) << 8);
                }
            }
            return new Wav(header.sampleRate, header.channels, samples);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes a 16-bit PCM WAV file; false if it can't be written. */
    boolean write(String path) {
        File out = new File(path);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples.length * 2);
        for (short s : samples) {
            b.putShort(s);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(b.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** This clip at the given rate and channel count (linear interpolation, channels mixed or copied). */
    Wav convertTo(int rate, int outChannels) {
        if (rate == sampleRate && outChannels == channels) {
            return this;
        }
        int inFrames = frames();
        int outFrames = (int) ((long) inFrames * rate / sampleRate);
        short[] out = new short[outFrames * outChannels];
        for (int f = 0; f < outFrames; f++) {
            double pos = (double) f * sampleRate / rate;
            int i0 = (int) pos;
            int i1 = Math.min(i0 + 1, inFrames - 1);
            double t = pos - i0;
            for (int c = 0; c < outChannels; c++) {
                double v;
                if (outChannels == 1 && channels > 1) {
                    double sum = 0;
                    for (int k = 0; k < channels; k++) {
                        sum += interpolate(i0, i1, k, t);
                    }
                    v = sum / channels;
                } else {
                    v = interpolate(i0, i1, Math.min(c, channels - 1), t);
                }
                out[f * outChannels + c] = clip(v);
            }
        }
        return new Wav(rate, outChannels, out);
    }

    private double interpolate(int i0, int i1, int channel, double t) {
        return samples[i0 * channels + channel] * (1 - t) + samples[i1 * channels + channel] * t;
    }

    static short clip(double v) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(v)));
    }
}
