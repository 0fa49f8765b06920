/*
 * Reads a zip stream one entry at a time. nextEntry parses the next entry header, after which read
 * and skip expose only that entry's data bytes, counted down in remainingBytes. Calling nextEntry
 * again first drains any unread data, so entries are consumed in order. Once the input ends early
 * or an end-of-archive header appears, the matching flag stays set: every later nextEntry returns
 * a header with null name and size -1, and every later read returns -1.
 */
package app.galtelio;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryInputStream extends FilterInputStream {

    public final ZipHeaderParser headerParser;

    /**
     * Bytes of the current entry not yet handed out; set from the entry size in nextEntry and
     * lowered by read and skip.
     */
    public long remainingBytes;

    public boolean inputExhausted;

    public boolean endOfArchive;

    /**
     * Scratch space for header bytes and for draining; it starts at 4096 bytes and only ever
     * grows.
     */
    public byte[] buffer;

    public ZipEntryInputStream(InputStream inputStream) {
        super(inputStream);
        this.headerParser = new ZipHeaderParser();
        this.buffer = new byte[4096];
        this.inputExhausted = false;
        this.endOfArchive = false;
    }

    public final ZipEntryHeader nextEntry() throws IOException {
        if (this.remainingBytes > 0) {
            // Drain whatever is left of the current entry.
            while (read(this.buffer, 0, this.buffer.length) != -1) {
            }
        }
        if (this.inputExhausted || this.endOfArchive) {
            return new ZipEntryHeader(null, -1L, -1, false, false, null);
        }
        // The fixed 30-byte part is read first, and the parser's headerSize then gives the length
        // of the whole header. On a short read the input is marked exhausted, and the method still
        // returns whatever the parser built from the partial bytes.
        if (!readHeaderBytes(30)) {
            this.inputExhausted = true;
            return this.headerParser.build();
        }
        ZipEntryHeader header = this.headerParser.build();
        if (header.isEndOfArchive()) {
            this.endOfArchive = true;
            return header;
        }
        // 4294967295 is 2^32 − 1, the largest value a 32-bit unsigned size holds.
        if (header.size() == 4294967295L) {
            throw new PackExtractionException("Files bigger than 4GiB are not supported.");
        }
        int extraLength = this.headerParser.headerSize - 30;
        byte[] current = this.buffer;
        // Example: with the starting 4096-byte buffer and extraLength 10000, length goes to 8192
        // and then to 16384, which is kept; the copy keeps the old contents.
        if (extraLength > current.length) {
            // Grow the buffer by doubling until the rest of the header fits.
            int length = current.length;
            while (true) {
                length += length;
                if (length >= extraLength) {
                    break;
                }
            }
            this.buffer = Arrays.copyOf(this.buffer, length);
        }
        if (!readHeaderBytes(extraLength)) {
            this.inputExhausted = true;
            return this.headerParser.build();
        }
        ZipEntryHeader entry = this.headerParser.build();
        // From here on, data reads are allowed, bounded by this entry's size.
        this.remainingBytes = entry.size();
        return entry;
    }

    public final boolean readHeaderBytes(int length) throws IOException {
        // Short reads are repeated until the bytes arrive or the stream ends. If the data is
        // still short, only what arrived goes to the parser and the method returns false.
        int readCount = 0;
        while (readCount < length) {
            int result = this.in.read(this.buffer, readCount, length - readCount);
            if (result <= 0) {
                break;
            }
            readCount += result;
        }
        if (readCount != length) {
            this.headerParser.feed(this.buffer, 0, readCount);
            return false;
        }
        this.headerParser.feed(this.buffer, 0, length);
        return true;
    }

    @Override
    public final int read(byte[] target, int offset, int length) throws IOException {
        if (this.remainingBytes <= 0 || this.inputExhausted) {
            return -1;
        }
        // The request is capped at remainingBytes, so with 100 bytes left a 4096-byte read asks
        // for at most 100 and cannot run into the next header.
        int readResult = this.in.read(target, offset, (int) Math.min(this.remainingBytes, length));
        int readCount = Math.max(0, readResult);
        this.remainingBytes -= readCount;
        // An underlying -1 or 0 counts as zero bytes: the input is marked exhausted and 0 is
        // returned. Every later call then returns -1, which is what ends the draining loop in
        // nextEntry.
        if (readCount == 0) {
            this.inputExhausted = true;
            return 0;
        }
        return readCount;
    }

    @Override
    public final int read(byte[] target) throws IOException {
        return read(target, 0, target.length);
    }

    @Override
    public final int read() throws IOException {
        byte[] single = new byte[1];
        int count = read(single, 0, 1);
        // Masking maps the byte to 0..255; a 0 from the three-argument read also becomes -1.
        return count == 1 ? single[0] & 0xFF : -1;
    }

    @Override
    public final long skip(long n) throws IOException {
        if (this.remainingBytes <= 0 || this.inputExhausted || n <= 0) {
            return 0;
        }
        // The skip never goes past the current entry, and a negative result from the underlying
        // skip counts as 0.
        long skipped = Math.max(0L, this.in.skip(Math.min(this.remainingBytes, n)));
        this.remainingBytes -= skipped;
        return skipped;
    }
}
