/*
 * Stores the game-mode switch in LogoQuizSaveData.soundEnabled with inverted values: checked gives
 * 0 and unchecked gives 1. The stored value is logged under the SETTINGS tag.
 */
package com.gardanor.cmrg.carquiz;

import android.util.Log;
import android.widget.CompoundButton;

import app.quiz.LogoQuizSaveData;

public final class TrueFalseGameModeToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (isChecked) {
            LogoQuizSaveData.soundEnabled = 0;
            Log.d("SETTINGS", "GSMODE " + LogoQuizSaveData.soundEnabled);
        } else {
            LogoQuizSaveData.soundEnabled = 1;
            Log.d("SETTINGS", "GSMODE " + LogoQuizSaveData.soundEnabled);
        }
    }
}
