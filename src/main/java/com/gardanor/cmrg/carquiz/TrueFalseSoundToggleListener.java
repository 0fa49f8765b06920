/*
 * Maps the sound switch onto LogoQuizSaveData.soundOn: checked stores 1 and unchecked stores 0.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import app.quiz.LogoQuizSaveData;

public final class TrueFalseSoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (isChecked)
            LogoQuizSaveData.soundOn = 1;
        else
            LogoQuizSaveData.soundOn = 0;
    }
}
