package com.quavador.cloudtts;

import speech.params.CloudTtsParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps synthesized audio under the cache directory, at CloudTtsParams.getExtraText() (a path
 * relative to it).
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private boolean enabled;
    private File directory;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setup(boolean enabled, File directory) {
        this.enabled = enabled;
        this.directory = directory;
    }

    /** The cache file of these params, or null when the cache is off or has no place. */
    public synchronized File getCacheFile(CloudTtsParams params) {
        String name = params.getExtraText();
        return !enabled || !params.isCacheEnabled() || directory == null || name == null ? null : new File(directory, name);
    }

    /** Writes the audio to the cache file of these params, if there is one. */
    public File save(CloudTtsParams params, byte[] audio) throws IOException {
        File file = getCacheFile(params);
        if (file != null) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(audio);
            }
        }
        return file;
    }
}
