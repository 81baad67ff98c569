/*
 * Base for fixed fields: encode fills type and data, which build reads afterwards.
 */
package packet;

public abstract class FixedField {
    public byte type;
    public byte[] data;
    public abstract void encode();
}
