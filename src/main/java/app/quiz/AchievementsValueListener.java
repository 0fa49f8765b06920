/*
 * Reacts to a data-read callback for one user's achievements by copying up to fifteen integer
 * values into the static AchievementStore fields, saving them through the activity's achievement
 * checker, and then registering a StatsValueListener on the "mpStats" child under the same path. A
 * read failure only logs a warning. When the activity is premium the callback does nothing at all,
 * so nothing is copied or saved and no stats listener is registered.
 */
package app.quiz;

import android.util.Log;

import ba.b_2;
import ba.c_2;
import ba.v_2;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.StatsValueListener;

public final class AchievementsValueListener implements v_2 {
    public final MainActivity activity;
    /**
     * Child key under the activity's databaseRef; the "mpStats" read started after the
     * achievements are handled goes through this same key.
     */
    public final String path;

    public AchievementsValueListener(MainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void a(b_2 snapshot) {
        // Keys map in the order listed to achievementState1 through achievementState15, so ach_rf
        // fills state 1 and ach_mp6 fills state 15.
        Integer achRf = snapshot.a("ach_rf").e(Integer.class);
        Integer achPml = snapshot.a("ach_pml").e(Integer.class);
        Integer achTf = snapshot.a("ach_tf").e(Integer.class);
        Integer achLq = snapshot.a("ach_lq").e(Integer.class);
        Integer achGtc = snapshot.a("ach_gtc").e(Integer.class);
        Integer achPwml = snapshot.a("ach_pwml").e(Integer.class);
        Integer achSml = snapshot.a("ach_sml").e(Integer.class);
        Integer achQe = snapshot.a("ach_qe").e(Integer.class);
        Integer achCe = snapshot.a("ach_ce").e(Integer.class);
        Integer achMp1 = snapshot.a("ach_mp1").e(Integer.class);
        Integer achMp2 = snapshot.a("ach_mp2").e(Integer.class);
        Integer achMp3 = snapshot.a("ach_mp3").e(Integer.class);
        Integer achMp4 = snapshot.a("ach_mp4").e(Integer.class);
        Integer achMp5 = snapshot.a("ach_mp5").e(Integer.class);
        Integer achMp6 = snapshot.a("ach_mp6").e(Integer.class);
        if(!activity.isPremium){
            // A missing or null value leaves the state already held in AchievementStore unchanged
            // instead of resetting it.
            if(achRf != null) AchievementStore.achievementState1 = achRf;
            if(achPml != null) AchievementStore.achievementState2 = achPml;
            if(achTf != null) AchievementStore.achievementState3 = achTf;
            if(achLq != null) AchievementStore.achievementState4 = achLq;
            if(achGtc != null) AchievementStore.achievementState5 = achGtc;
            if(achPwml != null) AchievementStore.achievementState6 = achPwml;
            if(achSml != null) AchievementStore.achievementState7 = achSml;
            if(achQe != null) AchievementStore.achievementState8 = achQe;
            if(achCe != null) AchievementStore.achievementState9 = achCe;
            if(achMp1 != null) AchievementStore.achievementState10 = achMp1;
            if(achMp2 != null) AchievementStore.achievementState11 = achMp2;
            if(achMp3 != null) AchievementStore.achievementState12 = achMp3;
            if(achMp4 != null) AchievementStore.achievementState13 = achMp4;
            if(achMp5 != null) AchievementStore.achievementState14 = achMp5;
            if(achMp6 != null) AchievementStore.achievementState15 = achMp6;
            // Called only after all fifteen copies, so every updated field is already set when the
            // save call runs.
            activity.achievementChecker.saveAchievementStates(1);
            // The stats read is chained here, so it starts only after a successful achievements
            // read in the non-premium branch.
            activity.databaseRef.f(path).f("mpStats").a(new StatsValueListener(activity));
        }
    }

    @Override
    public final void b(c_2 error) {
        // Errors are only logged; no state is changed and no stats read is started.
        Log.w(activity.logTag, "Failed to read value.", error.c());
    }
}
