package okio;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

// A sink that writes through its own buffer.
public interface OooO0O0_2 extends OooOo_2, WritableByteChannel {
    /**
     * Returns the buffer that holds bytes not yet passed on.
     */
    Buffer OooO00o();

    /**
     * OooOO0 and OooO0OO both push buffered bytes downstream. They differ in which buffer count
     * decides how many.
     */
    BufferedSink OooOO0() throws IOException;

    /**
     * Write methods return this sink so calls can be chained.
     */
    OooO0O0_2 OooO0OO() throws IOException;

    @Override
    void flush() throws IOException;

    OooO0O0_2 write(byte[] bArr) throws IOException;

    OooO0O0_2 OooO0Oo(int i) throws IOException;

    OooO0O0_2 OooOo0O(ByteString byteString) throws IOException;

    OooO0O0_2 OooOOOo(byte[] bArr, int i, int i2) throws IOException;

    OooO0O0_2 OooOOo(long j) throws IOException;

    OooO0O0_2 OooOoO0(long j) throws IOException;

    OooO0O0_2 OooO0oo(int i) throws IOException;

    /**
     * Returns the total number of bytes taken from source.
     */
    long OooOOo0(Oooo000_2 source) throws IOException;

    OooO0O0_2 OooO0o0(int i) throws IOException;

    OooO0O0_2 OooOOO0(String str) throws IOException;
}
