/*
 * A fixed field of type 0 whose encoding carries no data bytes.
 */
package packet;

public final class EmptyFixedField extends FixedField {
    @Override
    public void encode() {
        type = 0;
        data = new byte[0];
    }
}
