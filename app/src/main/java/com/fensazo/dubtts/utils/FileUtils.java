package com.fensazo.dubtts.utils;

import java.io.File;
import java.util.List;

/** File housekeeping of the mix folder. */
public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils get() {
        return INSTANCE;
    }

    /** Deletes the files directly in dir, except those whose paths are in keep. */
    public void deleteFile(String dir, List<String> keep) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !keep.contains(file.getAbsolutePath())) {
                file.delete();
            }
        }
    }
}
