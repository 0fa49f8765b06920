/*
 * Handles one user's score snapshot. It reads eight high-score children as Integers and one
 * timestamp as a Long. For non-premium users, each non-null score is copied into its MainActivity
 * field and saved through saveHighScore with a mode index from 1 to 8. In every successful read,
 * it then attaches an XpListener on the user's xp path, so the XP load always follows the score
 * load. Read errors are only logged.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.MainActivity;

import ba.b_2;
import ba.c_2;
import ba.v_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HighscoreListener implements v_2 {
    public final MainActivity activity;
    /**
     * Used only to build the xp path for the chained listener.
     */
    public final String userId;

    public HighscoreListener(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.userId = str;
    }

    @Override
    public final void a(b_2 dataSnapshot) {
        // Any of these may be null; the null checks below skip those, leaving the matching
        // activity field and its saved copy as they were.
        Integer num = dataSnapshot.a("highscoregtc").e(Integer.class);
        Integer num2 = dataSnapshot.a("highscorepriceml").e(Integer.class);
        Integer num3 = dataSnapshot.a("highscorepwhl").e(Integer.class);
        Integer num4 = dataSnapshot.a("highscoreshl").e(Integer.class);
        Integer num5 = dataSnapshot.a("highscoretruefalse").e(Integer.class);
        Integer num6 = dataSnapshot.a("highscoretruefalsem1").e(Integer.class);
        Integer num7 = dataSnapshot.a("highscoretruefalsem2").e(Integer.class);
        Integer num8 = dataSnapshot.a("highscoretruefalsem3").e(Integer.class);
        // Read from the nested path timestamp/highscorepriceml and used only for the printed line
        // below.
        Long l = dataSnapshot.a("timestamp").a("highscorepriceml").e(Long.class);

        // Premium users skip all score copying but still reach the XP chain below.
        if (!activity.isPremium) {
            if (l != null) {
                Date date = new Date(l);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String timestampString = sdf.format(date);
                System.out.println("Timestamp is " + timestampString);
            } else {
                System.out.println("Timestamp is null");
            }
            // The saveHighScore index follows this order: 1 highScore, 2 highScoreTf, 3
            // gtcHighScore, 4 highScorePower, 5 highScoreSpeed, 6 to 8 highScoreM1 to M3. This
            // differs from the read order above.
            if (num2 != null) {
                activity.highScore = num2;
                activity.saveHighScore(1);
            }
            if (num5 != null) {
                activity.highScoreTf = num5;
                activity.saveHighScore(2);
            }
            if (num != null) {
                activity.gtcHighScore = num;
                activity.saveHighScore(3);
            }
            if (num3 != null) {
                activity.highScorePower = num3;
                activity.saveHighScore(4);
            }
            if (num4 != null) {
                activity.highScoreSpeed = num4;
                activity.saveHighScore(5);
            }
            if (num6 != null) {
                activity.highScoreM1 = num6;
                activity.saveHighScore(6);
            }
            if (num7 != null) {
                activity.highScoreM2 = num7;
                activity.saveHighScore(7);
            }
            if (num8 != null) {
                activity.highScoreM3 = num8;
                activity.saveHighScore(8);
            }
        }

        // Outside the premium check, so the XP listener is attached in both cases.
        activity.databaseRef.f(userId).f("xp").a(new XpListener(activity));
    }

    @Override
    public final void b(c_2 databaseError) {
        // The value returned by c() is passed as the Throwable argument of Log.w.
        Log.w(activity.logTag, "Failed to read value.", databaseError.c());
    }
}
