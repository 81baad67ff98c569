package com.quavador.gourd.http;

import utils.FileUtils;

import android.text.TextUtils;

import com.quavador.gourd.UploadFile;
import com.quavador.gourd.UploadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Request body that writes its parts as a "multipart/form-data" form.
 */
public class FileRequestBody implements RequestHook {

    /**
     * Keyed by form name, so a second file with the same key replaces the first. HashMap order
     * decides the write order, not insertion order.
     */
    private final Map<String, Object> parts = new HashMap<>();
    private String                    boundary;
    private String                    contentType;
    private String                    fileInfo;
    private UploadListener            encodeListener;

    /**
     * Initialize a request body with a new boundary
     */
    public FileRequestBody() {
        // Fixed per instance; configure and writeBody must see the same boundary.
        boundary = generateBoundary();
    }

    /**
     * Build the contentType with the boundary appended
     *
     * @return a contentType
     */
    private String buildContentType() {
        // setContentType must be called before configure; the header uses whatever value is set at
        // that moment.
        return contentType + "; boundary=" + boundary;
    }

    /**
     * Convert a file to a {@link BinaryBody}
     *
     * @param file Must not be null
     * @return a BinaryBody
     * @throws NullPointerException if param is null
     */
    private BinaryBody toBinaryPart(File file) {
        Objects.requireNonNull(file, "file == null");
        return new BinaryImpl(file);
    }

    /**
     * Generate new boundary with the "dzHttp" prefix and the uuid
     *
     * @return a boundary
     */
    private String generateBoundary() {
        return "dzHttp" + UUID.randomUUID();
    }

    /**
     * Writes a text/plain part to the output stream
     *
     * @param key    the form name of the part
     * @param val    the part value
     * @param output outputStream
     */
    private void writeTextPart(String key, String val, OutputStream output) throws IOException {
        // Header lines end with CRLF, and an empty line separates them from the value.
        output.write(("--" + boundary + "\r\n" + "Content-Disposition: form-data; name=" + "\"" + key + "\"\r\n" + "Content-Type: " + "text/plain\r\n\r\n").getBytes());
        output.write(val.getBytes());
    }

    /**
     * Write a binary part to the output stream
     *
     * @param key    the form name of the part
     * @param part   binary part
     * @param output outputStream
     */
    private void writeFilePart(String key, BinaryBody part, OutputStream output) throws IOException {
        output.write(("--" + boundary + "\r\n" + "Content-Disposition: form-data; name=" + "\"" + key + "\"; " + "filename=\"" + part.fileName() + "\"\r\n" + "Content-Type: " + part.mimeType() + "\r\n\r\n").getBytes());
        part.writeBinary(output);
    }

    @Override
    public void configure(HttpURLConnection connection) {
        connection.addRequestProperty("Content-Type", buildContentType());
    }

    /**
     * Write the request body to the supplied stream.
     *
     * @param output outputStream
     */
    @Override
    public void writeBody(OutputStream output) {
        try {
            Set<Map.Entry<String, Object>> entrys = parts.entrySet();
            for (Map.Entry<String, Object> entry : entrys) {
                String name = entry.getKey();
                Object part = entry.getValue();

                if (part instanceof BinaryBody) {
                    // Every binary part goes out under form name "file"; the map key only decides
                    // replacement.
                    writeFilePart("file", ((BinaryBody) part), output);
                } else {
                    writeTextPart(name, (String) part, output);
                }
                // CRLF closes each part before the next boundary line.
                output.write("\r\n".getBytes());
            }

            // The closing "--boundary--" is written only when there is a part. With no parts the
            // body is empty.
            if (parts.size() > 0) {
                output.write(("--" + boundary + "--").getBytes());
                output.write("\r\n".getBytes());
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Add a file part to the request.
     *
     * @param file file
     */
    public FileRequestBody addFile(File file, String fileName) {
        // Missing files are skipped silently, so the body may end up without any file.
        if (!FileUtils.exists(file)) {
            return this;
        }
        BinaryBody part = toBinaryPart(file);
        // An empty or null fileName falls back to the name reported by BinaryImpl.
        String key = TextUtils.isEmpty(fileName) ? part.fileName() : fileName;
        parts.put(key, part);
        return this;
    }

    public FileRequestBody addFile(File file) {
        return addFile(file, null);
    }

    /**
     * Set UploadListener
     *
     * @param encodeListener listener
     * @return this request
     */
    public FileRequestBody setEncodeListener(UploadListener encodeListener) {
        this.encodeListener = encodeListener;
        return this;
    }

    /**
     * Set the file info JSON (path, encode, fileName)
     *
     * @param fileInfo file info
     * @return this request
     */
    public FileRequestBody setFileInfo(String fileInfo) {
        // Must be set before addFile, because BinaryImpl reads fileInfo in its constructor.
        this.fileInfo = fileInfo;
        return this;
    }

    /**
     * Set request MediaType
     *
     * @param contentType content type
     * @return this request
     */
    public FileRequestBody setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }


    /**
     * Binary request body implementation
     *
     */
    private class BinaryImpl implements BinaryBody {

        private File       file;
        private UploadFile fileBuilder;

        public BinaryImpl(File file) {
            this.file = file;
            fileBuilder = new UploadFile();
            // Parsed only when it starts with "{". Parse errors leave the UploadFile fields unset.
            if (!TextUtils.isEmpty(fileInfo) && fileInfo.startsWith("{")) {
                try {
                    JSONObject fileJo = new JSONObject(fileInfo);
                    fileBuilder.setPath(fileJo.optString("path"));
                    fileBuilder.setEncode(fileJo.optString("encode"));
                    fileBuilder.setFileName(fileJo.optString("fileName"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String fileName() {
            // A non-empty fileName from the JSON overrides the on-disk name.
            if (!TextUtils.isEmpty(fileBuilder.getFileName())) {
                return fileBuilder.getFileName();
            }
            return file.getName();
        }

        /**
         * Get file length
         *
         * @return file length
         */
        public long getContentLength() {
            return file.length();
        }

        @Override
        public String mimeType() {
            return "application/octet-stream";
        }

        @Override
        public void writeBinary(OutputStream output) {
            InputStream fin = null;
            try {
                fin = new FileInputStream(file);
                byte[] bs = new byte[2048];
                int len;
                // Without a listener the file bytes are copied as they are.
                if (encodeListener == null) {
                    while ((len = fin.read(bs)) != -1) {
                        output.write(bs, 0, len);
                    }
                    return;
                }
                // With a listener: onStart once, onEncode per buffer read, then onStop. Only
                // non-empty onEncode results are written; onStop chunks are appended last.
                encodeListener.onStart(fileBuilder);
                while ((len = fin.read(bs)) != -1) {
                    byte[] bytes = encodeListener.onEncode(len == bs.length ? bs : Arrays.copyOf(bs, len), fileBuilder);
                    if (bytes != null && bytes.length > 0) {
                        output.write(bytes, 0, bytes.length);
                    }
                }
                List<byte[]> olist = encodeListener.onStop(fileBuilder);
                if (olist != null) {
                    for (byte[] bytes : olist) {
                        output.write(bytes, 0, bytes.length);
                    }
                }
            } catch (Exception e) {
                // Thrown on, so the request fails instead of sending a cut or empty file part.
                throw new RuntimeException(e);
            } finally {
                try {
                    // fin is null if opening the file threw; the resulting exception is caught
                    // here.
                    fin.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
