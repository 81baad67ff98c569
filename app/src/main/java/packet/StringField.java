/*
 * A type 1 field whose data is the content's UTF-8 bytes.
 */
package packet;

public final class StringField extends PacketField {

    public final String content;

    public StringField(String content) {
        this.content = content;
    }

    @Override
    public void encode() throws Exception {
        type = 1;
        data = content.getBytes("UTF-8");
        // The cast wraps: 200 bytes store -56 and 256 store 0; 'é' counts as 2 bytes.
        length = (byte) data.length;
    }
}
