/*
 * Click handler for the answer buttons. It plays a tap sound and makes all four car buttons
 * unclickable so no second answer can be given. It then shows frame1Layout and posts an
 * AnswerRunnable to run 800 ms later. EndscreenRunnable makes the buttons clickable again.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import ui.ViewUtils;

public final class ButtonClickListener implements View.OnClickListener {

    public final guessthecar activity;

    public ButtonClickListener(guessthecar activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playSound(R.raw.tap);

        // Disable button clicks during feedback display
        activity.car1Button.setClickable(false);
        activity.car2Button.setClickable(false);
        activity.car3Button.setClickable(false);
        activity.car4Button.setClickable(false);

        ViewUtils.applyVisibility(activity.frame1Layout, View.VISIBLE).postDelayed(new AnswerRunnable(this), 800L);
    }

}
