/*
 * Base for variable fields: encode sets type, one-byte length and data before build reads them.
 */
package packet;

public abstract class PacketField {
    public byte type;
    public byte length;
    public byte[] data;
    public abstract void encode() throws Exception;
}
