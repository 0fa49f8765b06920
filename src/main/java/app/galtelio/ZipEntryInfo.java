package app.galtelio;

/**
 * A parsed local zip entry header, read through its accessors.
 */
public abstract class ZipEntryInfo {
    public abstract String name();

    public abstract long size();

    public abstract int compressionMethod();

    public abstract boolean isPartial();

    public abstract boolean isEndOfArchive();

    public abstract byte[] headerBytes();
}
