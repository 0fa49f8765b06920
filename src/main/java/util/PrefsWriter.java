package util;

import android.content.Context;

public final class PrefsWriter {
    /** Writes one string into the named preferences file. */
    public static void writeString(Context context, String file, int mode, String key, String value) {
        context.getSharedPreferences(file, mode).edit().putString(key, value).apply();
    }
}
