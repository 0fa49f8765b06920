/*
 * Plain holder pairing a SliceDetails with a session id and slice index; it has no behavior of its
 * own.
 */
package app.galtelio;

public final class SliceRecord {

    public final int sessionId;

    public final int sliceIndex;

    public final SliceDetails slice;

    public SliceRecord(int sessionId, int sliceIndex, SliceDetails slice) {
        this.sessionId = sessionId;
        this.sliceIndex = sliceIndex;
        this.slice = slice;
    }
}
