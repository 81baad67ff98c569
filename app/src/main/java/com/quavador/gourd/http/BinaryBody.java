package com.quavador.gourd.http;

import java.io.OutputStream;

/**
 * A file part of a multipart body.
 */
public interface BinaryBody {
    String fileName();

    String mimeType();

    void writeBinary(OutputStream output);
}
