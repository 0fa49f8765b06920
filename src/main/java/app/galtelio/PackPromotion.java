/*
 * Describes one promotion request: the session and pack handed to ErrorDetail, the source and
 * target state numbers that select directories, and the pack version.
 */
package app.galtelio;

public final class PackPromotion extends ErrorDetail {

    public final int sourceState;

    public final int targetState;

    public final long packVersion;

    public PackPromotion(int sessionId, String packName, int sourceState, int targetState, long packVersion) {
        super(sessionId, packName);
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.packVersion = packVersion;
    }
}
