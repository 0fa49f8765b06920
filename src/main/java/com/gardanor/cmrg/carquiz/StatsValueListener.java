/*
 * Copies a player's win, loss, draw and hint totals and per-category scores from a snapshot into
 * MainActivity and local storage. It then asks the activity to build category scores, or to show
 * empty stats when no games are recorded.
 */
package com.gardanor.cmrg.carquiz;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

import app.quiz.GameStats;

public final class StatsValueListener implements ba.v_2 {
    public final MainActivity activity;

    public StatsValueListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A missing total keeps the activity's current value, and that value is saved either way.
     */
    @Override
    public final void a(ba.b_2 snapshot) {
        HashMap<String, MainActivity.CategoryStats> categoryMap = new HashMap<>();

        ba.b_2 wSnap = snapshot.a("w");
        Integer wins = wSnap.e(Integer.class);

        ba.b_2 lSnap = snapshot.a("l");
        Integer losses = lSnap.e(Integer.class);

        ba.b_2 dSnap = snapshot.a("d");
        Integer draws = dSnap.e(Integer.class);

        ba.b_2 pSnap = snapshot.a("p");
        Integer hints = pSnap.e(Integer.class);

        if (wins != null) {
            this.activity.correctAnswers = wins;
        }
        if (losses != null) {
            this.activity.losses = losses;
        }
        if (draws != null) {
            this.activity.draws = draws;
        }
        if (hints != null) {
            this.activity.hintsUsed = hints;
        }

        // Save general stats
        GameStats.saveStat(this.activity, "w", this.activity.correctAnswers);
        GameStats.saveStat(this.activity, "l", this.activity.losses);
        GameStats.saveStat(this.activity, "d", this.activity.draws);
        // This key is stored with a trailing space
        GameStats.saveStat(this.activity, "p ", this.activity.hintsUsed);

        // bonusCount is wins + losses + draws; for example, 3 + 2 + 1 = 6 builds category scores,
        // while 0 shows the empty stats view.
        this.activity.bonusCount = this.activity.correctAnswers + this.activity.losses + this.activity.draws;

        if (this.activity.bonusCount > 0) {
            // Start every category at zero
            for (int i = 0; i <= 13; i++) {
                // Keys run from "c0" to "c13", fourteen in all, so buildCategoryScores receives
                // every key even when the snapshot lacks some.
                String key = "c" + i;
                categoryMap.put(key, new MainActivity.CategoryStats(0, 0));
            }

            // Fill in the categories present in the snapshot
            for (int i = 0; i <= 13; i++) {
                String key = "c" + i;
                ba.b_2 catSnap = snapshot.a(key);
                // A category replaces its zero default only when catSnap.b() holds and both points
                // and questions are present; it is then saved in prefCatStats under keys such as
                // "c3Q" and "c3P".
                if (catSnap.b()) {
                    Integer points = catSnap.a("points").e(Integer.class);
                    Integer questions = catSnap.a("questions").e(Integer.class);
                    if (points != null && questions != null) {
                        categoryMap.put(key, new MainActivity.CategoryStats(points, questions));
                        // Save category stats to local storage
                        SharedPreferences.Editor editor = this.activity.getSharedPreferences("prefCatStats", 0).edit();
                        editor.putInt(key.concat("Q"), questions);
                        editor.putInt(key.concat("P"), points);
                        // apply writes asynchronously, and one editor is opened per saved
                        // category.
                        editor.apply();
                    }
                }
            }

            this.activity.buildCategoryScores(categoryMap);
        } else {
            this.activity.showEmptyStats();
        }
    }

    @Override
    public final void b(ba.c_2 error) {
        // A failed read only logs a warning, and the activity's stats stay unchanged.
        Log.w("TAG", "Failed to read value.", error.c());
    }
}
