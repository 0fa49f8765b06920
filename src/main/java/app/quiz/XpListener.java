/*
 * Handles the user's xp value, which HighscoreListener requests after scores. If the value is
 * null, or zero for a signed-in user, it calls saveResults when signed in. Otherwise it stores and
 * caches xp and fills in the level texts, both progress bars and the XP still needed. The info
 * layout is shown, promptAllowed set and refreshXpUi called in two cases: when a value was shown
 * and promptAllowed was false, or when the value is null, the user is not signed in and
 * promptAllowed is false.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.gardanor.cmrg.carquiz.MainActivity;

import ba.b_2;
import ba.c_2;
import ba.v_2;

public final class XpListener  implements v_2 {
    public final MainActivity activity;

    public XpListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(b_2 dataSnapshot) {
        Integer num = dataSnapshot.e(Integer.class);
        MainActivity mainActivity = this.activity;
        if (num == null) {
            if (mainActivity.isSignedIn()) {
                mainActivity.saveResults();
                return;
            } else if (mainActivity.promptAllowed) {
                // Not signed in with promptAllowed already true: nothing else happens. Otherwise
                // control falls through to the info layout block at the end.
                return;
            }
        } else if (!(num.intValue() != 0 || !mainActivity.isSignedIn())) {
            mainActivity.saveResults();
            return;
        } else {
            mainActivity.xp = num.intValue();
            SharedPreferences.Editor editor = PrefsUtils.openClearedEditor(mainActivity,  mainActivity.xpPrefsName, 0);
            editor.putInt("xp", mainActivity.xp);
            editor.apply();
            // levelText2 and progressLevelText show the computed level, and levelText and
            // progressNextLevelText show one more. For example, level 2 gives "2", "3", "2", "3".
            int i = MainActivity.computeLevel(mainActivity.xp);
            mainActivity.levelText2.setText(String.valueOf(i));
            TextView textView = mainActivity.levelText;
            i++;
            textView.setText(String.valueOf(i));
            mainActivity.progressLevelText.setText(String.valueOf(i - 1));
            mainActivity.progressNextLevelText.setText(String.valueOf(i));
            mainActivity.animateProgress(mainActivity.firstProgressBar, mainActivity.xp, false);

            mainActivity.animateProgress(mainActivity.levelProgressNext, mainActivity.xp, false);
            mainActivity.xpButton.setText(String.valueOf(mainActivity.xp) + " XP");
            TextView textView2 = mainActivity.bestXpButton;
            StringBuilder sb = new StringBuilder();
            // Total XP needed to reach the next level: sum of (100 * j + 100) for j from 0 to i-1
            int sum = 0;
            // i is level plus one here. For level 2, i is 3 and the sum is 100+200+300 = 600, so
            // xp 450 shows "150 XP".
            for (int j = 0; j < i; j++) {
                sum = Arithmetic.multiplyAdd(j, 100, 100, sum);
            }
            sb.append(String.valueOf(sum - mainActivity.xp));
            sb.append(" XP");
            textView2.setText(sb.toString());
            // Returning here skips the info block once promptAllowed has been set.
            if (mainActivity.promptAllowed) {
                return;
            }
        }
        mainActivity.xpInfoLayout.setVisibility(View.VISIBLE);

        // Setting promptAllowed makes later calls on both paths that reach this block return early
        // instead.
        mainActivity.promptAllowed = true;

        mainActivity.refreshXpUi();
    }

    @Override
    public final void b(c_2 databaseError) {
        // The value returned by c() is passed as the Throwable argument of Log.w under the
        // activity's logTag.
        Log.w(activity.logTag, "Failed to read value.", databaseError.c());
    }
}
