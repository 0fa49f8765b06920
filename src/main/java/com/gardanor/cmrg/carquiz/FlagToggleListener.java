/*
 * Copies a switch's checked state into the shared LogoQuizSaveData.musicEnabled, as 1 when checked
 * and 0 when unchecked.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import app.quiz.LogoQuizSaveData;

public final class FlagToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            LogoQuizSaveData.musicEnabled = 1;
        } else {
            LogoQuizSaveData.musicEnabled = 0;
        }
    }
}
