package com.quavador.gourd;

/**
 * A file to upload. filePath is what gets cached: a plain path, or a JSON object
 * {path, encode, fileName} that the upload reads back into path, encode and fileName.
 */
public class UploadFile {
    private String filePath;
    private String path;
    private String encode;
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
