/*
 * Wraps a FileInputStream so that at most limit bytes can be read, after which reads report end of
 * stream.
 */
package app.galtelio;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream inputStream;
    public long remaining;

    public LimitedInputStream(FileInputStream is, long limit) {
        this.inputStream = is;
        this.remaining = limit;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.inputStream.close();
        // Zeroing remaining makes later reads return -1 without touching the closed stream.
        this.remaining = 0;
    }

    @Override
    public final int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        
        // The count drops before the read, so an underlying end of stream still uses up one byte
        // of the limit.
        --remaining;
        return inputStream.read();
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }

        // For example, with 10 bytes left, a request for 64 reads at most 10.
        len = (int)Math.min((long)len, remaining);
        int read = inputStream.read(buffer, off, len);
        if (read != -1) {
            remaining -= read;
        }
        return read;
    }
}
