package prefs;

import android.content.SharedPreferences;

/** Reads an int stored as a string, as the app stores its numbers. */
public final class PrefsReader {
    public static int readInt(SharedPreferences prefs, String key, String defaultValue) {
        return Integer.parseInt(prefs.getString(key, defaultValue));
    }
}
