/*
 * Wraps a byte array and renders it as unpadded, unwrapped Base64 text.
 */
package codec;

public class ByteEncoder {

    public final byte[] bytes;

    public ByteEncoder(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String toBase64() {
        return ByteUtils.encodeBase64(bytes);
    }
}
