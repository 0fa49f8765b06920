/*
 * Immutable value holding an extraction status, a file path, an offset and remaining byte count
 * within that file, and a previous chunk number. equals compares all five fields against any
 * AbstractSliceCheckpoint through its accessors. hashCode mixes the same five fields, so two equal
 * SliceCheckpoint objects hash alike.
 */
package app.galtelio;

public final class SliceCheckpoint extends AbstractSliceCheckpoint {

    public final int fileExtractionStatus;

    public final String filePath;

    public final long fileOffset;

    public final long remainingBytes;

    public final int previousChunk;

    public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final int fileExtractionStatus() {
        return this.fileExtractionStatus;
    }

    @Override
    public final int previousChunk() {
        return this.previousChunk;
    }

    @Override
    public final long fileOffset() {
        return this.fileOffset;
    }

    @Override
    public final long remainingBytes() {
        return this.remainingBytes;
    }

    @Override
    public final String filePath() {
        return this.filePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractSliceCheckpoint) {
            AbstractSliceCheckpoint other = (AbstractSliceCheckpoint) obj;
            if (this.fileExtractionStatus == other.fileExtractionStatus()) {
                String path = this.filePath;
                String otherPath = other.filePath();
                // Two null paths count as equal; a null path never equals a non-null one.
                if (path != null ? path.equals(otherPath) : otherPath == null) {
                    if (this.fileOffset == other.fileOffset() && this.remainingBytes == other.remainingBytes() && this.previousChunk == other.previousChunk()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String path = this.filePath;
        // A null path contributes 0 to the hash.
        int pathHash = path == null ? 0 : path.hashCode();
        int status = this.fileExtractionStatus;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        // Each step XORs in the next field and multiplies by 1000003. Each long is folded to an
        // int by XOR of its high and low 32 bits, so an offset of 1 and an offset of 4294967296
        // (2^32) both fold to 1.
        return ((((((((status ^ 1000003) * 1000003) ^ pathHash) * 1000003) ^ ((int) (offset ^ (offset >>> 32)))) * 1000003) ^ ((int) (remaining ^ (remaining >>> 32)))) * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int chunk = this.previousChunk;
        // Produces SliceCheckpoint{fileExtractionStatus=..., filePath=..., fileOffset=...,
        // remainingBytes=..., previousChunk=...}, and a null path prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("SliceCheckpoint{fileExtractionStatus=");
        sb.append(status);
        sb.append(", filePath=");
        sb.append(path);
        sb.append(", fileOffset=");
        sb.append(offset);
        sb.append(", remainingBytes=");
        sb.append(remaining);
        sb.append(", previousChunk=");
        return sb.append(chunk).append("}").toString();
    }
}
