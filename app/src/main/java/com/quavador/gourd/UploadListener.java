package com.quavador.gourd;

import java.util.List;

/**
 * Encodes a file while it is sent: onStart once, onEncode for each block read, then onStop,
 * whose blocks are appended last.
 */
public interface UploadListener {
    void onStart(UploadFile file);

    byte[] onEncode(byte[] data, UploadFile file);

    List<byte[]> onStop(UploadFile file);
}
