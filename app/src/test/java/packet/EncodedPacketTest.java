package packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EncodedPacketTest {

    @Test
    public void buildLaysOutTheFieldsLittleEndianInUnpaddedBase64() throws Exception {
        EncodedPacket packet = EncodedPacket.build("EX", 0x0102030405060708L, new StringField("ab"),
                (short) 0x1234, new EmptyFixedField());
        String text = packet.toBase64();
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP | Base64.NO_PADDING);

        // 1 + 2 + 8 + 2 + 1 + 1 + 2 + 2 + 2 + 1 + 4 = 26 bytes, which Base64 pads unless told not to.
        assertEquals(26, bytes.length);
        assertFalse(text.contains("=") || text.contains("\n"));
        assertArrayEquals(packet.bytes, bytes);
        assertArrayEquals(new byte[]{1, 'E', 'X', 8, 7, 6, 5, 4, 3, 2, 1}, Arrays.copyOfRange(bytes, 0, 11));
        assertArrayEquals(new byte[]{1, 2, 'a', 'b', 0x34, 0x12}, Arrays.copyOfRange(bytes, 13, 19));
        assertEquals(0, bytes[21]);
    }

    @Test
    public void defaultPacketsDifferOnlyInTheirRandomBytes() {
        byte[] first = EncodedPacket.createDefault().bytes;
        byte[] second = EncodedPacket.createDefault().bytes;

        assertEquals(24, first.length);
        assertArrayEquals(Arrays.copyOfRange(first, 0, 11), Arrays.copyOfRange(second, 0, 11));
        assertArrayEquals(new byte[]{1, 0, 0, 0}, Arrays.copyOfRange(first, 13, 17));
        assertNotEquals(Arrays.toString(first), Arrays.toString(second));
    }
}
