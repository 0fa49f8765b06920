/*
 * Holds progress values per pack name; resetProgress sets a name's value to 0.0 under the object's
 * lock.
 */
package app.galtelio;

import java.util.HashMap;

public final class PackProgressMap {
    public final HashMap progress = new HashMap();

    public final synchronized void resetProgress(String str) {
        this.progress.put(str, Double.valueOf(0.0d));
    }
}
