/*
 * Keeps int counters in the "prefGameStats" preferences file: saveStat overwrites a counter, and
 * incrementStat adds one to it.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class GameStats {
    public static void saveStat(MainActivity activity, String statKey, int newVal) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("prefGameStats", 0).edit();
        editor.putInt(statKey, newVal);
        editor.apply();
    }

    public static void incrementStat(Context context, String statKey) {
        SharedPreferences prefs = context.getSharedPreferences("prefGameStats", 0);
        // A missing key reads as 0, so the first increment stores 1. apply() writes
        // asynchronously, while the in-memory value changes at once.
        int current = prefs.getInt(statKey, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(statKey, current + 1);
        editor.apply();
    }
}
