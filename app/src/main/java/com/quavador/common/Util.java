package com.quavador.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Util {
    private Util() {
    }

    public static String newUTF8String(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Lower-case hex SHA-1 of the UTF-8 text. */
    public static String SHA1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The folder that resources copied from the assets go to. */
    public static String getResourceDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Copies the asset at path to getResourceDir(context)/path. Returns the bytes copied, or -1
     * when the asset can't be read or written.
     */
    public static long copyResource(Context context, String path) {
        File target = new File(getResourceDir(context), path);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(path); OutputStream out = new FileOutputStream(target)) {
            long total = 0;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; total += n) {
                out.write(buf, 0, n);
            }
            return total;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
}
