/*
 * Switch handler that stores the inverse of its state in LogoQuizSaveData.soundEnabled: checked
 * gives 0 and unchecked gives 1. Each change is logged under the SETTINGS tag.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import logging.DebugLogger;
import app.quiz.LogoQuizSaveData;

public final class SoundModeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked){
            LogoQuizSaveData.soundEnabled = 0;
            DebugLogger.log(LogoQuizSaveData.soundEnabled, new StringBuilder("GSMODE "), "SETTINGS");
        }else{
            LogoQuizSaveData.soundEnabled = 1;
            DebugLogger.log(LogoQuizSaveData.soundEnabled, new StringBuilder("GSMODE "), "SETTINGS");
        }
    }
}
