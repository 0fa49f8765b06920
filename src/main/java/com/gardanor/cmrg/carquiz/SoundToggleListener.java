/*
 * Writes a static field, so the value is shared by all code that reads
 * LogoQuizSaveData.soundSetting. buttonView is unused, and nothing is saved here.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import app.quiz.LogoQuizSaveData;

/** Settings toggle listener. Stores 1 in LogoQuizSaveData.soundSetting when checked, 0 otherwise. */
public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            LogoQuizSaveData.soundSetting = 1;
        } else {
            LogoQuizSaveData.soundSetting = 0;
        }
    }
}
