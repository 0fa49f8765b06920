package app.galtelio;

/**
 * Where extraction of one slice file stopped, read through its accessors.
 */
public abstract class AbstractSliceCheckpoint {
    public abstract int fileExtractionStatus();

    public abstract String filePath();

    public abstract long fileOffset();

    public abstract long remainingBytes();

    public abstract int previousChunk();
}
