/*
 * Abstract view of pack states in a string-keyed map, together with a total byte count.
 */
package app.galtelio;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public abstract class PackStatesSnapshot {
    public abstract Map<String, AssetPackState> getPackStates();

    public abstract long getTotalBytes();
}
