package okio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

// Buffers writes and passes them on to the wrapped sink.
final class OooOOO_2 implements OooO0O0_2 {
    // set once the sink has been closed
    boolean OooO0OO;
    // pending bytes
    public final Buffer OooO00o = new Buffer();
    // downstream sink
    public final OooOo_2 OooO0O0;

    /**
     * A null sink fails at construction with NullPointerException "sink == null".
     */
    OooOOO_2(OooOo_2 sink) {
        Objects.requireNonNull(sink, "sink == null");
        this.OooO0O0 = sink;
    }

    @Override
    public Buffer OooO00o() {
        return this.OooO00o;
    }

    @Override
    public OooO0O0_2 OooO0OO() throws IOException {
        // Every write path checks the closed flag first. Use after close throws
        // IllegalStateException, not IOException.
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        long byteCount = this.OooO00o.OoooO00();
        // Downstream is called only when the buffer reports a positive count, so it never sees an
        // empty write.
        if (byteCount > 0) {
            this.OooO0O0.write(this.OooO00o, byteCount);
        }
        return this;
    }

    @Override
    public OooO0O0_2 OooO0Oo(int i) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        // Every typed write follows the same two steps: append to the buffer, then forward through
        // OooOO0.
        this.OooO00o.OooO0Oo(i);
        return OooOO0();
    }

    @Override
    public OooO0O0_2 OooO0o0(int i) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        this.OooO00o.OooO0o0(i);
        return OooOO0();
    }

    @Override
    public OooO0O0_2 OooO0oo(int i) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        this.OooO00o.OooO0oo(i);
        return OooOO0();
    }

    @Override
    public OooO0O0_2 OooOO0() throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        long byteCount = this.OooO00o.OooOooo();
        // Skipping a zero count avoids a downstream write call for nothing.
        if (byteCount > 0) {
            this.OooO0O0.write(this.OooO00o, byteCount);
        }
        return this;
    }

    @Override
    public OooO0O0_2 OooOOO0(String str) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        this.OooO00o.OooOOO0(str);
        return OooOO0();
    }

    @Override
    public OooO0O0_2 OooOOOo(byte[] bArr, int i, int i2) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        this.OooO00o.OooOOOo(bArr, i, i2);
        return OooOO0();
    }

    @Override
    public OooO0O0_2 OooOOo(long j) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        this.OooO00o.OooOOo(j);
        return OooOO0();
    }

    @Override
    public OooO0O0_2 OooOo0O(ByteString byteString) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        this.OooO00o.OooOo0O(byteString);
        return OooOO0();
    }

    @Override
    public OooO0O0_2 OooOoO0(long j) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        this.OooO00o.OooOoO0(j);
        return OooOO0();
    }

    @Override
    public void close() throws IOException {
        // A second close returns at once and leaves the downstream sink alone.
        if (this.OooO0OO) {
            return;
        }
        Throwable th = null;
        try {
            Buffer buffer = this.OooO00o;
            long j = buffer.OooO0O0;
            if (j > 0) {
                this.OooO0O0.write(buffer, j);
            }
        } catch (Throwable th2) {
            // The failure is held back so the downstream sink is still closed.
            th = th2;
        }
        try {
            this.OooO0O0.close();
        } catch (Throwable th3) {
            // The first failure wins. A close error is dropped when the final write already
            // failed.
            if (th == null) {
                th = th3;
            }
        }
        // Set even when writing or closing failed, so a retry of close is a no-op.
        this.OooO0OO = true;
        if (th != null) {
            // The saved failure surfaces only after the closed flag is set.
            Oooo0_2.OooO0o0(th);
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        Buffer buffer = this.OooO00o;
        // Forwards every pending byte counted in OooO0O0 before flushing downstream. A flush
        // therefore leaves the buffer empty.
        long j = buffer.OooO0O0;
        if (j > 0) {
            this.OooO0O0.write(buffer, j);
        }
        this.OooO0O0.flush();
    }

    @Override
    public boolean isOpen() {
        // The inverse of the closed flag. It becomes false only through close.
        return !this.OooO0OO;
    }

    @Override
    public Timeout timeout() {
        // Timeout belongs to the downstream sink; this wrapper adds none of its own.
        return this.OooO0O0.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.OooO0O0 + ")";
    }

    @Override
    public int write(ByteBuffer byteBuffer) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        // The return value counts bytes copied from byteBuffer, not bytes passed downstream.
        int write = this.OooO00o.write(byteBuffer);
        OooOO0();
        return write;
    }

    @Override
    public OooO0O0_2 write(byte[] bArr) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        this.OooO00o.write(bArr);
        return OooOO0();
    }

    @Override
    public void write(Buffer buffer, long j) throws IOException {
        if (this.OooO0OO) {
            throw new IllegalStateException("closed");
        }
        // The bytes move from the given buffer into this one before being forwarded.
        this.OooO00o.write(buffer, j);
        OooOO0();
    }

    @Override
    public long OooOOo0(Oooo000_2 source) throws IOException {
        // Null is rejected with IllegalArgumentException rather than NullPointerException.
        if (source == null) {
            throw new IllegalArgumentException("source == null");
        }
        long j = 0;
        while (true) {
            // Reads at most 8192 bytes per round until the source returns -1. With a 20000-byte
            // source read in full chunks, the rounds are 8192, 8192 and 3616, and 20000 is
            // returned.
            long read = source.read(this.OooO00o, 8192);
            if (read == -1) {
                return j;
            }
            j += read;
            // Forwarding after each chunk keeps the buffer from holding the whole source.
            OooOO0();
        }
    }
}
