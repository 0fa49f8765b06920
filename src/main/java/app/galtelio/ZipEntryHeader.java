/*
 * Immutable value describing one entry header from a zip stream: name, size, compression method,
 * partial and end-of-archive flags, and the raw header bytes. equals accepts any ZipEntryInfo and
 * compares every field, comparing headerBytes by array contents. hashCode combines the same
 * fields, so equal ZipEntryHeader objects hash alike. ZipEntryInputStream returns these from its
 * parser, and builds one with null name, size -1 and method -1 once the archive or the input has
 * ended.
 */
package app.galtelio;

import java.util.Arrays;

public final class ZipEntryHeader extends ZipEntryInfo {

    public final String name;

    public final long size;

    public final int compressionMethod;

    public final boolean isPartial;

    public final boolean isEndOfArchive;

    /**
     * Stored as passed in, without a copy; it is compared and hashed by content.
     */
    public final byte[] headerBytes;

    public ZipEntryHeader(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    @Override
    public final int compressionMethod() {
        return this.compressionMethod;
    }

    @Override
    public final long size() {
        return this.size;
    }

    @Override
    public final String name() {
        return this.name;
    }

    @Override
    public final boolean isEndOfArchive() {
        return this.isEndOfArchive;
    }

    @Override
    public final boolean isPartial() {
        return this.isPartial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ZipEntryInfo) {
            ZipEntryInfo other = (ZipEntryInfo) obj;
            String entryName = this.name;
            String otherName = other.name();
            if (entryName != null ? entryName.equals(otherName) : otherName == null) {
                if (this.size == other.size() && this.compressionMethod == other.compressionMethod() && this.isPartial == other.isPartial() && this.isEndOfArchive == other.isEndOfArchive()) {
                    // Reads the field directly when the other object is a ZipEntryHeader and uses
                    // the headerBytes accessor otherwise; Arrays.equals treats two null arrays as
                    // equal.
                    return Arrays.equals(this.headerBytes, other instanceof ZipEntryHeader ? ((ZipEntryHeader) other).headerBytes : other.headerBytes());
                }
            }
        }
        return false;
    }

    @Override
    public final byte[] headerBytes() {
        return this.headerBytes;
    }

    @Override
    public final int hashCode() {
        String entryName = this.name;
        int nameHash = entryName == null ? 0 : entryName.hashCode();
        // Booleans hash as 1231 for true and 1237 for false, as Boolean.hashCode does; this
        // expression reads inverted but gives 1231 when isPartial is true.
        int partialHash = true != this.isPartial ? 1237 : 1231;
        long entrySize = this.size;
        return ((((((((((nameHash ^ 1000003) * 1000003) ^ ((int) (entrySize ^ (entrySize >>> 32)))) * 1000003) ^ this.compressionMethod) * 1000003) ^ partialHash) * 1000003) ^ (true == this.isEndOfArchive ? 1231 : 1237)) * 1000003) ^ Arrays.hashCode(this.headerBytes);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as signed decimals in brackets, or null for a null
        // array.
        String headerText = Arrays.toString(this.headerBytes);
        String entryName = this.name;
        long entrySize = this.size;
        int method = this.compressionMethod;
        boolean partial = this.isPartial;
        boolean endOfArchive = this.isEndOfArchive;
        StringBuilder sb = new StringBuilder();
        sb.append("ZipEntry{name=");
        sb.append(entryName);
        sb.append(", size=");
        sb.append(entrySize);
        sb.append(", compressionMethod=");
        sb.append(method);
        sb.append(", isPartial=");
        sb.append(partial);
        sb.append(", isEndOfArchive=");
        sb.append(endOfArchive);
        sb.append(", headerBytes=");
        sb.append(headerText);
        sb.append("}");
        return sb.toString();
    }
}
