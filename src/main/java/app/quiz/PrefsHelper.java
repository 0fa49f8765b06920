/*
 * Static helpers for preferences: a read whose key is built from an index, a write of an int
 * stored as a string, and a four-entry map fill.
 */
package app.quiz;

import android.content.SharedPreferences;

import java.util.HashMap;

public final class PrefsHelper {
    /**
     * Appends idx and then baseKey to whatever the caller's builder already holds, and changes
     * that builder. For example, an empty builder, idx 3 and baseKey "name" read key "3name",
     * falling back to baseVal.
     */
    public static String readKeyedString(int idx, StringBuilder suffix, String baseKey, SharedPreferences prefs, String baseVal) {
        suffix.append(String.valueOf(idx));
        suffix.append(baseKey);
        return prefs.getString(suffix.toString(), baseVal);
    }

    /** Stores the int as a string under key and applies the editor. */
    public static void writeInt(int value, SharedPreferences.Editor editor, String key) {
        editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    /**
     * Later puts replace earlier ones, so if k3 equals k0, value3 is kept.
     */
    public static void putIntEntries(int value0, HashMap map, String k0, int value1, String k1, int value2, String k2, int value3, String k3) {
        map.put(k0, Integer.valueOf(value0));
        map.put(k1, Integer.valueOf(value1));
        map.put(k2, Integer.valueOf(value2));
        map.put(k3, Integer.valueOf(value3));
    }
}
