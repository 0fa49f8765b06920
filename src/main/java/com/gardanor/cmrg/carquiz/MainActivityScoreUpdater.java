/*
 * Runs when MainActivity reports its animation done. It hides xpLayout, derives the level from
 * animatedTotal through computeLevel, and writes that level into three labels and the next level
 * into three others. It then runs animateProgress on three bars with animatedTotal. Finally it
 * shows the total on xpButton and the XP still missing on bestXpButton.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.widget.TextView;

import app.quiz.Arithmetic;

public final class MainActivityScoreUpdater implements MainActivity.AnimationDoneListener {
    public final MainActivity activity;

    public MainActivityScoreUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.gardanor.cmrg.carquiz.MainActivity.AnimationDoneListener
    public final void onDone() {
        MainActivity mainActivity = this.activity;
        // Example: if computeLevel gives 3, guessesText, levelText2 and progressLevelText show 3,
        // while categoryText, levelText and progressNextLevelText show 4.
        int computeLevel = MainActivity.computeLevel(mainActivity.animatedTotal);
        mainActivity.xpLayout.setVisibility(View.GONE);
        mainActivity.guessesText.setText(String.valueOf(computeLevel));
        mainActivity.categoryText.setText(String.valueOf(computeLevel + 1));
        mainActivity.levelText2.setText(String.valueOf(computeLevel));
        mainActivity.levelText.setText(String.valueOf(computeLevel + 1));
        mainActivity.progressLevelText.setText(String.valueOf(computeLevel));
        mainActivity.progressNextLevelText.setText(String.valueOf(computeLevel + 1));
        // Made visible only after its text is set, so it appears with the new level already in it.
        mainActivity.categoryText.setVisibility(View.VISIBLE);
        // secondProgressBar alone gets true as the last argument; the other two bars get false.
        mainActivity.animateProgress(mainActivity.secondProgressBar, mainActivity.animatedTotal, true);
        mainActivity.animateProgress(mainActivity.firstProgressBar, mainActivity.animatedTotal, false);
        mainActivity.animateProgress(mainActivity.levelProgressNext, mainActivity.animatedTotal, false);
        // Example: an animatedTotal of 250 shows as "250 XP".
        mainActivity.xpButton.setText(String.valueOf(mainActivity.animatedTotal) + " XP");
        TextView bestXpButton = mainActivity.bestXpButton;
        StringBuilder builder = new StringBuilder();
        // Calls Arithmetic.multiplyAdd once for each level from 0 to computeLevel, so level 0 still
        // takes one step. The XP still needed is this total minus animatedTotal.
        int total = 0;
        for (int index = 0; index < computeLevel + 1; index++) {
            total = Arithmetic.multiplyAdd(index, 100, 100, total);
        }
        builder.append(String.valueOf(total - mainActivity.animatedTotal));
        builder.append(" XP");
        bestXpButton.setText(builder.toString());
    }
}
