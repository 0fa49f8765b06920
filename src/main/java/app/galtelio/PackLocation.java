package app.galtelio;

/**
 * Where a pack's files are found: its storage kind, its path and its assets path.
 */
public final class PackLocation {
    public final int storageMethod;
    public final String path;
    public final String assetsPath;

    public PackLocation(int storageMethod, String path, String assetsPath) {
        this.storageMethod = storageMethod;
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
