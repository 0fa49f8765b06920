/*
 * Computes a points-per-question ratio for quiz categories c0 through c13 and shows the first
 * three in ScoreComparator2 order as icons on a PlayerCardFragment. a() builds a list of key/ratio
 * pairs, sorts it and fills the host's three icon slots in order, passing each key to
 * setCategoryIcon. b() logs the failure and hides the host's progress layout. Both callbacks only
 * touch the host given to the constructor.
 */
package com.gardanor.cmrg.carquiz;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.quiz.ScoreComparator2;

// PlayerCardFragment: loads category stats and shows up to three category icons
public final class CategoriesLoadListener implements ba.v_2 {
    public final PlayerCardFragment host;

    public CategoriesLoadListener(PlayerCardFragment host) {
        this.host = host;
    }

    @Override
    public final void a(ba.b_2 dataSnapshot) {
        List<PlayerCardFragment.NamedValue> accuracies = new ArrayList<>();

        // Keys run from c0 to c13 inclusive, fourteen in all, and a key is skipped when its node
        // fails b().
        for (int i2 = 0; i2 <= 13; i2++) {
            String categoryKey = "c" + i2;
            ba.b_2 categoryNode = dataSnapshot.a(categoryKey);
            if (categoryNode.b()) {
                Long score = categoryNode.a("points").e(Long.class);
                ba.b_2 questionsChild = categoryNode.a("questions");
                Long questions = questionsChild.e(Long.class);
                // Guards against missing values and division by zero: points 30 and questions 40
                // give 0.75, while questions 0 leaves the category out.
                if (score != null && questions != null && questions.longValue() > 0) {
                    double categoryScore = score.longValue() / (double) questions.longValue();
                    accuracies.add(new PlayerCardFragment.NamedValue(categoryKey, categoryScore));
                }
            }
        }

        accuracies.sort(new ScoreComparator2());
        final PlayerCardFragment h = this.host;
        // Slots are only made visible here, never hidden, so with fewer than three entries the
        // remaining icons keep whatever visibility they had.
        if (accuracies.size() > 0) {
            h.bestCategory1Icon.setVisibility(View.VISIBLE);
            System.out.println("Category 1 " + accuracies.get(0).label);
            h.setCategoryIcon(h.bestCategory1Icon, accuracies.get(0).label);
        }
        if (accuracies.size() > 1) {
            h.bestCategory2Icon.setVisibility(View.VISIBLE);
            System.out.println("Category 2 " + accuracies.get(1).label);
            h.setCategoryIcon(h.bestCategory2Icon, accuracies.get(1).label);

        }
        if (accuracies.size() > 2) {
            h.bestCategory3Icon.setVisibility(View.VISIBLE);
            System.out.println("Category 3 " + accuracies.get(2).label);
            h.setCategoryIcon(h.bestCategory3Icon, accuracies.get(2).label);
        }
    }

    @Override
    public final void b(ba.c_2 databaseError) {
        Log.w("TAG", "Failed to read value.", databaseError.c());
        host.progressLayout.setVisibility(View.GONE);
    }
}
