/*
 * Keeps fifteen achievement counters in static ints and copies them to and from the "MyPrefACH"
 * preference file, each stored as a decimal string under keys "sachvmt1" to "sachvmt15".
 * loadAchievementStates fills the statics from the file through MainActivity.appContext. Quiz
 * screens change the statics and then call saveAchievementStates with a code that picks which
 * screen's context to use. Because the counters are static, every instance shares them, and until
 * a load runs they hold Java's default 0.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.guessthecar;
import com.gardanor.cmrg.carquiz.logoquiz;
import com.gardanor.cmrg.carquiz.powerhl;
import com.gardanor.cmrg.carquiz.pricehl;
import com.gardanor.cmrg.carquiz.speedhl;
import com.gardanor.cmrg.carquiz.truefalse;

public final class AchievementStore {
    public Context context;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Static, so a save from any instance writes whatever values the last load or quiz update left
     * here.
     */
    public static int achievementState1, achievementState2, achievementState3,
            achievementState4, achievementState5, achievementState6,
            achievementState7, achievementState8, achievementState9,
            achievementState10, achievementState11, achievementState12,
            achievementState13, achievementState14, achievementState15;

    /**
     * MainActivity.appContext must already be set; calling getSharedPreferences on a null context
     * throws.
     */
    public void loadAchievementStates() {
        context = MainActivity.appContext;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("MyPrefACH", 0);

        if (prefs != null) {
            // An absent key reads as "0", so a fresh install starts every counter at zero. A
            // stored string that is not an integer makes parseInt throw NumberFormatException, and
            // the counters after it stay unread.
            achievementState1 = Integer.parseInt(prefs.getString("sachvmt1", "0"));
            achievementState2 = Integer.parseInt(prefs.getString("sachvmt2", "0"));
            achievementState3 = Integer.parseInt(prefs.getString("sachvmt3", "0"));
            achievementState4 = Integer.parseInt(prefs.getString("sachvmt4", "0"));
            achievementState5 = Integer.parseInt(prefs.getString("sachvmt5", "0"));
            achievementState6 = Integer.parseInt(prefs.getString("sachvmt6", "0"));
            achievementState7 = Integer.parseInt(prefs.getString("sachvmt7", "0"));
            achievementState8 = Integer.parseInt(prefs.getString("sachvmt8", "0"));
            achievementState9 = Integer.parseInt(prefs.getString("sachvmt9", "0"));
            achievementState10 = Integer.parseInt(prefs.getString("sachvmt10", "0"));
            achievementState11 = Integer.parseInt(prefs.getString("sachvmt11", "0"));
            achievementState12 = Integer.parseInt(prefs.getString("sachvmt12", "0"));
            achievementState13 = Integer.parseInt(prefs.getString("sachvmt13", "0"));
            achievementState14 = Integer.parseInt(prefs.getString("sachvmt14", "0"));
            achievementState15 = Integer.parseInt(prefs.getString("sachvmt15", "0"));
        }

        StringBuilder sb = new StringBuilder();
        sb.append("get_from1 ").append(achievementState1).append(", ")
                .append(achievementState2).append(", ")
                .append(achievementState3).append(", ")
                .append(achievementState4).append(", ")
                .append(achievementState5).append(", ")
                .append(achievementState6).append(", ")
                .append(achievementState7).append(", ")
                .append(achievementState8).append(", ")
                .append(achievementState9);

        Log.d("Achievementstates", sb.toString());
    }

    /**
     * The caller code picks the context: 1 MainActivity, 2 pricehl, 3 truefalse, 4 speedhl, 5
     * guessthecar, 6 powerhl, 7 logoquiz. Any other code keeps the context the previous load or
     * save set, and a null context means nothing is written.
     */
    public void saveAchievementStates(int caller) {
        if (caller == 1) context = MainActivity.appContext;
        if (caller == 2) context = pricehl.activityContext;
        if (caller == 4) context = speedhl.activityContext;
        if (caller == 3) context = truefalse.appContext;
        if (caller == 5) context = guessthecar.appContext;
        if (caller == 6) context = powerhl.activityContext;
        if (caller == 7) context = logoquiz.activityContext;

        String debugMsg;

        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("MyPrefACH", 0);
            prefsEditor = prefs.edit();

            // clear() runs first, so after apply the file holds exactly these fifteen keys and any
            // other key in it is dropped.
            prefsEditor.clear();
            prefsEditor.putString("sachvmt1", String.valueOf(achievementState1));
            prefsEditor.putString("sachvmt2", String.valueOf(achievementState2));
            prefsEditor.putString("sachvmt3", String.valueOf(achievementState3));
            prefsEditor.putString("sachvmt4", String.valueOf(achievementState4));
            prefsEditor.putString("sachvmt5", String.valueOf(achievementState5));
            prefsEditor.putString("sachvmt6", String.valueOf(achievementState6));
            prefsEditor.putString("sachvmt7", String.valueOf(achievementState7));
            prefsEditor.putString("sachvmt8", String.valueOf(achievementState8));
            prefsEditor.putString("sachvmt9", String.valueOf(achievementState9));
            prefsEditor.putString("sachvmt10", String.valueOf(achievementState10));
            prefsEditor.putString("sachvmt11", String.valueOf(achievementState11));
            prefsEditor.putString("sachvmt12", String.valueOf(achievementState12));
            prefsEditor.putString("sachvmt13", String.valueOf(achievementState13));
            prefsEditor.putString("sachvmt14", String.valueOf(achievementState14));
            prefsEditor.putString("sachvmt15", String.valueOf(achievementState15));
            // apply() updates the in-memory preferences at once and writes the file in the
            // background, without reporting failure.
            prefsEditor.apply();

            StringBuilder sb = new StringBuilder();
            sb.append("save_from1 ").append(achievementState1).append(", ")
                    .append(achievementState2).append(", ")
                    .append(achievementState3).append(", ")
                    .append(achievementState4).append(", ")
                    .append(achievementState5).append(", ")
                    .append(achievementState6).append(", ")
                    .append(achievementState7).append(", ")
                    .append(achievementState8).append(", ")
                    .append(achievementState9);

            debugMsg = sb.toString();

        } else {
            // Without a context the counters live only in memory until a later save succeeds.
            debugMsg = "No Context Error";
        }

        Log.d("Achievementstates", debugMsg);
    }
}
