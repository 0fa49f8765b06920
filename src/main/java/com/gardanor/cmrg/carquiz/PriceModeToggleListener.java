/*
 * Stores a switch's state in LogoQuizSaveData.soundEnabled in the inverse sense, 0 when checked
 * and 1 when unchecked. It logs the new value under the SETTINGS tag with a GSMODE prefix.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import logging.DebugLogger;
import app.quiz.LogoQuizSaveData;

public final class PriceModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            LogoQuizSaveData.soundEnabled = 0;
            DebugLogger.log(LogoQuizSaveData.soundEnabled, new StringBuilder("GSMODE "), "SETTINGS");
        } else {
            LogoQuizSaveData.soundEnabled = 1;
            DebugLogger.log(LogoQuizSaveData.soundEnabled, new StringBuilder("GSMODE "), "SETTINGS");
        }
    }
}
