// Stand-in for the commercial audio editor com.lansosdk.videoeditor (not served): the facts of a
// plain WAV file (whatever its extension). aDuration, the audio length in seconds, is set by
// prepare(), which is false when the file is missing or not WAV PCM.
package com.lansosdk.videoeditor;

public class MediaInfo {

    private final String path;
    public float aDuration;

    public MediaInfo(String path) {
        this.path = path;
    }

    public boolean prepare() {
        Wav.Header header = Wav.readHeader(path);
        if (header == null) {
            return false;
        }
        aDuration = (float) header.frames() / header.sampleRate;
        return true;
    }
}
