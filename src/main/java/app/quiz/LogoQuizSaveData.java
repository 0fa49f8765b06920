package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Switch;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.guessthecar;
import com.gardanor.cmrg.carquiz.truefalse;

import prefs.PrefsReader;

/**
 * The app's settings and save data. The values sit in static fields, so every instance shares
 * them, and are stored in SharedPreferences as int strings. The first int each method takes is a
 * caller code as in AchievementStore (1 main, 2 pricehl, 3 truefalse, 4 speedhl, 5 guessthecar,
 * 6 powerhl, 7 logoquiz, or a larger code); loadSettings sets the switches of callers 3 and 5,
 * else it only names the caller, because every screen's static context is the application
 * context, which MainActivity holds as appContext from its start on. Without it nothing is read
 * or written.
 */
public final class LogoQuizSaveData {
    /** Sound effects and music: 0 plays, 1 is off. The volumes scale the system volume. */
    public static int soundEnabled, musicOff;
    public static float soundVolume = 1f, musicVolume = 1f;
    /** The quick-settings speed and price switches: 1 is checked. */
    public static int optionOneEnabled, optionTwoEnabled;
    /** Set by the hl screens' switch listeners (soundOn, vibrationOn by truefalse's unwired ones); kept in memory only. */
    public static int soundSetting, vibrationSetting, soundOn, vibrationOn, musicEnabled, effectsEnabled;
    /** 1 once premium (no continue offers) or remove-ads (no interstitials) is bought. */
    public static int rewardedAdDisabled, interstitialAdDisabled;
    /** Quizzes 2 to 6 (truefalse, logoquiz, guessthecar, powerhl, speedhl): 1 opens; only quiz 3 starts locked. */
    public static int quiz2Unlocked, quiz3Unlocked, quiz4Unlocked, quiz5Unlocked, quiz6Unlocked;
    /** Logos solved in all and in each of the ten logo-quiz levels. */
    public static int solvedLogos, level1Solved, level2Solved, level3Solved, level4Solved,
            level5Solved, level6Solved, level7Solved, level8Solved, level9Solved, level10Solved;
    public static int followInsta, daapMode;

    /** The keys under users/<uid>/quizzes as well, for quizzes 2 to 6. */
    private static final String[] QUIZ_KEYS = {"tfunlocked", "lqunlocked", "gtcunlocked", "pwhlunlocked", "shlunlocked"};

    private static SharedPreferences prefs(String name) {
        Context context = MainActivity.appContext;
        return context == null ? null : context.getSharedPreferences(name, 0);
    }

    public void loadSettings(int caller) {
        SharedPreferences p = prefs("Mysettings");
        if (p == null) return;
        soundEnabled = PrefsReader.readInt(p, "gsmode", "0");
        musicOff = PrefsReader.readInt(p, "bgmusic", "0");
        optionOneEnabled = PrefsReader.readInt(p, "speedgtc", "0");
        optionTwoEnabled = PrefsReader.readInt(p, "pricegtc", "0");
        if (caller == 3) setSwitches(truefalse.musicSwitch, truefalse.effectsSwitch, truefalse.speedSwitch, truefalse.priceSwitch);
        if (caller == 5) setSwitches(guessthecar.bgmSwitch, guessthecar.soundEffectsSwitch, guessthecar.speedSwitch, guessthecar.priceSwitch);
    }

    /** Sets the quick-settings switches of truefalse (caller 3) or guessthecar (caller 5) to the values read. */
    private static void setSwitches(Switch music, Switch sounds, Switch speed, Switch price) {
        music.setChecked(musicOff == 0);
        sounds.setChecked(soundEnabled == 0);
        speed.setChecked(optionOneEnabled == 1);
        price.setChecked(optionTwoEnabled == 1);
    }

    public void saveSettings(int caller) {
        SharedPreferences p = prefs("Mysettings");
        if (p == null) return;
        p.edit().putString("gsmode", String.valueOf(soundEnabled))
                .putString("bgmusic", String.valueOf(musicOff))
                .putString("speedgtc", String.valueOf(optionOneEnabled))
                .putString("pricegtc", String.valueOf(optionTwoEnabled)).apply();
    }

    /** Reads the follow state that the user data listener and the coin shop store. */
    public void loadFollowInsta(int caller) {
        SharedPreferences p = prefs("Mypreffollowinsta");
        if (p != null) followInsta = PrefsReader.readInt(p, "followinsta", "0");
    }

    /** Reads the quiz unlocks and the logo-quiz progress. */
    public void loadAllData(int caller) {
        SharedPreferences quizzes = prefs("Myquizzes");
        SharedPreferences logos = prefs("Mylogoquiz");
        if (quizzes == null) return;
        int[] unlocked = new int[5];
        for (int i = 0; i < 5; i++) unlocked[i] = PrefsReader.readInt(quizzes, QUIZ_KEYS[i], i == 1 ? "0" : "1");
        quiz2Unlocked = unlocked[0];
        quiz3Unlocked = unlocked[1];
        quiz4Unlocked = unlocked[2];
        quiz5Unlocked = unlocked[3];
        quiz6Unlocked = unlocked[4];
        solvedLogos = PrefsReader.readInt(logos, "solvedlogos", "0");
        int[] solved = new int[10];
        for (int n = 1; n <= 10; n++) {
            solved[n - 1] = Integer.parseInt(PrefsHelper.readKeyedString(n, new StringBuilder("lvl"), "solved", logos, "0"));
        }
        level1Solved = solved[0];
        level2Solved = solved[1];
        level3Solved = solved[2];
        level4Solved = solved[3];
        level5Solved = solved[4];
        level6Solved = solved[5];
        level7Solved = solved[6];
        level8Solved = solved[7];
        level9Solved = solved[8];
        level10Solved = solved[9];
    }

    /** Stores quiz 2 to 6's unlock flag. */
    public void saveQuizFlags(int caller, int quiz) {
        int[] unlocked = {quiz2Unlocked, quiz3Unlocked, quiz4Unlocked, quiz5Unlocked, quiz6Unlocked};
        SharedPreferences p = prefs("Myquizzes");
        if (p != null) PrefsHelper.writeInt(unlocked[quiz - 2], p.edit(), QUIZ_KEYS[quiz - 2]);
    }

    /** Mode 1 records the premium purchase, mode 2 reads it back. */
    public void loadPremium(int caller, int mode) {
        rewardedAdDisabled = purchase("premium", mode, rewardedAdDisabled);
    }

    /** Mode 1 records the remove-ads purchase, mode 2 reads it back. */
    public void loadRemoveAds(int caller, int mode) {
        interstitialAdDisabled = purchase("removeads", mode, interstitialAdDisabled);
    }

    private static int purchase(String key, int mode, int value) {
        SharedPreferences p = prefs("Mypurchases");
        if (mode == 1) {
            if (p != null) PrefsHelper.writeInt(1, p.edit(), key);
            return 1;
        }
        return p == null ? value : PrefsReader.readInt(p, key, "0");
    }

    /** Stores one logo's entry of the level codes: two digits, its characters and its 16 letters. */
    public void saveLogoLevel(int level, int first, int second, String chars, String code, int caller) {
        SharedPreferences p = prefs("Mylogoquiz");
        if (p == null) return;
        String key = "lvl" + level;
        p.edit().putString(key + "first", String.valueOf(first))
                .putString(key + "second", String.valueOf(second))
                .putString(key + "chars", chars)
                .putString(key + "code", code).apply();
    }
}
