package com.quavador.gourd.database;

import org.json.JSONObject;

/**
 * One row of tab_json. For a "file" row _str is the file's path, or a JSON object whose "path"
 * names it.
 */
public class DataBean {
    private final String id;
    private final String str;
    private final String type;
    private boolean autoDeleFile;

    public DataBean(String id, String str, String type) {
        this.id = id;
        this.str = str;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getJsonStr() {
        return str;
    }

    public String getType() {
        return type;
    }

    public String getFilePath() {
        if (str != null && str.startsWith("{")) {
            try {
                return new JSONObject(str).optString("path");
            } catch (Exception e) {
                return null;
            }
        }
        return str;
    }

    public void setAutoDeleFile(boolean autoDeleFile) {
        this.autoDeleFile = autoDeleFile;
    }

    public boolean isAutoDeleFile() {
        return autoDeleFile;
    }
}
