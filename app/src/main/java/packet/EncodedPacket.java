/*
 * Assembles a binary packet by encoding a variable field and a fixed field, then concatenating
 * them with a version byte, a two-char prefix, a little-endian timestamp, a little-endian flag and
 * several random byte runs. Each field's encode must run before its type, length and data are
 * read, and build calls it itself just before reading them. createDefault gives a fallback packet
 * built from empty parts.
 */
package packet;

import codec.ByteEncoder;
import codec.ByteUtils;

public class EncodedPacket extends ByteEncoder {

    /**
     * Constant true, so every length check in build is skipped.
     */
    private static final boolean assertionsOff = true;

    public EncodedPacket(byte[] bytes) {
        super(bytes);
    }

    // Layout: version, two-char prefix, timestamp, random bytes, field, flag, random bytes, fixed field, random trailer.
    public static EncodedPacket build(String pp, long timestamp, PacketField field, short flag, FixedField fixed) throws Exception {
        byte[] version = ByteUtils.byteToArray((byte) 0x01);
        if (!assertionsOff && version.length != 1) throw new AssertionError();
        // Throws if pp has fewer than two chars; only the low byte of each char is kept.
        byte[] prefix = ByteUtils.charsToBytes(pp.charAt(0), pp.charAt(1));
        if (!assertionsOff && prefix.length != 2) throw new AssertionError();
        byte[] ts = ByteUtils.longToBytes(timestamp);
        if (!assertionsOff && ts.length != 8) throw new AssertionError();
        byte[] headerNonce = ByteUtils.randomShortBytes();
        if (!assertionsOff && headerNonce.length != 2) throw new AssertionError();
        field.encode();
        byte[] fieldType = ByteUtils.byteToArray(field.type);
        if (!assertionsOff && fieldType.length != 1) throw new AssertionError();
        byte[] fieldData = ByteUtils.byteToArray(field.length);
        if (!assertionsOff && fieldData.length != 1) throw new AssertionError();
        // Cloned so later changes to the field's own array do not alter the packet.
        byte[] fieldContent = field.data.clone();
        if (!assertionsOff && fieldContent.length != (field.length & 0xFF))
            throw new AssertionError();
        byte[] suffix = ByteUtils.shortToBytes(flag);
        if (!assertionsOff && suffix.length != 2) throw new AssertionError();
        byte[] funcID = ByteUtils.randomShortBytes();
        if (!assertionsOff && funcID.length != 2) throw new AssertionError();
        fixed.encode();
        byte[] fixedType = ByteUtils.byteToArray(fixed.type);
        if (!assertionsOff && fixedType.length != 1) throw new AssertionError();
        byte[] fixedContent = fixed.data.clone();
        if (!assertionsOff && fixedContent.length != (fixed.type & 0xFF))
            throw new AssertionError();
        byte[] trailer = ByteUtils.randomBytes();
        if (!assertionsOff && trailer.length != 4) throw new AssertionError();

        // For createDefault the parts are 1+2+8+2+1+1+0+2+2+1+0+4 = 24 bytes, which toBase64 turns
        // into 32 characters.
        return new EncodedPacket(ByteUtils.concat(
                version, prefix, ts, headerNonce, fieldType, fieldData, fieldContent,
                suffix, funcID, fixedType, fixedContent, trailer
        ));
    }

    /**
     * Returns null if build throws; otherwise a 24-byte packet with timestamp 0 and flag 0 whose
     * random bytes differ on each call.
     */
    public static EncodedPacket createDefault() {
        EncodedPacket packet = null;
        try {
            packet = build(
                    "EX",
                    0L,
                    new StringField(""),
                    (short) 0x0000,
                    new EmptyFixedField()
            );
        } catch (Exception ignored) {

        }
        return packet;
    }
}
