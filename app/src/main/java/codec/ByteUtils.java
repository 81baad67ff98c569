/*
 * Static helpers that turn primitives into little-endian byte arrays, join arrays, draw random
 * bytes from one lazily shared SecureRandom, and Base64-encode the result.
 */
package codec;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {

    /**
     * Returns four fresh bytes from the shared generator.
     */
    public static byte[] randomBytes() {
        byte[] array = new byte[4];
        getSecureRandom().nextBytes(array);
        return array;
    }

    /**
     * Volatile so the unlocked read in getSecureRandom sees a fully built instance; being public,
     * a caller may also preset it.
     */
    public static volatile SecureRandom secureRandom = null;
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encodeBase64(byte[] bytes) {
        // The flags drop line breaks and trailing '=' padding, so 3 bytes give 4 chars and 2 bytes
        // give 3.
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Double-checked locking: the fast path skips the lock once the field is set, and the second
     * null check inside the lock stops two threads from each creating a generator.
     */
    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }
        synchronized (ByteUtils.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

    public static byte[] byteToArray(byte v) {
        byte[] result = new byte[1];
        result[0] = v;
        return result;
    }

    public static byte[] charsToBytes(char first, char second) {
        byte[] result = new byte[2];
        result[0] = (byte) (first & 0xFF);
        result[1] = (byte) (second & 0xFF);
        return result;
    }

    /**
     * Little-endian, low byte first: 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] shortToBytes(short x) {
        byte[] array = new byte[2];
        array[0] = (byte) x;
        array[1] = (byte) (x >> 8);
        return array;
    }

    /**
     * Little-endian, low byte first: 1L gives {1, 0, 0, 0, 0, 0, 0, 0}.
     */
    public static byte[] longToBytes(long value) {
        byte[] result = new byte[8];
        result[0] = (byte) value;
        result[1] = (byte) (value >> 8);
        result[2] = (byte) (value >> 16);
        result[3] = (byte) (value >> 24);
        result[4] = (byte) (value >> 32);
        result[5] = (byte) (value >> 40);
        result[6] = (byte) (value >> 48);
        result[7] = (byte) (value >> 56);
        return result;
    }

    /**
     * Sums the lengths first, then copies the first array zero-padded to that total and appends
     * the rest at a running offset; with no arguments it returns null.
     */
    public static byte[] concat(byte[]... arrays) {
        int totalLength = 0;
        for (byte[] array : arrays) {
            totalLength += array.length;
        }
        byte[] result = null;
        int offset = 0;
        for (byte[] array : arrays) {
            if (result == null) {
                result = Arrays.copyOf(array, totalLength);
                offset = array.length;
            } else {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }
        return result;
    }

    public static byte[] randomShortBytes() {
        byte[] array = new byte[2];
        getSecureRandom().nextBytes(array);
        return array;
    }
}
