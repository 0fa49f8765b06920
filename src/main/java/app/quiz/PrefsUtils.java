package app.quiz;

import android.content.SharedPreferences;

import com.gardanor.cmrg.carquiz.MainActivity;

/** Shared SharedPreferences editor / parsing helpers. */
public final class PrefsUtils {

    /** Parses a number string and adds an amount. */
    public static int parseAndAdd(String value, int add) {
        // Throws NumberFormatException for null or non-numeric text. The sum wraps on overflow, so
        // Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
        return Integer.valueOf(value).intValue() + add;
    }

    /**
     * Opens a named preference file, clears it, and returns an editor so callers
     * can write fresh values.
     */
    public static SharedPreferences.Editor openClearedEditor(
            MainActivity activity, String prefsName, int mode) {
        SharedPreferences prefs = activity.getSharedPreferences(prefsName, mode);
        SharedPreferences.Editor editor = prefs.edit();
        // clear() takes effect first when the caller applies or commits, so values put afterwards
        // survive. Nothing is written until then.
        editor.clear();
        return editor;
    }
}
