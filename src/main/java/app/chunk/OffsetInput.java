package app.chunk;

import java.io.IOException;

import e5.a_2;
import k3.e_2;
import k3.k_2;

/**
 * A {@link k_2} that reports the underlying input's positions minus a fixed offset.
 */
@Deprecated
public final class OffsetInput implements k_2 {

    public final k_2 input;
    public final long offset;

    /**
     * @param input The underlying input.
     * @param offset The offset to apply, in bytes.
     */
    public OffsetInput(e_2 input, long offset) {
        this.input = input;
        // The offset must not exceed input.d.
        a_2.a(input.d >= offset);
        this.offset = offset;
    }

    /**
     * Returns the underlying length minus the offset.
     */
    @Override
    public long getLength() {
        // For example, an underlying length of 1000 with offset 200 reports 800.
        return input.getLength() - offset;
    }

    /**
     * Returns the underlying position minus the offset.
     */
    @Override
    public long getPosition() {
        return input.getPosition() - offset;
    }

    /**
     * Returns the underlying {@link k_2#h()} value minus the offset.
     */
    @Override
    public long h() {
        return input.h() - offset;
    }

    /**
     * Reads, peeks and skips pass straight through. Only reported absolute positions are shifted,
     * never byte counts or buffer offsets.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }

    @Override
    public boolean c(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.c(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public boolean g(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.g(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) throws IOException {
        input.readFully(buffer, offset, length);
    }

    @Override
    public void p(byte[] buffer, int offset, int length) throws IOException {
        input.p(buffer, offset, length);
    }

    @Override
    public void j(int length) throws IOException {
        input.j(length);
    }

    @Override
    public void m(int length) throws IOException {
        input.m(length);
    }

    @Override
    public void l() {
        input.l();
    }

}
