/*
 * Follows the same pattern as the sound toggle but for vibrationSetting: a static field shared by
 * all its readers. buttonView is unused, and no save is performed here.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import app.quiz.LogoQuizSaveData;

/** Settings toggle listener. Stores 1 in LogoQuizSaveData.vibrationSetting when checked, 0 otherwise. */
public final class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            LogoQuizSaveData.vibrationSetting = 1;
        } else {
            LogoQuizSaveData.vibrationSetting = 0;
        }
    }
}
