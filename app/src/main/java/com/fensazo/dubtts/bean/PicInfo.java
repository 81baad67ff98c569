package com.fensazo.dubtts.bean;

/** A file to store under a name: the object name and the local path. */
public class PicInfo {
    private final String name;
    private final String path;

    public PicInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
