package com.gardanor.cmrg.carquiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;

import app.quiz.AchievementStore;
import app.quiz.CodeLevelListener;
import app.quiz.DatabaseWriter;
import app.quiz.EnableButtonsRunnable;
import app.quiz.HideLoadingViewsTask;
import app.quiz.LogoHideRunnable;
import app.quiz.LogoQuizAdCallback;
import app.quiz.LogoQuizSaveData;
import app.quiz.LogoShowRunnable;
import app.quiz.PrefsHelper;
import app.quiz.ProgressUpdateListener;
import app.quiz.ReviewTaskListener;
import app.quiz.ShowOnAnimationStartListener;
import prefs.PrefsReader;
import ui.Backgrounds;
import ui.ViewUtils;

/**
 * One level of the logo quiz, opened by levelslogoquiz with the extra "level" (1 to 10). Level n
 * holds logos 15n - 14 to 15n. A logo's name and its 16 letters come from the server's level
 * codes, which CodeLevelListener stores in "Mylogoquiz" (lvl<logo>chars, lvl<logo>code); its
 * picture is the drawable logo<logo>. The player names the logo from the letter buttons: a right
 * name is saved as solved and pays coins, a wrong one locks the letters for 2 s.
 */
public class logoquiz extends f.b_2 {
    public static Context activityContext;
    public static Context appContext;
    /** Coins paid for each logo named. */
    public static final int COINS_PER_LOGO = 5;
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5,
            letterButton6, letterButton7, letterButton8, letterButton9, letterButton10,
            letterButton11, letterButton12, letterButton13, letterButton14, letterButton15, letterButton16;
    public Button[] letterButtons;
    public Button nextButton;
    public ImageButton backButton;
    public ImageView logoImage, logoFirst, achievementIcon;
    public TextView answerText, coinsText, logoSecond, achievementHeader;
    public ProgressBar progressBar;
    /** The reveal shown over the quiz when a logo is named: its picture, then its name. */
    public RelativeLayout logoContainer;
    public Animation animationIn, animationOut;
    public View animatedView;
    /** The letters are locked while lockActive is 1; EnableButtonsRunnable resets both fields. */
    public View lockOverlay;
    public int lockActive, lockTicks;
    public Handler lockHandler = new Handler();
    /** The loading overlay, shown until the first logo is there. */
    public View overlayView, overlayBackground;
    /** The achievement banner: firstPanel holds overlayPanel (icon and title), then categoryLayout. */
    public RelativeLayout firstPanel, overlayPanel, categoryLayout;
    public s5.a_2 interstitialAd;
    public ReviewManager reviewManager;
    public MediaPlayer mediaPlayer;
    public float volumeScale;
    public j9.p_2 firebaseUser;
    public final DatabaseWriter databaseWriter = new DatabaseWriter();
    public SharedPreferences logoPrefs;
    public int level, logoNumber, coins;
    public String answer = "";
    public final StringBuilder typed = new StringBuilder();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logoquiz);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        appContext = getApplicationContext();
        activityContext = getApplicationContext();
        level = getIntent().getIntExtra("level", 1);
        logoPrefs = getSharedPreferences("Mylogoquiz", 0);
        firebaseUser = FirebaseAuth.getInstance().f;
        reviewManager = ReviewManagerFactory.create(this);

        letterButton1 = (Button) findViewById(R.id.letter1);
        letterButton2 = (Button) findViewById(R.id.letter2);
        letterButton3 = (Button) findViewById(R.id.letter3);
        letterButton4 = (Button) findViewById(R.id.letter4);
        letterButton5 = (Button) findViewById(R.id.letter5);
        letterButton6 = (Button) findViewById(R.id.letter6);
        letterButton7 = (Button) findViewById(R.id.letter7);
        letterButton8 = (Button) findViewById(R.id.letter8);
        letterButton9 = (Button) findViewById(R.id.letter9);
        letterButton10 = (Button) findViewById(R.id.letter10);
        letterButton11 = (Button) findViewById(R.id.letter11);
        letterButton12 = (Button) findViewById(R.id.letter12);
        letterButton13 = (Button) findViewById(R.id.letter13);
        letterButton14 = (Button) findViewById(R.id.letter14);
        letterButton15 = (Button) findViewById(R.id.letter15);
        letterButton16 = (Button) findViewById(R.id.letter16);
        letterButtons = new Button[]{letterButton1, letterButton2, letterButton3, letterButton4,
                letterButton5, letterButton6, letterButton7, letterButton8, letterButton9, letterButton10,
                letterButton11, letterButton12, letterButton13, letterButton14, letterButton15, letterButton16};
        nextButton = (Button) findViewById(R.id.lq_next);
        backButton = (ImageButton) findViewById(R.id.lq_back);
        logoImage = (ImageView) findViewById(R.id.lq_logo);
        answerText = (TextView) findViewById(R.id.lq_answer);
        coinsText = (TextView) findViewById(R.id.lq_coins);
        progressBar = (ProgressBar) findViewById(R.id.lq_progress);
        lockOverlay = findViewById(R.id.lq_lock);
        logoContainer = (RelativeLayout) findViewById(R.id.lq_reveal);
        logoFirst = (ImageView) findViewById(R.id.lq_reveal_logo);
        logoSecond = (TextView) findViewById(R.id.lq_reveal_name);
        overlayView = findViewById(R.id.lq_loading);
        overlayBackground = findViewById(R.id.lq_loading_bg);
        firstPanel = (RelativeLayout) findViewById(R.id.ly_achievment);
        overlayPanel = (RelativeLayout) findViewById(R.id.ly_achievements1);
        categoryLayout = (RelativeLayout) findViewById(R.id.ly_achievement2);
        achievementIcon = (ImageView) findViewById(R.id.achievement_icon);
        achievementHeader = (TextView) findViewById(R.id.achievemnt_header);
        animationIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animationOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        OnClickListener letterClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                onLetter((Button) view);
            }
        };
        for (Button letter : letterButtons) {
            letter.setOnClickListener(letterClick);
        }
        // Tapping the answer takes back the letters typed so far.
        answerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lockActive == 0 && !isSolved(logoNumber)) {
                    typed.setLength(0);
                    showAnswer();
                    new EnableButtonsRunnable(logoquiz.this, lockHandler).run();
                }
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.tap);
                showLogo(nextLogo(logoNumber));
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.tap);
                leaveLevel();
            }
        });
        logoContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().post(new LogoHideRunnable(logoquiz.this));
            }
        });

        SharedPreferences coinsStorage = getSharedPreferences("MyCoins", 0);
        coins = PrefsReader.readInt(coinsStorage, "coins", "0");
        coinsText.setText(String.valueOf(coins));
        progressBar.setMax(15);
        progressBar.setProgress(solvedInLevel());
        if (LogoQuizSaveData.interstitialAdDisabled == 0 & LogoQuizSaveData.rewardedAdDisabled == 0) {
            loadInterstitialAd();
        }
        // The level codes are read from the server; the first logo is shown once they are stored,
        // looked for each second until then.
        ba.j_2.a().b("logoquiz").a(new CodeLevelListener(new LogoQuizSaveData()));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLogo(nextLogo(firstLogo() - 1));
                if (logoNumber == 0 && !isFinishing()) {
                    new Handler().postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }

    @Override
    public final void onStart() {
        new LogoQuizSaveData().loadSettings(7);
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onBackPressed() {
        leaveLevel();
    }

    public final int firstLogo() {
        return (level - 1) * 15 + 1;
    }

    public final boolean isSolved(int logo) {
        return logoPrefs.getString("logo" + logo + "solved", "0").equals("1");
    }

    public final int solvedInLevel() {
        return PrefsReader.readInt(logoPrefs, "lvl" + level + "solved", "0");
    }

    public final int logoPicture(int logo) {
        return getResources().getIdentifier("logo" + logo, "drawable", getPackageName());
    }

    /** The next unsolved logo of this level after the given one, or the level's first if all are named. */
    public final int nextLogo(int after) {
        for (int i = 1; i <= 15; i++) {
            int logo = firstLogo() + (after - firstLogo() + i) % 15;
            if (!isSolved(logo)) {
                return logo;
            }
        }
        return firstLogo();
    }

    /**
     * Shows the logo's picture, its letters and the typed answer. Nothing changes while its code
     * is not stored yet, so the loading overlay stays.
     */
    public final void showLogo(int logo) {
        String chars = logoPrefs.getString("lvl" + logo + "chars", null);
        String code = logoPrefs.getString("lvl" + logo + "code", null);
        if (chars == null || code == null) {
            return;
        }
        logoNumber = logo;
        answer = chars.replace(" ", "");
        logoImage.setImageResource(logoPicture(logo));
        typed.setLength(0);
        if (isSolved(logo)) {
            typed.append(answer);
        }
        for (int i = 0; i < 16; i++) {
            letterButtons[i].setText(String.valueOf(code.charAt(i)));
        }
        new EnableButtonsRunnable(this, lockHandler).run();
        for (Button letter : letterButtons) {
            letter.setEnabled(!isSolved(logo));
        }
        showAnswer();
        new Handler().post(new HideLoadingViewsTask(this));
    }

    /** The typed letters, then one "_" for each letter still missing. */
    public final void showAnswer() {
        StringBuilder shown = new StringBuilder(typed);
        while (shown.length() < answer.length()) {
            shown.append('_');
        }
        answerText.setText(shown.toString());
    }

    public final void onLetter(Button letter) {
        if (lockActive == 1 || typed.length() >= answer.length()) {
            return;
        }
        playSound(R.raw.tap);
        typed.append(letter.getText());
        letter.setEnabled(false);
        Backgrounds.apply(this, getResources(), R.drawable.button_grey, letter);
        showAnswer();
        if (typed.length() == answer.length()) {
            if (typed.toString().equalsIgnoreCase(answer)) {
                onLogoSolved();
            } else {
                lockLetters();
            }
        }
    }

    /** A wrong name: the letters turn red and stay locked for 2 s, then EnableButtonsRunnable frees them. */
    public final void lockLetters() {
        playSound(R.raw.wrong);
        for (Button letter : letterButtons) {
            letter.setEnabled(false);
            Backgrounds.apply(this, getResources(), R.drawable.button_red, letter);
        }
        typed.setLength(0);
        showAnswer();
        lockOverlay.setVisibility(View.VISIBLE);
        lockActive = 1;
        lockHandler.postDelayed(new EnableButtonsRunnable(this, lockHandler), 2000L);
    }

    /**
     * A right name: the logo is stored as solved, the total and the level's count go up (the
     * level menu unlocks by them), coins are paid and the logo's name is revealed. The last logo
     * of a level asks for an in-app review.
     */
    public final void onLogoSolved() {
        playSound(R.raw.correct);
        int before = solvedInLevel();
        LogoQuizSaveData.solvedLogos++;
        PrefsHelper.writeInt(1, logoPrefs.edit(), "logo" + logoNumber + "solved");
        PrefsHelper.writeInt(LogoQuizSaveData.solvedLogos, logoPrefs.edit(), "solvedlogos");
        PrefsHelper.writeInt(before + 1, logoPrefs.edit(), "lvl" + level + "solved");
        new LogoQuizSaveData().loadAllData(7);
        coins += COINS_PER_LOGO;
        saveCoins();
        ValueAnimator progress = ValueAnimator.ofInt(before, before + 1);
        progress.addUpdateListener(new ProgressUpdateListener(progressBar));
        progress.setDuration(500L);
        progress.start();

        logoFirst.setImageResource(logoPicture(logoNumber));
        logoSecond.setText(logoPrefs.getString("lvl" + logoNumber + "chars", answer));
        logoFirst.setVisibility(View.VISIBLE);
        logoSecond.setVisibility(View.GONE);
        logoContainer.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new LogoShowRunnable(this), 1000L);

        if (before + 1 == 15) {
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewTaskListener(this));
        }
        if (AchievementStore.achievementState8 == 0 && playedOtherQuizzes()) {
            showStage(8);
        } else if (LogoQuizSaveData.solvedLogos == 150 && AchievementStore.achievementState4 == 0) {
            showStage(4);
        }
        showLogo(nextLogo(logoNumber));
    }

    /** Called by LogoShowRunnable: the name fades in as the picture fades out. */
    public final void startAnimation(Animation in, Animation out) {
        animatedView = logoSecond;
        in.setAnimationListener(new ShowOnAnimationStartListener(this));
        logoFirst.startAnimation(out);
        logoSecond.startAnimation(in);
    }

    /** Achievement 8 needs a high score in each other quiz: price, true/false, guess the car, power and speed (slots 1 to 5 of MainActivity.HS_FILES). */
    public final boolean playedOtherQuizzes() {
        for (int i = 0; i < 5; i++) {
            if (PrefsReader.readInt(getSharedPreferences(MainActivity.HS_FILES[i], 0), MainActivity.HS_KEYS[i], "0") == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows achievement 4 (every logo named, 100 coins), 8 (quiz expert, 100 XP) or 9 (car
     * expert, 200 XP) as the other quizzes do: stored, synced for a signed-in user, then the
     * banner, whose second part and end its LogoQuizDelayed* task shows.
     */
    public final void showStage(int stage) {
        AchievementStore store = new AchievementStore();
        Runnable next;
        if (stage == 4) {
            AchievementStore.achievementState4 = 2;
            coins += 100;
            saveCoins();
            showAchievement(AchievementStore.achievementState4, "ach_lq", R.drawable.achvmnt_lq_master, R.string.achievemnt_4);
            next = new LogoQuizDelayedHide(this);
        } else if (stage == 8) {
            AchievementStore.achievementState8 = 2;
            addXp(100);
            showAchievement(AchievementStore.achievementState8, "ach_qe", R.drawable.achvmnt_quiz_master, R.string.achievemnt_8);
            next = new LogoQuizDelayedPanelHide(this);
        } else {
            AchievementStore.achievementState9 = 2;
            addXp(200);
            showAchievement(AchievementStore.achievementState9, "ach_ce", R.drawable.achvmnt_carexpert, R.string.achievemnt_9);
            next = new LogoQuizDelayedTitleHide(this);
        }
        store.saveAchievementStates(7);
        overlayPanel.setVisibility(View.VISIBLE);
        categoryLayout.setVisibility(View.GONE);
        ViewUtils.applyVisibility(firstPanel, View.VISIBLE).postDelayed(next, 2000L);
    }

    public final void showAchievement(int state, String key, int icon, int header) {
        if (firebaseUser != null) {
            databaseWriter.saveAchievement(state, key, firebaseUser.k2());
        }
        Backgrounds.apply(this, getResources(), icon, achievementIcon);
        achievementHeader.setText(getString(header));
    }

    public final void saveCoins() {
        coinsText.setText(String.valueOf(coins));
        SharedPreferences.Editor coinsWriter = getSharedPreferences("MyCoins", 0).edit();
        coinsWriter.clear();
        PrefsHelper.writeInt(coins, coinsWriter, "coins");
        if (firebaseUser != null) {
            databaseWriter.saveCoins(coins, firebaseUser.k2());
        }
    }

    /** Stored as the other quizzes store XP ("xp" in MyXP) and, for a signed-in user, remotely. */
    public final void addXp(int amount) {
        SharedPreferences xpStorage = getSharedPreferences("MyXP", 0);
        int xp = xpStorage.getInt("xp", 0) + amount;
        xpStorage.edit().putInt("xp", xp).apply();
        if (firebaseUser != null) {
            databaseWriter.saveXp(xp, firebaseUser.k2());
        }
    }

    public final void loadInterstitialAd() {
        s5.a_2.load(this, getString(R.string.end_interstitial), new h5.f_2(new h5.f_2.a_2()), new s5.b_2() {
            @Override
            public void onAdLoaded(s5.a_2 ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new LogoQuizAdCallback(logoquiz.this));
            }
        });
    }

    /** Back to the level menu, behind the interstitial when one is loaded. */
    public final void leaveLevel() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            afterAdShown();
        }
    }

    public final void afterAdShown() {
        startActivity(new Intent(this, levelslogoquiz.class));
        overridePendingTransition(0, 0);
        finish();
    }

    public final void playSound(int sound) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeScale = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (LogoQuizSaveData.soundEnabled == 0) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, sound);
            mediaPlayer.setVolume(volumeScale * LogoQuizSaveData.soundVolume, volumeScale * LogoQuizSaveData.soundVolume);
            mediaPlayer.start();
        }
    }
}
