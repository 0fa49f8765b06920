/*
 * Splits a ZIP byte stream as it is written. Each entry header is parsed; stored non-directory
 * entries are unpacked straight into files under baseDir, while the headers and data of other
 * entries go to the ArchiveSink at computed offsets. currentSlice, bytesRemaining and bytesWritten
 * carry state across write calls, so input may arrive in chunks of any size. Once the archive
 * trailer is reached, later bytes are written to the sink after the trailer header.
 */
package app.galtelio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AssetPackWriter extends OutputStream {
    public final ZipHeaderParser sliceParser = new ZipHeaderParser();
    public final File baseDir;
    public final ArchiveSink sink;
    public FileOutputStream currentFile;
    public ZipEntryHeader currentSlice;
    public long bytesRemaining;
    public long bytesWritten;

    public AssetPackWriter(File baseDir, ArchiveSink sink) {
        this.baseDir = baseDir;
        this.sink = sink;
    }

    /**
     * Resolves name against baseDir and throws IOException unless its canonical path starts with
     * baseDir's canonical path plus a separator, so a name such as ../x is rejected.
     */
    private File resolveEntryFile(String name) throws IOException {
        File outFile = new File(this.baseDir, name);
        String basePath = new File(this.baseDir, ".").getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!outFile.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return outFile;
    }

    @Override
    public void close() throws IOException {
        if (this.currentFile != null) {
            this.currentFile.close();
        }
    }

    @Override
    public final void write(int value) throws IOException {
        write(new byte[]{(byte) value}, 0, 1);
    }

    @Override
    public final void write(byte[] buf) throws IOException {
        write(buf, 0, buf.length);
    }

    @Override
    public final void write(byte[] buf, int offset, int n) throws IOException {
        int read = n;
        int offset2 = offset;
        while (read > 0) {
            // A new header is parsed only when the previous entry's data is used up and no trailer
            // has been seen; bytesWritten becomes nonzero only for the trailer.
            if (this.bytesRemaining == 0 && this.bytesWritten == 0) {
                int len = this.sliceParser.feed(buf, offset2, read);
                // When the parser reports -1, nothing more of this buffer is consumed here.
                if (len == -1) return;
                offset2 += len;
                read -= len;
                this.currentSlice = this.sliceParser.buildHeader();
                if (this.currentSlice.isArchiveTrailer) {
                    this.bytesRemaining = 0;
                    this.sink.appendHeader(this.currentSlice.headerBytes, this.currentSlice.headerBytes.length
                    );
                    this.bytesWritten = this.currentSlice.headerBytes.length;
                } else if (this.currentSlice.getCompressionMethod() == 0 && !this.currentSlice.isDirectory()) {
                    this.sink.writeFileHeader(this.currentSlice.headerBytes);
                    File outFile = resolveEntryFile(this.currentSlice.fileName);
                    outFile.getParentFile().mkdirs();
                    this.bytesRemaining = this.currentSlice.dataLength;
                    this.currentFile = new FileOutputStream(outFile);
                } else {
                    this.sink.appendHeader(this.currentSlice.headerBytes, this.currentSlice.headerBytes.length
                    );
                    this.bytesRemaining = this.currentSlice.dataLength;
                }
            }
			// A directory consumes nothing here; with a zero data length, the next pass parses the
			// following header.
			if (!this.currentSlice.isDirectory()) {
                int writeSize = 0;
                // Trailer content is written at position bytesWritten, which starts at the trailer
                // header length, and the whole rest of the buffer goes there.
                if (this.currentSlice.isArchiveTrailer) {
                	this.sink.writeAt(buf, offset2, this.bytesWritten, read);
                    writeSize = read;
                    this.bytesWritten += (long) writeSize;
                } else {
                    boolean forwardingMode;
                    long bytesAvailableInSlice = (long) read;
                    if (this.currentSlice.getCompressionMethod() == 0) {
                        forwardingMode = true;
                    } else {
						forwardingMode = false;
                    }
                    // Never writes past the current entry, so any leftover bytes stay in the
                    // buffer for the next header.
                    writeSize = (int) Math.min(bytesAvailableInSlice, this.bytesRemaining);
                    if (forwardingMode) {
                        this.currentFile.write(buf, offset2, writeSize);
                        this.bytesRemaining -= (long) writeSize;
                        // The output file is closed as soon as its entry's data is complete.
                        if (this.bytesRemaining == 0) {
                            this.currentFile.close();
                        }
                    } else {
						// The sink position is the offset within the entry record. With a 30-byte
						// header and dataLength 100, the first data byte lands at 130 - 100 = 30,
						// and after 40 bytes the next lands at 130 - 60 = 70.
						this.sink.writeAt(buf, offset2,
                                (this.currentSlice.dataLength + ((long) this.currentSlice.headerBytes.length))
                                        - this.bytesRemaining,
                                writeSize
                        );
                        this.bytesRemaining -= (long) writeSize;
                    }
                }
                int offset3 = offset2 + writeSize;
                read -= writeSize;
				offset2 = offset3;
            }
        }
    }
}
