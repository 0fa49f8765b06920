/*
 * Maps the vibration switch onto LogoQuizSaveData.vibrationOn: checked stores 1 and unchecked
 * stores 0.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import app.quiz.LogoQuizSaveData;

public final class TrueFalseVibrationToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (isChecked)
            LogoQuizSaveData.vibrationOn = 1;
        else
            LogoQuizSaveData.vibrationOn = 0;
    }
}
