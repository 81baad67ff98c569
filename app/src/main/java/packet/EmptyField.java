/*
 * A field of type 2 that encodes to no data and length zero.
 */
package packet;

public final class EmptyField extends PacketField {
    @Override
    public void encode() throws Exception {
        type = 2;
        data = new byte[0];
        length = 0;
    }
}
