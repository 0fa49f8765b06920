/*
 * Abstract status code, name and error message of a pack; loading the class also constructs a
 * PackLocation(1, null, null) that is not kept.
 */
package app.galtelio;

public abstract class PackStatusInfo {
    static {
        new PackLocation(1, null, null);
    }

    public abstract String getErrorMessage();

    public abstract String getPackName();

    public abstract int getStatus();
}
