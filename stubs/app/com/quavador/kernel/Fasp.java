// Stand-in for the native front-end signal processing kernel (not available): passes the fed audio through to channel 1.
package com.quavador.kernel;

public class Fasp {
    private data_chs1_callback channel1;
    private int peak;

    /** Nonzero: the config was taken. */
    public int init(String config) {
        return config != null ? 1 : 0;
    }

    public boolean setCallbacks(data_chs1_callback channel1, data_chs2_callback channel2) {
        this.channel1 = channel1;
        return true;
    }

    /** 0: started. */
    public int start() {
        return 0;
    }

    public void stop() {
    }

    public void destroy() {
        channel1 = null;
    }

    /** The audio goes unchanged to channel 1 (type 0). */
    public void feed(byte[] data, int len) {
        for (int i = 0; i + 1 < len; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
        }
        if (channel1 != null) {
            channel1.run(0, data, len);
        }
    }

    public void set(String setting) {
    }

    /** The peak sample of the audio fed so far, whatever is asked. */
    public int get(String key) {
        return peak;
    }

    public abstract static class data_chs1_callback {
        public abstract int run(int type, byte[] data, int len);
    }

    public abstract static class data_chs2_callback {
        public abstract int run(int type, byte[] data, int len);
    }
}
