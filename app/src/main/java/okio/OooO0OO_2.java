package okio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

// A source that reads through its own buffer.
public interface OooO0OO_2 extends Oooo000_2, ReadableByteChannel {
    /**
     * Returns the buffer backing this source.
     */
    Buffer OooO00o();

    byte readByte() throws IOException;

    byte[] OooO0o() throws IOException;

    ByteString OooO0O0(long j) throws IOException;

    byte[] OooOo0(long j) throws IOException;

    long OooOO0O() throws IOException;

    void readFully(byte[] bArr) throws IOException;

    void OooO(Buffer buffer, long j) throws IOException;

    int readInt() throws IOException;

    int OooOo00() throws IOException;

    String OooOOOO(Charset charset) throws IOException;

    short readShort() throws IOException;

    short OooOo0o() throws IOException;

    String OooOO0o(long j) throws IOException;

    String OooOOoo() throws IOException;

    /**
     * Returns a boolean instead of throwing, unlike the other read methods here.
     */
    boolean request(long j) throws IOException;

    void OooOo(long j) throws IOException;

    void skip(long j) throws IOException;

    boolean OooOOO(long offset, ByteString bytes) throws IOException;

    boolean OooO0oO() throws IOException;

    long OooOoO(byte value) throws IOException;

    long OooOoOO() throws IOException;

    /**
     * Gives a java.io view of this source for stream-based APIs.
     */
    InputStream OooOoo0();

    long readLong() throws IOException;

}
