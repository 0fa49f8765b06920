/*
 * Stores a switch's state in the shared LogoQuizSaveData.optionTwoEnabled flag as 1 when checked
 * and 0 when unchecked.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import app.quiz.LogoQuizSaveData;

public final class OptionToggleTwoListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogoQuizSaveData.optionTwoEnabled = isChecked ? 1 : 0;
    }
}
