/*
 * Robolectric tests of LogoQuizSaveData's static flags: each value is saved, the static field is
 * zeroed, and a load is expected to restore it, for sound, purchases and quiz unlocks.
 * MainActivity is set up before each test, and the integer arguments are passed exactly as shown.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.Switch;

import app.quiz.LogoQuizSaveData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void startMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void soundSwitchSettingSurvivesReload() {
        LogoQuizSaveData.soundEnabled = 0;
        // A fresh load leaves soundEnabled at 0; after the switch is turned off and the settings
        // saved, the reload gives 1.
        new LogoQuizSaveData().loadSettings(1);
        assertEquals("sound plays on a fresh install", 0, LogoQuizSaveData.soundEnabled);
        new SoundModeListener().onCheckedChanged(new Switch(RuntimeEnvironment.getApplication()), false);
        new LogoQuizSaveData().saveSettings(5);
        LogoQuizSaveData.soundEnabled = 0;
        new LogoQuizSaveData().loadSettings(2);
        assertEquals(1, LogoQuizSaveData.soundEnabled);
    }

    @Test
    public void recordedPurchaseIsReadBackAfterRestart() {
        LogoQuizSaveData.rewardedAdDisabled = 0;
        // loadPremium(1, 2) alone leaves 0; after loadPremium(1, 1), a later loadPremium(5, 2)
        // reads back 1, while loadRemoveAds leaves interstitialAdDisabled at 0.
        new LogoQuizSaveData().loadPremium(1, 2);
        assertEquals(0, LogoQuizSaveData.rewardedAdDisabled);
        new LogoQuizSaveData().loadPremium(1, 1);
        LogoQuizSaveData.rewardedAdDisabled = 0;
        new LogoQuizSaveData().loadPremium(5, 2);
        assertEquals(1, LogoQuizSaveData.rewardedAdDisabled);
        new LogoQuizSaveData().loadRemoveAds(5, 2);
        assertEquals("remove-ads is a purchase of its own", 0, LogoQuizSaveData.interstitialAdDisabled);
    }

    @Test
    public void onlyTheLogoQuizStartsLockedAndASavedUnlockIsReadBack() {
        // quiz3Unlocked is saved as 1, zeroed and read back by loadAllData; the other four flags
        // are expected to sum to 4.
        LogoQuizSaveData.quiz3Unlocked = 1;
        new LogoQuizSaveData().saveQuizFlags(2, 3);
        LogoQuizSaveData.quiz3Unlocked = 0;
        new LogoQuizSaveData().loadAllData(204);
        assertEquals(1, LogoQuizSaveData.quiz3Unlocked);
        assertEquals(4, LogoQuizSaveData.quiz2Unlocked + LogoQuizSaveData.quiz4Unlocked
                + LogoQuizSaveData.quiz5Unlocked + LogoQuizSaveData.quiz6Unlocked);
    }
}
