/*
 * Maps the switch inversely onto LogoQuizSaveData.soundEnabled: checked gives 0 and unchecked
 * gives 1. The log call comes after the store, so it reports the new value, with the same GSMODE
 * prefix from either branch.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.CompoundButton;

import logging.DebugLogger;
import app.quiz.LogoQuizSaveData;

/** Settings toggle listener. Stores 0 in LogoQuizSaveData.soundEnabled when checked, 1 otherwise, and logs the value. */
public final class GameModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StringBuilder builder;
        if (isChecked) {
            LogoQuizSaveData.soundEnabled = 0;
            builder = new StringBuilder("GSMODE ");
        } else {
            LogoQuizSaveData.soundEnabled = 1;
            builder = new StringBuilder("GSMODE ");
        }
        DebugLogger.log(LogoQuizSaveData.soundEnabled, builder, "SETTINGS");
    }
}
