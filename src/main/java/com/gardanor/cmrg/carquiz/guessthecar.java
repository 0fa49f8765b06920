package com.gardanor.cmrg.carquiz;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.quiz.AchievementStore;
import app.quiz.Arithmetic;
import app.quiz.CarImageLoader;
import app.quiz.DatabaseWriter;
import app.quiz.FragmentHelper;
import app.quiz.GuessAdCallback;
import app.quiz.GuessAdCallback2;
import app.quiz.GuessCarProgressListener;
import app.quiz.GuessResultRunnable;
import app.quiz.GuessRewardAdCallback;
import app.quiz.HideGuessViewsTask;
import app.quiz.LogoQuizSaveData;
import app.quiz.PlayerInfo;
import app.quiz.PrefsHelper;
import display.DisplayUtils;
import logging.DebugLogger;
import prefs.PrefsReader;
import ui.Backgrounds;
import util.PrefsWriter;
import util.RandomUtil;

/**
 * Serves as the listener for both fragment interfaces it names, through onGameChosen and
 * onPlayerAction below; it is also the Context passed to every ad load, sound and preference call
 * in the class.
 */
public class guessthecar extends f.b_2 implements PlayerCardFragment.PlayerCardListener,
LeaderboardFragment.ItemActionListener {
    /**
     * Read by setupRound right after new CarImageLoader().load(2) to choose the hidden car's
     * drawable; being static, it is one value shared across instances and reachable without one.
     */
    public static int carDrawableId;
    /**
     * The current answer's car number, read from carList in setupRound; it indexes carname and
     * every gtc_cars array, so with carList holding 1 to 400 those arrays need at least 401
     * entries or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static int carIndex;
    /**
     * The four settings switches are found in onCreate and stored statically, so one instance's
     * switches are the ones every reader of these fields sees.
     */
    public static Switch priceSwitch;
    public static Switch speedSwitch;
    public static Switch bgmSwitch;
    public static Switch soundEffectsSwitch;
    /**
     * Set to the application context in onCreate and handed out by getAppContext; it stays null
     * until the first onCreate has run.
     */
    public static Context appContext;
    /**
     * Layout params of car1Layout to car4Layout, fetched again in every setupRound and given one
     * of the four shuffled bottom margins before being applied back.
     */
    public RelativeLayout.LayoutParams car1Params, car2Params, car3Params, car4Params;
    public String highScoreString;
    /**
     * carName1 always holds the answer's name and goes on car1Button; carName2 to carName4 hold
     * decoy names for buttons 2 to 4.
     */
    public String carName1;
    public String carName2;
    public String carName3;
    public String carName4;
    public Button car1Button, car2Button, car3Button, car4Button;
    /**
     * The 18 tappable covers over the photo; a tap stores the square's number in selectedTile and
     * calls onTileSelected, which hides it together with the tileNNew view of the same number.
     * Their icon shows what the next tap will cost.
     */
    public ImageButton square1;
    public ImageButton square2;
    public ImageButton square3;
    public ImageButton square4;
    public ImageButton square5;
    public ImageButton square6;
    public ImageButton square7;
    public ImageButton square8;
    public ImageButton square9;
    public ImageButton square10;
    public ImageButton square11;
    public ImageButton square12;
    public ImageButton square13;
    public ImageButton square14;
    public ImageButton square15;
    public ImageButton square16;
    public ImageButton square17;
    public ImageButton square18;
    /**
     * Shows the car to guess; its measured width also drives the tile-row sizes computed in
     * onWindowFocusChanged.
     */
    public ImageView hiddenCarImage;
    /**
     * Hidden together with the square of the same number by hideTile and made visible again by
     * setupRound at the start of each round.
     */
    public ImageView tile1New;
    public ImageView tile2New;
    public ImageView tile3New;
    public ImageView tile4New;
    public ImageView tile5New;
    public ImageView tile6New;
    public ImageView tile7New;
    public ImageView tile8New;
    public ImageView tile9New;
    public ImageView tile10New;
    public ImageView tile11New;
    public ImageView tile12New;
    public ImageView tile13New;
    public ImageView tile14New;
    public ImageView tile15New;
    public ImageView tile16New;
    public ImageView tile17New;
    public ImageView tile18New;
    /**
     * scoreText and highScoreText carry a localized prefix followed by the number; coinsText and
     * endCoinsText carry only the number.
     */
    public TextView scoreText;
    public TextView coinsText;
    public TextView highScoreText;
    public TextView coinsToAddText;
    /**
     * Container of the tile grid, made visible again by setupRound.
     */
    public RelativeLayout squaresLayout;
    /**
     * Highlight frames around the answer buttons; setupRound hides all four and a decoy tap shows
     * the one for the tapped button.
     */
    public RelativeLayout frame1Layout;
    public RelativeLayout frame2Layout;
    public RelativeLayout frame3Layout;
    public RelativeLayout frame4Layout;
    public RelativeLayout coins2Layout;
    public RelativeLayout coinsLayout;
    /**
     * Wrappers of the four answer buttons; their bottom margins decide the order in which the
     * buttons appear.
     */
    public RelativeLayout car1Layout;
    public RelativeLayout car2Layout;
    public RelativeLayout car3Layout;
    public RelativeLayout car4Layout;
    public RelativeLayout playerCardLayout;
    public int correctCarSlot;
    /**
     * Set to 2, 3 or 4 by the decoy buttons just before disableCarButtons schedules
     * WrongAnswerRunnable.
     */
    public int selectedCarSlot;
    /**
     * Bottom margins in pixels for the four answer positions, computed in onWindowFocusChanged
     * from car1Layout's height; all four are 0 until that method first runs.
     */
    public int margin23, margin16, margin10, margin3;
    /**
     * Rows of the tile grid; onWindowFocusChanged resizes them when the car image is at least as
     * wide as the screen.
     */
    public LinearLayout t1Layout;
    public LinearLayout t2Layout;
    public LinearLayout t3Layout;
    public LinearLayout sq1Layout;
    public LinearLayout sq2Layout;
    public LinearLayout sq3Layout;
    /**
     * Leave-confirmation overlay shown by back during a started game.
     */
    public RelativeLayout leaveLayout;
    public Button leaveButton;
    public Button stayButton;
    public Button menuButton;
    /**
     * On the end screen, showEndScreen swaps this button's icon to the leaderboard icon and its
     * tap handler then opens the leaderboard instead of resetting.
     */
    public Button resetButton;
    public Button leaderboardButton;
    public Button keepGoingButton;
    public Button continueCoinsButton;
    /**
     * Shown in place of continueCoinsButton when the continue interstitial fails to load; both
     * charge 4 coins and call showEndScreen.
     */
    public Button continueCoinsButton2;
    public Button continueWatchAdButton;
    public ImageButton closeContinueButton;
    public TextView endScoreText;
    public TextView endHighScoreText;
    public TextView endCoinsAwardText;
    /**
     * The end title; maybeAskForRating compares its text with the newhighscore string, and
     * resetGame and showEndScreen set it back to scorebig in white.
     */
    public TextView endTitleText;
    public TextView bonusText;
    public TextView plusText;
    public TextView endCoinsText;
    /**
     * Tapping the end-screen coin area opens the coin shop, just like coinsLayout.
     */
    public RelativeLayout endCoinsLayout;
    public RelativeLayout endScreenLayout;
    public RelativeLayout continueLayout;
    /**
     * Offer to watch a rewarded ad for extra coins; startCountdown shows it only when
     * rewardAdLoaded and rewardRoll are both 1, and resetGame and showEndScreen hide it.
     */
    public RelativeLayout extraCoinsLayout;
    /**
     * The stored best before the current run; loadHighScores and showEndScreen set it, and
     * maybeAskForRating prompts only when it is not 0, so a first-ever best never opens the rating
     * prompt.
     */
    public int previousHighScore;
    public int correctAnswers;
    public int rewardCoins;
    /**
     * Coins still waiting to be counted up on the end screen; startCountdown moves them one per
     * tick into bonusTotal, or all at once when collectNow is 1.
     */
    public int pendingBonus;
    public int lastScore;
    public int xpGained;
    public int roundsPlayed;
    public int coinsEarned;
    /**
     * Delay between startCountdown ticks: 250 ms for 10 coins or fewer, otherwise 2500 divided by
     * pendingBonus in integer math, so 40 coins give 62 ms and finish in about 2.5 s.
     */
    public int bonusTickMs;
    /**
     * The coins a right answer adds, one per CountdownRunnable tick; the ms between the ticks of
     * the end screen's coin count and of its score count; the coins won a new best counts up to
     * and coinTarget, the counter's end value.
     */
    public int pendingPoints, scoreTickDelay, highScoreTickDelay, tickTarget, coinTarget;
    public LottieAnimationView confettiView;
    public ImageButton settingsOpenButton;
    public RelativeLayout quickSetupLayout;
    public RelativeLayout closeSettingsLayout;
    /**
     * Car numbers 1 to 400 in shuffled order, rebuilt by shuffleCars; setupRound reads from its
     * end using roundCounter.
     */
    public ArrayList carList;
    /**
     * The raw text last read by loadCoins, shown as-is on both coin labels.
     */
    public String coinsString;
    public RelativeLayout achievementLayout;
    public RelativeLayout achievement1Layout;
    public RelativeLayout achievement2Layout;
    public ImageView achievementIcon;
    public TextView achievementHeaderText;
    /**
     * Holds the coin shop fragment that onWindowFocusChanged adds under the tag COINSHOP; back
     * hides it only when CoinShopFragment.dismissPromos returns true.
     */
    public RelativeLayout coinShopLayout;
    public RelativeLayout congratsLayout;
    /**
     * Null until loadContinueInterstitial succeeds and again after a failed load; the watch-ad
     * button shows it when set and requests a new load when it is null.
     */
    public s5.a_2 continueInterstitialAd;
    /**
     * Shown at the end of startCountdown when a random roll picks it; a null value there triggers
     * a new load and the rating prompt instead.
     */
    public s5.a_2 endInterstitialAd;
    public ImageButton closeCongratsButton;
    /**
     * Shown when extraCoinsLayout is tapped; null after a failed load, in which case the tap only
     * shows a no-ad toast.
     */
    public z5.c_2 rewardedAd;
    /**
     * The single sound-effect player; playSound stops and releases the old one before creating the
     * next, and onStop releases it and sets the field to null.
     */
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    /**
     * Receives the current music-stream volume in updateVolume; volumeScale is that value divided
     * by the stream's maximum, so it lies between 0 and 1.
     */
    public float maxVolumeRaw;
    public float volumeScale;
    /**
     * handler is not assigned in this class; every delay here posts through a new Handler created
     * at the call.
     */
    public Handler handler;
    /**
     * Rating prompt with three panes: the initial like/dislike choice, the feedback form after
     * dislike, and the store link after like.
     */
    public RelativeLayout rateLayout;
    public RelativeLayout rateInitialLayout;
    public RelativeLayout rateDislikeLayout;
    public RelativeLayout rateLikeLayout;
    public RelativeLayout leaderboardLayout;
    public Button rateDislikeButton;
    public Button likeButton;
    public Button submitFeedbackButton;
    public Button rateButton;
    public EditText feedbackEditText;
    public ImageButton closeRateButton;
    public TextView dailyRateText;
    /**
     * Read from FirebaseAuth in onCreate; when null, nothing goes through DatabaseWriter and the
     * leaderboard shows the create-account toast instead.
     */
    public j9.p_2 firebaseUser;
    /**
     * Background music player; startBackgroundMusic replaces it, while onStop and the music switch
     * drop it to null.
     */
    public e3.t0_2 musicPlayer;
    /**
     * XP popup with two panes: a progress bar for ordinary gains and a level-up message that names
     * the coin reward.
     */
    public RelativeLayout xpLayout;
    public RelativeLayout xpProgressLayout;
    public RelativeLayout levelUpLayout;
    public TextView currentLevelText;
    public TextView nextLevelText;
    public TextView earnedXpText;
    public TextView levelUpBodyText;
    public ProgressBar levelProgressBar;
    /**
     * Total XP ever earned, stored under key xp in MyXP; levels are derived from it by xpLevel
     * rather than stored.
     */
    public int xp;
    public int highScore;
    /**
     * Name of the SharedPreferences file that holds this quiz's best under the key highscoresgtc.
     */
    public final String highScoreKey = "Myhighscoregtc";
    public int score = 0;
    /**
     * Position, counted from the end of carList, of the car for the next round; shuffleCars sets
     * it to 1 and setupRound adds 1 after each use.
     */
    public int roundCounter = 1;
    /**
     * Counts the tiles opened in this round and also indexes the price table; onTileSelected
     * charges by it and updateSquareIcons increments it.
     */
    public int streak = 0;
    /**
     * Set by the square that was tapped and consumed by hideTile; resetGame puts it back to 1.
     */
    public int selectedTile = 1;
    /**
     * Set to 1 on the first onStart, so later restarts keep the current deck and round instead of
     * reshuffling.
     */
    public int shuffledOnStart = 0;
    /**
     * 0 until onWindowFocusChanged has run once; that first pass calls setupRound again so the
     * answer buttons pick up the margins measured there.
     */
    public int layoutPassed = 0;
    public int endScoreCount = 0;
    /**
     * Coins counted into endCoinsAwardText by startCountdown; resetGame puts it back to 0.
     */
    public int bonusTotal = 0;
    /**
     * Set to 1 when the rewarded ad reports that the player earned the reward.
     */
    public int rewardEarned = 0;
    /**
     * 1 after showEndScreen; it switches keepGoingButton to restarting through resetGame and
     * resetButton to opening the leaderboard.
     */
    public int endScreenShown = 0;
    /**
     * Guards showFireworks against playing twice; this class sets it to 1 and never back to 0.
     */
    public int fireworksPlaying = 0;
    /**
     * 1 once a rewarded ad has loaded; resetGame requests another only while it is not 1.
     */
    public int rewardAdLoaded = 0;
    /**
     * Rolled by RandomUtil.randomInt(2, 1) when a rewarded ad loads and in resetGame; the
     * extra-coins offer appears only when it is 1 and an ad has loaded.
     */
    public int rewardRoll = 0;
    /**
     * blockedByOne, blockedByTwo and animatingBonus mark work in progress; while any of them is 1,
     * reset, back and keep-going taps only set deferredFromOne, deferredFromTwo or collectNow and
     * return.
     */
    public int blockedByOne = 0;
    public int blockedByTwo = 0;
    /**
     * Set by startCountdown and cleared when its count finishes, either tick by tick or through
     * collectNow.
     */
    public int animatingBonus = 0;
    public int deferredFromTwo = 0;
    public int deferredFromOne = 0;
    /**
     * When set during a count, the next startCountdown tick adds every remaining bonus coin at
     * once and ends the count, then clears this flag.
     */
    public int collectNow = 0;
    /**
     * Starts at 1. The keep-going, reset, menu and leaderboard buttons ignore taps until it is 0,
     * which GuessCarAnimationEndListener sets once the end screen has faded in.
     */
    public int inputLocked = 1;
    /**
     * File for the coin balance, kept under the key coins.
     */
    public final String coinsPrefsName = "MyCoins";
    /**
     * In-memory coin balance; each change made to it in this class is followed by saveCoins.
     */
    public int coins = 0;
    /**
     * Tag for the log lines written by the interstitial load callbacks.
     */
    public final String logTag = "purchasetag";
    public final String highScorePrefsName = "Myhighscore";
    public int highScoreValue = 0;
    public final String highScoreTfKey = "Myhighscoretf";
    /**
     * highScoreTfValue, highScoreValue, highScorePowerValue and highScoreSpeedValue are other
     * modes' bests, each read by loadHighScores from its own file.
     */
    public int highScoreTfValue = 0;
    /**
     * Keeps onWindowFocusChanged from adding the coin shop fragment more than once.
     */
    public int coinShopAdded = 0;
    public final String highScorePowerPrefsName = "Myhighscorepower";
    public int highScorePowerValue = 0;
    public final String highScoreSpeedPrefsName = "Myhighscorespeed";
    public int highScoreSpeedValue = 0;
    public final DatabaseWriter databaseWriter = new DatabaseWriter();
    /**
     * Read from prefplayoffline in onCreate; when true, the leaderboard is replaced by an offline
     * toast.
     */
    public Boolean playingOffline = Boolean.FALSE;
    /**
     * Starts from the application's ready flag in onCreate and becomes true once maybeAskForRating
     * shows the prompt, so the prompt cannot show again while it stays true.
     */
    public Boolean didAskToRate = Boolean.FALSE;
    public final String xpPrefsName = "MyXP";

    public static Context getAppContext() {
        return guessthecar.appContext;
    }

    /**
     * Counts how many level steps xpAmount covers, where the step out of level k costs 100*k + 100
     * XP: 100 to leave level 0, 200 for level 1, 300 for level 2. For 250 XP, 100 is taken (level
     * 1, 150 left) and 150 < 200 stops there, giving 1; 300 XP ends at exactly 0 left and gives 2.
     * Zero or negative input returns 0.
     */
    public static int xpLevel(int xpAmount) {
        int level;
        int remaining;
        int threshold;
        for (remaining = xpAmount, level = 0; remaining >= (threshold = (level * 100) + 100); ++level) {
            remaining -= threshold;
        }
        return level;
    }

    /**
     * Sets all 18 squares to the icon for the current streak and then increments streak, so for
     * streaks 0 to 16 the icon matches the price onTileSelected will ask on the next tap: at
     * streak 2 it shows the 5-coin icon, and the next tap, at streak 3, costs 5. Streaks above 17
     * or below 0 show the 0-coin icon.
     */
    public final void updateSquareIcons() {
        int iconRes;
        switch (this.streak) {
            case 0:
            case 1: {
                iconRes = R.drawable.gtc_2_coins;
                break;
            }
            case 2:
            case 3:
            case 4: {
                iconRes = R.drawable.gtc_5_coins;
                break;
            }
            case 5:
            case 6:
            case 7: {
                iconRes = R.drawable.gtc_10_coins;
                break;
            }
            case 8:
            case 9:
            case 10: {
                iconRes = R.drawable.gtc_20_coins;
                break;
            }
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                iconRes = R.drawable.gtc_50_coins;
                break;
            }
            default: {
                iconRes = R.drawable.gtc_0_coins;
                break;
            }
        }
        // The same icon goes on every square, because the price depends only on how many tiles are
        // already open, not on which square is tapped.
        Backgrounds.apply(this, this.getResources(), iconRes, this.square1);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square2);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square3);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square4);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square5);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square6);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square7);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square8);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square9);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square10);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square11);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square12);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square13);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square14);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square15);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square16);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square17);
        Backgrounds.apply(this, this.getResources(), iconRes, this.square18);
        // The increment happens after the icons are set; moving it earlier would put each icon one
        // price tier ahead of what onTileSelected charges.
        ++this.streak;
    }

    /**
     * Refreshes volumeScale, then, only when LogoQuizSaveData.soundEnabled is 0, stops and
     * releases any earlier effect and plays resource n at volumeScale times soundVolume, so
     * effects cut each other off rather than overlap. Any other soundEnabled value plays nothing,
     * though updateVolume still runs.
     */
    public final void playSound(int n) {
        this.updateVolume();
        if (LogoQuizSaveData.soundEnabled == 0) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            // A new player is created for every sound; it stays in the field until the next
            // playSound or onStop releases it.
            this.mediaPlayer = MediaPlayer.create(this, n);
            float f = this.volumeScale;
            float f2 = LogoQuizSaveData.soundVolume;
            this.mediaPlayer.setVolume(f * f2, f * f2);
            this.mediaPlayer.start();
        }
    }

    /**
     * Reads the balance as a string with "0" as the default and parses it; a stored value that is
     * not a whole number makes Integer.valueOf throw NumberFormatException. Both coin labels get
     * the raw string rather than the parsed number.
     */
    public final void loadCoins() {
        SharedPreferences coinsStorage = this.getSharedPreferences(
            coinsPrefsName, 0
        );
        if (coinsStorage != null) {
            this.coinsString = coinsStorage.getString("coins", "0");
            this.coins = Integer.valueOf(this.coinsString);
            this.endCoinsText.setText(this.coinsString);
            this.coinsText.setText(this.coinsString);
        }
    }

    /**
     * Loads this quiz's best into both highScore and previousHighScore and refreshes its labels,
     * puts the score label back to 0 without touching the score field, then reads the other modes'
     * bests through PrefsReader.readInt with "0" as the default.
     */
    public final void loadHighScores() {
        SharedPreferences sharedPreferences;
        SharedPreferences highScoreStorage = this.getSharedPreferences(
            highScoreKey, 0
        );
        if (highScoreStorage != null) {
            this.highScoreString = highScoreStorage.getString("highscoresgtc", "0");
            // Integer.parseInt throws NumberFormatException if the stored text is not a whole
            // number; the default "0" covers a missing key.
            this.highScore = Integer.parseInt(this.highScoreString);
            this.previousHighScore = Integer.parseInt(this.highScoreString);
            this.highScoreText.setText(this.getString(R.string.highscore) + " " + this.highScoreString);
            this.endHighScoreText.setText(this.highScoreString);
            this.scoreText.setText(this.getString(R.string.score) + " 0");
        }
        // These four files and keys are spelled as literals here; the name fields declared above
        // hold the same file names.
        if ((sharedPreferences = this.getSharedPreferences("Myhighscoretf", 0)) != null) {
            this.highScoreTfValue = PrefsReader.readInt(sharedPreferences, "highscorestf", "0");
        }
        if ((sharedPreferences = this.getSharedPreferences("Myhighscore", 0)) != null) {
            this.highScoreValue = PrefsReader.readInt(sharedPreferences, "highscores", "0");
        }
        if ((sharedPreferences = this.getSharedPreferences("Myhighscorepower", 0)) != null) {
            this.highScorePowerValue = PrefsReader.readInt(sharedPreferences, "highscorepower", "0");
        }
        if ((sharedPreferences = this.getSharedPreferences("Myhighscorespeed", 0)) != null) {
            this.highScoreSpeedValue = PrefsReader.readInt(sharedPreferences, "highscoresspeed", "0");
        }
    }

    /**
     * Reads total XP as an int with 0 as the default; addXp writes it back under the same key.
     */
    public final void loadXp() {
        SharedPreferences xpStorage = this.getSharedPreferences(xpPrefsName, 0);
        if (xpStorage != null) {
            this.xp = xpStorage.getInt("xp", 0);
        }
    }

    /**
     * Moves the game into its finished state: closes the continue dialog, records highScore as
     * previousHighScore, starts a fresh deck through shuffleCars, reloads coins and XP, sets
     * endScreenShown to 1 and saves the current score in lastScore. It then swaps keepGoingButton
     * to a retry icon and resetButton to a leaderboard icon and hides leaderboardButton; the
     * keep-going handler undoes exactly these three changes when it restarts.
     */
    public final void showEndScreen() {
        this.continueLayout.setVisibility(View.GONE);
        this.highScoreText.setText(this.getString(R.string.highscore) + " " + this.highScore);
        this.previousHighScore = this.highScore;
        // shuffleCars also runs setupRound, so the board is already dealt a new car before the
        // player restarts.
        this.shuffleCars(0);
        this.loadCoins();
        this.loadXp();
        this.endScreenLayout.setVisibility(View.GONE);
        this.endScreenShown = 1;
        // Integer.valueOf throws if the label holds anything but a whole number; resetGame and
        // startCountdown write only digits into it.
        this.coinsEarned = Integer.valueOf(this.endCoinsAwardText.getText().toString());
        this.lastScore = this.score;
        this.extraCoinsLayout.setVisibility(View.GONE);
        this.endTitleText.setText(this.getString(R.string.scorebig));
        this.endTitleText.setTextColor(this.getResources().getColor(R.color.white));
        this.keepGoingButton.setText(null);
        this.keepGoingButton.setForeground(this.getResources().getDrawable(R.drawable.retry, this.getApplicationContext().getTheme()));
        this.resetButton.setForeground(this.getResources().getDrawable(R.drawable.menu_leaderboards, this.getApplicationContext().getTheme()));
        this.leaderboardButton.setVisibility(View.GONE);
    }

    /**
     * Requests a rewarded ad. On success it stores the ad, sets rewardAdLoaded to 1, rolls
     * rewardRoll and attaches GuessRewardAdCallback; on failure it sets rewardedAd to null and
     * leaves rewardAdLoaded as it was. The callbacks only touch fields, which is why onCreate can
     * start the load before any view is looked up.
     */
    public final void loadRewardedAd() {
        h5.f_2 adRequest = new h5.f_2(new h5.f_2.a_2());
        z5.c_2.load(this, this.getString(R.string.rewarded_ad), adRequest, new z5.d_2() {

            @Override
            public void onAdFailedToLoad(h5.k_2 loadError) {
                Log.d("RewardedX", loadError.b);
                guessthecar.this.rewardedAd = null;
            }

            @Override
            public void onAdLoaded(z5.c_2 ad) {
                guessthecar.this.rewardedAd = ad;
                Log.d("RewardedX", "Ad was loaded.");
                guessthecar.this.rewardAdLoaded = 1;
                // A fresh roll on each successful load decides whether this game's end screen
                // offers the extra-coins ad.
                guessthecar.this.rewardRoll = RandomUtil.randomInt(2, 1);
                guessthecar.this.rewardedAd.setFullScreenContentCallback(new GuessRewardAdCallback(guessthecar.this));
            }
        });
    }

    /**
     * Requests the interstitial used to continue. On success it shows the watch-ad button together
     * with continueCoinsButton; on failure it hides both and shows continueCoinsButton2, so the
     * continue dialog offers a coin option either way.
     */
    public final void loadContinueInterstitial() {
        h5.f_2 adRequest = new h5.f_2(new h5.f_2.a_2());
        s5.a_2.load(this, this.getString(R.string.continue_interstitial), adRequest, new s5.b_2() {

            @Override
            public void onAdFailedToLoad(h5.k_2 loadError) {
                Log.i(guessthecar.this.logTag, loadError.b);
                guessthecar.this.continueInterstitialAd = null;
                // These callbacks touch views, so the load must not start before onCreate has
                // found the continue buttons; onStart and the watch-ad button are the callers.
                guessthecar.this.continueWatchAdButton.setVisibility(View.GONE);
                guessthecar.this.continueCoinsButton.setVisibility(View.GONE);
                guessthecar.this.continueCoinsButton2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(s5.a_2 interstitialAd) {
                guessthecar.this.continueInterstitialAd = interstitialAd;
                Log.i(guessthecar.this.logTag, "onAdLoaded");
                guessthecar.this.continueWatchAdButton.setVisibility(View.VISIBLE);
                guessthecar.this.continueCoinsButton.setVisibility(View.VISIBLE);
                guessthecar.this.continueCoinsButton2.setVisibility(View.GONE);
                guessthecar.this.continueInterstitialAd.setFullScreenContentCallback(new GuessAdCallback(guessthecar.this));
            }
        });
    }

    /**
     * Requests the interstitial that startCountdown may show when the bonus count ends; a failed
     * load leaves the field null, and the next roll that picks it requests a new load.
     */
    public final void loadEndInterstitial() {
        h5.f_2 adRequest = new h5.f_2(new h5.f_2.a_2());
        s5.a_2.load(this, this.getString(R.string.end_interstitial), adRequest, new s5.b_2() {

            @Override
            public void onAdFailedToLoad(h5.k_2 loadError) {
                Log.i(guessthecar.this.logTag, loadError.b);
                guessthecar.this.endInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(s5.a_2 interstitialAd) {
                guessthecar.this.endInterstitialAd = interstitialAd;
                Log.i(guessthecar.this.logTag, "onAdLoaded");
                guessthecar.this.endInterstitialAd.setFullScreenContentCallback(new GuessAdCallback2(guessthecar.this));
            }
        });
    }

    /**
     * Needs a signed-in user and online mode, otherwise it only shows a toast. It places a
     * LeaderboardFragment tagged highscoregtc in fragmentleaderboard and shows its layout; back
     * hides that layout again.
     */
    public final void showLeaderboard() {
        if (this.firebaseUser != null) {
            if (!this.playingOffline.booleanValue()) {
                androidx.fragment.app.m_2 fragmentManager = this.t();
                androidx.fragment.app.a_2 fragmentTransaction = FragmentHelper.newTransaction(fragmentManager, fragmentManager);
                fragmentTransaction.d(R.id.fragmentleaderboard, new LeaderboardFragment(), "highscoregtc", 2);
                fragmentTransaction.g();
                this.leaderboardLayout.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this, this.getString(R.string.offline_toast), 1).show();
            }
        } else {
            Toast.makeText(this, this.getString(R.string.create_for_lb), 1).show();
        }
    }

    /**
     * Opens the rating prompt only when every condition holds: the end title reads the
     * newhighscore string, previousHighScore is not 0, daarate is not "1", rate is not "2" and
     * didAskToRate is false. String.matches with these plain literals works as an exact
     * comparison, so "12" would not count as "1".
     */
    public final void maybeAskForRating() {
        // Missing files or keys fall back to "0", which passes every check below.
        String daaRate = "0";
        SharedPreferences daaPrefs = this.getSharedPreferences("MyWeeklydaarate", 0);
        if (daaPrefs != null) {
            daaRate = daaPrefs.getString("daarate", "0");
        }
        String rateState = "0";
        SharedPreferences ratePrefs = this.getSharedPreferences("Myrate", 0);
        if (ratePrefs != null) {
            rateState = ratePrefs.getString("rate", "0");
        }
        if (this.endTitleText.getText().equals(this.getString(R.string.newhighscore))) {
            System.out.println("Rate Function New Highscore");
            if (this.previousHighScore != 0) {
                System.out.println("Rate Function Old != 0");
                if (!daaRate.matches("1")) {
                    System.out.println("Rate Function DAA != 1");
                    if (!rateState.matches("2")) {
                        System.out.println("Rate Function Save != 2");
                        if (!this.didAskToRate.booleanValue()) {
                            System.out.println("Rate Function didAsktoRate != true");
                            this.rateInitialLayout.setVisibility(View.VISIBLE);
                            this.rateDislikeLayout.setVisibility(View.GONE);
                            this.rateLikeLayout.setVisibility(View.GONE);
                            // rate "1" is written when the player closed an earlier prompt; in
                            // that case the prompt also offers the don't-ask-again text and a
                            // close button.
                            if (rateState.matches("1")) {
                                this.dailyRateText.setVisibility(View.VISIBLE);
                                this.closeRateButton.setVisibility(View.VISIBLE);
                            }
                            this.rateLayout.setVisibility(View.VISIBLE);
                            // Set here so the later checks stop at this point for as long as this
                            // activity lives, even if the player never answers.
                            this.didAskToRate = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Charges by streak before opening: streaks 1 and 2 cost 2, 3 to 5 cost 5, 6 to 8 cost 10, 9
     * to 11 cost 20, 12 to 17 cost 50, and 18 or more return without opening anything. If the
     * balance is short, a toast shows and nothing changes; otherwise the new balance is shown and
     * saved, icons update and the tile hides. With 7 coins at streak 4, the tap pays 5, leaves 2
     * and moves streak to 5.
     */
    public final void onTileSelected() {
        // The tap sound plays even when the tap is then refused for lack of coins.
        this.playSound(R.raw.tap);
        // The first tile of a round is free; later tiles cost more the more are already open.
        if (this.streak != 0) {
            switch (this.streak) {
                case 1:
                case 2: {
                    if (this.coins < 2) {
                        Toast.makeText(this, this.getString(R.string.notenoughcoins), 0).show();
                        return;
                    }
                    this.coins -= 2;
                    this.coinsText.setText(String.valueOf(this.coins));
                    this.endCoinsText.setText(String.valueOf(this.coins));
                    this.saveCoins();
                    break;
                }
                case 3:
                case 4:
                case 5: {
                    if (this.coins < 5) {
                        Toast.makeText(this, this.getString(R.string.notenoughcoins), 0).show();
                        return;
                    }
                    this.coins -= 5;
                    this.coinsText.setText(String.valueOf(this.coins));
                    this.endCoinsText.setText(String.valueOf(this.coins));
                    this.saveCoins();
                    break;
                }
                case 6:
                case 7:
                case 8: {
                    if (this.coins < 10) {
                        Toast.makeText(this, this.getString(R.string.notenoughcoins), 0).show();
                        return;
                    }
                    this.coins -= 10;
                    this.coinsText.setText(String.valueOf(this.coins));
                    this.endCoinsText.setText(String.valueOf(this.coins));
                    this.saveCoins();
                    break;
                }
                case 9:
                case 10:
                case 11: {
                    if (this.coins < 20) {
                        Toast.makeText(this, this.getString(R.string.notenoughcoins), 0).show();
                        return;
                    }
                    this.coins -= 20;
                    this.coinsText.setText(String.valueOf(this.coins));
                    this.endCoinsText.setText(String.valueOf(this.coins));
                    this.saveCoins();
                    break;
                }
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17: {
                    if (this.coins < 50) {
                        Toast.makeText(this, this.getString(R.string.notenoughcoins), 0).show();
                        return;
                    }
                    this.coins -= 50;
                    this.coinsText.setText(String.valueOf(this.coins));
                    this.endCoinsText.setText(String.valueOf(this.coins));
                    this.saveCoins();
                    break;
                }
                default: {
                    return;
                }
            }
        }
        // updateSquareIcons must run after the charge, because it increments streak and the charge
        // reads the streak from before this tap.
        this.updateSquareIcons();
        this.hideTile();
    }

    /**
     * Hides the square and the tile numbered selectedTile; any value outside 1 to 18 changes
     * nothing.
     */
    public final void hideTile() {
        switch (this.selectedTile) {
            case 1: {
                this.square1.setVisibility(View.INVISIBLE);
                this.tile1New.setVisibility(View.INVISIBLE);
                return;
            }
            case 2: {
                this.square2.setVisibility(View.INVISIBLE);
                this.tile2New.setVisibility(View.INVISIBLE);
                return;
            }
            case 3: {
                this.square3.setVisibility(View.INVISIBLE);
                this.tile3New.setVisibility(View.INVISIBLE);
                return;
            }
            case 4: {
                this.square4.setVisibility(View.INVISIBLE);
                this.tile4New.setVisibility(View.INVISIBLE);
                return;
            }
            case 5: {
                this.square5.setVisibility(View.INVISIBLE);
                this.tile5New.setVisibility(View.INVISIBLE);
                return;
            }
            case 6: {
                this.square6.setVisibility(View.INVISIBLE);
                this.tile6New.setVisibility(View.INVISIBLE);
                return;
            }
            case 7: {
                this.square7.setVisibility(View.INVISIBLE);
                this.tile7New.setVisibility(View.INVISIBLE);
                return;
            }
            case 8: {
                this.square8.setVisibility(View.INVISIBLE);
                this.tile8New.setVisibility(View.INVISIBLE);
                return;
            }
            case 9: {
                this.square9.setVisibility(View.INVISIBLE);
                this.tile9New.setVisibility(View.INVISIBLE);
                return;
            }
            case 10: {
                this.square10.setVisibility(View.INVISIBLE);
                this.tile10New.setVisibility(View.INVISIBLE);
                return;
            }
            case 11: {
                this.square11.setVisibility(View.INVISIBLE);
                this.tile11New.setVisibility(View.INVISIBLE);
                return;
            }
            case 12: {
                this.square12.setVisibility(View.INVISIBLE);
                this.tile12New.setVisibility(View.INVISIBLE);
                return;
            }
            case 13: {
                this.square13.setVisibility(View.INVISIBLE);
                this.tile13New.setVisibility(View.INVISIBLE);
                return;
            }
            case 14: {
                this.square14.setVisibility(View.INVISIBLE);
                this.tile14New.setVisibility(View.INVISIBLE);
                return;
            }
            case 15: {
                this.square15.setVisibility(View.INVISIBLE);
                this.tile15New.setVisibility(View.INVISIBLE);
                return;
            }
            case 16: {
                this.square16.setVisibility(View.INVISIBLE);
                this.tile16New.setVisibility(View.INVISIBLE);
                return;
            }
            case 17: {
                this.square17.setVisibility(View.INVISIBLE);
                this.tile17New.setVisibility(View.INVISIBLE);
                return;
            }
            case 18: {
                this.square18.setVisibility(View.INVISIBLE);
                this.tile18New.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    /**
     * Starts a new game unless end-of-game work is still running: then it only records
     * deferredFromOne, deferredFromTwo or collectNow and returns. Otherwise it saves a beaten
     * best, reloads stored values, deals a fresh deck, zeroes score, streak and the end-screen
     * counters, locks input, and readies the next rewarded ad and roll.
     */
    public final void resetGame() {
        boolean finishNow = this.blockedByOne == 0 && this.blockedByTwo == 0 && this.animatingBonus == 0;
        if (!finishNow) {
            if (this.blockedByOne == 1) {
                this.deferredFromOne = 1;
            }
            if (this.blockedByTwo == 1) {
                this.deferredFromTwo = 1;
            }
            // collectNow makes the running bonus count finish on its next tick, so a second tap
            // can then reset.
            if (this.animatingBonus == 1) {
                this.collectNow = 1;
            }
            return;
        }
        // Saving comes before loadHighScores because that call reads highScore back from storage;
        // the other order would let the old stored best overwrite the new one.
        if (this.score > this.highScore) {
            this.highScore = this.score;
            this.saveHighScore();
        }
        this.loadHighScores();
        this.loadCoins();
        this.loadXp();
        this.shuffleCars(0);
        this.score = 0;
        this.streak = 0;
        this.selectedTile = 1;
        this.endScreenLayout.setVisibility(View.GONE);
        // Relocking means the end-screen buttons ignore taps until the unlock that follows the end
        // screen's fade-in.
        this.inputLocked = 1;
        this.endCoinsAwardText.setText("0");
        this.endScoreText.setText("0");
        this.bonusTotal = 0;
        this.endScoreCount = 0;
        this.endTitleText.setText(this.getString(R.string.scorebig));
        this.endTitleText.setTextColor(this.getResources().getColor(R.color.white));
        // A rewarded ad is requested again only if none has loaded yet and interstitial ads are
        // not disabled.
        if (this.rewardAdLoaded != 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
            this.loadRewardedAd();
        }
        this.rewardRoll = RandomUtil.randomInt(2, 1);
        this.extraCoinsLayout.setVisibility(View.GONE);
    }

    /**
     * clear() in the same edit empties the whole MyCoins file, so only the coins key survives once
     * PrefsHelper.writeInt has written the balance. With a signed-in user, the balance also goes
     * to DatabaseWriter together with firebaseUser.k2().
     */
    public final void saveCoins() {
        SharedPreferences.Editor coinsWriter = this.getSharedPreferences(
            coinsPrefsName, 0
        ).edit();
        coinsWriter.clear();
        PrefsHelper.writeInt(coins, coinsWriter, "coins");
        if (this.firebaseUser != null) {
            databaseWriter.saveCoins(coins, this.firebaseUser.k2());
        }
    }

    /**
     * Same pattern as saveCoins: the Myhighscoregtc file is cleared, the best goes under
     * highscoresgtc, and a signed-in user's best is also sent through DatabaseWriter under
     * highscoregtc.
     */
    public final void saveHighScore() {
        SharedPreferences.Editor highScoreWriter = this.getSharedPreferences(
            highScoreKey, 0
        ).edit();
        highScoreWriter.clear();
        PrefsHelper.writeInt(highScore, highScoreWriter, "highscoresgtc");
        if (this.firebaseUser != null) {
            databaseWriter.saveHighScore(highScore, "highscoregtc", this.firebaseUser.k2());
        }
    }

    /**
     * Adds XP and saves it locally and, with a signed-in user, through DatabaseWriter. A level-up
     * pays coins once, based on the new level: level times 30 below level 5, 150 from level 5 on,
     * so reaching level 3 pays 90 and jumping from 1 straight to 3 still pays only 90. With
     * showAnimation false it stops after saving; otherwise it shows either the level-up message
     * for 5 s or the animated progress bar for 3 s.
     */
    public final void addXp(int addition, boolean showAnimation) {
        this.xp += addition;
        SharedPreferences.Editor xpWriter = this.getSharedPreferences(
            xpPrefsName, 0
        ).edit();
        xpWriter.clear();
        xpWriter.putInt("xp", this.xp);
        xpWriter.apply();
        if (this.firebaseUser != null) {
            databaseWriter.saveXp(this.xp, this.firebaseUser.k2());
        }
        // Comparing the levels of the new and the old total finds a level-up: 80 XP plus 50 gives
        // 130, level 1 against level 0, so coins are paid.
        int levelAfter = guessthecar.xpLevel(this.xp);
        int levelBefore = guessthecar.xpLevel(this.xp - addition);
        int coinReward = 0;
        if (levelAfter > levelBefore) {
            int payout;
            if (levelAfter < 5) {
                payout = levelAfter * 30;
            } else {
                payout = 150;
            }
            coinReward = payout;
            this.coins += payout;
            this.endCoinsText.setText(String.valueOf(this.coins));
            this.coinsText.setText(String.valueOf(this.coins));
            this.saveCoins();
        }
        // Callers that show another popup, such as unlockAchievement and awardScore before an
        // achievement, pass false so that the XP popup does not cover it.
        if (!showAnimation) {
            return;
        }
        this.earnedXpText.setText("+" + String.valueOf(addition) + " XP");
        this.currentLevelText.setText(String.valueOf(levelAfter));
        this.nextLevelText.setText(String.valueOf(levelAfter + 1));
        boolean levelledUp = levelAfter > guessthecar.xpLevel(this.xp - addition);
        // The bar starts from 0 in both branches, so a level-up never shows a bar left over from
        // an earlier gain.
        this.levelProgressBar.setProgress(0);
        if (levelledUp) {
            this.levelUpBodyText.setText(this.getString(R.string.levelupt1) + " " + String.valueOf(levelAfter) + " " + this.getString(R.string.levelupt2) + " " + String.valueOf(coinReward) + " " + this.getString(R.string.levelupt3));
            this.levelUpLayout.setVisibility(View.VISIBLE);
            this.xpProgressLayout.setVisibility(View.GONE);
            this.xpLayout.setVisibility(View.VISIBLE);
            Handler delayHandler = new Handler();
            // GuessResultRunnable runs 5 s later; the ordinary-gain branch uses HideGuessViewsTask
            // after 3 s instead.
            delayHandler.postDelayed(new GuessResultRunnable(this), 5000L);
            return;
        }
        this.levelUpLayout.setVisibility(View.GONE);
        this.xpProgressLayout.setVisibility(View.VISIBLE);
        this.xpLayout.setVisibility(View.VISIBLE);
        // The bar is filled from the new total; animateXpBar works out the part that belongs to
        // the current level.
        this.animateXpBar(this.levelProgressBar, this.xp);
        new Handler().postDelayed(new HideGuessViewsTask(this), 3000L);
    }

    /**
     * Caches the AudioManager and sets volumeScale to the current stream volume over the stream's
     * maximum: 6 of 15 gives 0.4, which playSound, showFireworks and the music multiply by their
     * own volume settings.
     */
    public final void updateVolume() {
        AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        this.audioManager = audioManager;
        this.maxVolumeRaw = audioManager.getStreamVolume(3);
        float maxVolume = this.audioManager.getStreamMaxVolume(3);
        this.volumeScale = this.maxVolumeRaw / maxVolume;
    }

    /**
     * Shows the confetti animation, plays the firework sound when sound is on, and hides the
     * confetti 3 s later; since fireworksPlaying is set to 1 and this method never clears it, any
     * later call does nothing.
     */
    public final void showFireworks(int container) {
        if (this.fireworksPlaying == 0) {
            this.fireworksPlaying = 1;
            this.confettiView.setVisibility(View.VISIBLE);
            this.confettiView.playAnimation();
            if (LogoQuizSaveData.soundEnabled == 0) {
                MediaPlayer fireworkPlayer = MediaPlayer.create(this, R.raw.firework);
                float f = this.volumeScale * LogoQuizSaveData.soundVolume;
                fireworkPlayer.setVolume(f, f);
                // The firework player releases itself on completion, so unlike mediaPlayer it
                // needs no field or cleanup in onStop.
                fireworkPlayer.setOnCompletionListener(MediaPlayer::release);
                fireworkPlayer.start();
            }
            new Handler().postDelayed(new Runnable(){

                @Override
                public void run() {
                    guessthecar.this.confettiView.setVisibility(View.GONE);
                }
            }, 3000L);
        }
    }

    /**
     * Builds a new list of car numbers 1 to 400, shuffles it, points roundCounter back at its last
     * element and deals the first round through setupRound.
     */
    public final void shuffleCars(int n) {
        this.carList = new ArrayList();
        for (int i = 1; i <= 400; ++i) {
            this.carList.add(i);
        }
        Collections.shuffle(this.carList);
        this.roundCounter = 1;
        this.setupRound();
    }

    /**
     * Any existing music player is released first, so calling this again replaces the player
     * instead of adding one. musicOff == 0 means music is on.
     */
    public final void startBackgroundMusic() {
        this.updateVolume();
        if (this.musicPlayer != null) {
            this.musicPlayer.L();
            this.musicPlayer.F();
            this.musicPlayer = null;
        }
        if (LogoQuizSaveData.musicOff == 0) {
            this.musicPlayer = new e3.w_2(this).a();
            e3.s1_2 mediaItem = e3.s1_2.a("android.resource://" + this.getPackageName() + "/2131689474");
            this.musicPlayer.v(mediaItem);
            e3.f_2 player = this.musicPlayer;
            if (player != null && !player.t()) {
                this.musicPlayer.I();
                this.musicPlayer.K(this.volumeScale * LogoQuizSaveData.musicVolume);
                this.musicPlayer.E();
                this.musicPlayer.u();
            }
        }
    }

    /**
     * Marks one achievement as earned (state 2), saves all achievement states, gives the reward,
     * reports it to DatabaseWriter when signed in, and shows the achievement popup with a
     * follow-up runnable after 2 s. n 1 gives 50 XP, 5 gives 100 coins, 8 gives 100 XP and 9 gives
     * 200 XP; any other value does nothing.
     */
    public final void unlockAchievement(int n) {
        // The labeled breaks make the checks exclusive: n 1 passes the n 5 check to the n 9 and n
        // 8 checks, which it also fails, so each n runs at most one branch.
        block4: {
            AchievementStore achievementStore;
            block3: {
                achievementStore = new AchievementStore();
                if (n == 1) {
                    AchievementStore.achievementState1 = 2;
                    achievementStore.saveAchievementStates(5);
                    // XP is added without its own popup so the achievement popup shown next is not
                    // covered.
                    this.addXp(50, false);
                    if (this.firebaseUser != null) {
                        this.databaseWriter.saveAchievement(AchievementStore.achievementState1, "ach_rf", this.firebaseUser.k2());
                    }
                    this.achievementIcon.setBackground(this.getResources().getDrawable(R.drawable.achvmnt_rightfeeling, this.getApplicationContext().getTheme()));
                    this.achievementHeaderText.setText(this.getString(R.string.achievemnt_1));
                    this.achievement1Layout.setVisibility(View.VISIBLE);
                    this.achievement2Layout.setVisibility(View.GONE);
                    this.achievementLayout.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new FirstHintRunnable(this), 2000L);
                }
                if (n != 5) break block3;
                AchievementStore.achievementState5 = 2;
                achievementStore.saveAchievementStates(5);
                // This branch adds the coins and saves them directly instead of through addXp, so
                // no level-up check runs here.
                this.coins += 100;
                this.endCoinsText.setText(String.valueOf(this.coins));
                this.saveCoins();
                if (this.firebaseUser != null) {
                    this.databaseWriter.saveAchievement(AchievementStore.achievementState5, "ach_gtc", this.firebaseUser.k2());
                }
                this.achievementIcon.setBackground(this.getResources().getDrawable(R.drawable.achvmnt_gtc_master, this.getApplicationContext().getTheme()));
                this.achievementHeaderText.setText(this.getString(R.string.achievemnt_5));
                this.achievement1Layout.setVisibility(View.VISIBLE);
                this.achievement2Layout.setVisibility(View.GONE);
                this.achievementLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new SecondHintRunnable(this), 2000L);
            }
            if (n != 9) {
                if (n != 8) break block4;
                AchievementStore.achievementState8 = 2;
                achievementStore.saveAchievementStates(5);
                this.addXp(100, false);
                if (this.firebaseUser != null) {
                    this.databaseWriter.saveAchievement(AchievementStore.achievementState8, "ach_qe", this.firebaseUser.k2());
                }
                this.achievementIcon.setBackground(this.getResources().getDrawable(R.drawable.achvmnt_quiz_master, this.getApplicationContext().getTheme()));
                this.achievementHeaderText.setText(this.getString(R.string.achievemnt_8));
                this.achievement1Layout.setVisibility(View.VISIBLE);
                this.achievement2Layout.setVisibility(View.GONE);
                this.achievementLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new FourthHintRunnable(this), 2000L);
            } else {
                AchievementStore.achievementState9 = 2;
                achievementStore.saveAchievementStates(5);
                this.addXp(200, false);
                if (this.firebaseUser != null) {
                    this.databaseWriter.saveAchievement(AchievementStore.achievementState9, "ach_ce", this.firebaseUser.k2());
                }
                this.achievementIcon.setBackground(this.getResources().getDrawable(R.drawable.achvmnt_carexpert, this.getApplicationContext().getTheme()));
                this.achievementHeaderText.setText(this.getString(R.string.achievemnt_9));
                this.achievement1Layout.setVisibility(View.VISIBLE);
                this.achievement2Layout.setVisibility(View.GONE);
                this.achievementLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ThirdHintRunnable(this), 2000L);
            }
        }
    }

    /**
     * Sizes the bar to the current level's span and animates it from 0 to the XP earned inside
     * that level over 1 s. The first loop adds up the steps for the levels below level, the second
     * adds one more step, so their difference is the span of the current level and n minus the
     * first sum is the progress into it.
     */
    public final void animateXpBar(ProgressBar progressBar, int n) {
        int level = guessthecar.xpLevel(n);
        int currentLevelTotal = 0;
        for (int i = 0; i < level; ++i) {
            currentLevelTotal = Arithmetic.multiplyAdd(i, 100, 100, currentLevelTotal);
        }
        int nextLevelTotal = 0;
        for (int i = 0; i < level + 1; ++i) {
            nextLevelTotal = Arithmetic.multiplyAdd(i, 100, 100, nextLevelTotal);
        }
        progressBar.setMax(nextLevelTotal - currentLevelTotal);
        ValueAnimator animator = ValueAnimator.ofInt(0, n - currentLevelTotal);
        animator.setDuration(1_000L);
        animator.addUpdateListener(new GuessCarProgressListener(progressBar));
        animator.start();
    }

    /**
     * Awards XP after a game. If the previous or best score is at least 100 and the achievement
     * stored as state 5 is still 0, the XP is added quietly and that achievement is unlocked;
     * otherwise the XP shows its own popup. An xpToAward of 0 or less adds nothing, though the
     * achievement can still unlock. With previousScore 120, state 0 and 30 XP: 30 XP quietly, then
     * 100 coins.
     */
    public final void awardScore(int xpToAward, int previousScore) {
        // The single | evaluates both comparisons; as they have no side effects, the result equals
        // a short-circuit ||.
        if (previousScore >= 100 | this.highScore >= 100) {
            if (AchievementStore.achievementState5 == 0) {
                if (xpToAward > 0) {
                    this.addXp(xpToAward, false);
                }
                this.unlockAchievement(5);
            } else if (xpToAward > 0) {
                this.addXp(xpToAward, true);
            }
        } else if (xpToAward > 0) {
            this.addXp(xpToAward, true);
        }
    }

    /**
     * Makes all four answer buttons unclickable so a second guess cannot be made, then runs
     * WrongAnswerRunnable after 800 ms; setupRound makes them clickable again for the next round.
     */
    public final void disableCarButtons() {
        this.car1Button.setClickable(false);
        this.car2Button.setClickable(false);
        this.car3Button.setClickable(false);
        this.car4Button.setClickable(false);
        new Handler().postDelayed(new WrongAnswerRunnable(this), 800L);
    }

    @Override
    public final void onGameChosen(Friend f, PlayerInfo p, String t) {
        String uid;
        String uname;
        String upic;
        String rawUpic;
        String defaultPic;
        if (p != null) {
            uname = p.username;
            upic = p.picture;
            uid = p.uid;
            rawUpic = "null";
            defaultPic = "null";
        } else {
            uid = "";
            uname = "";
            upic = "";
            rawUpic = "";
            defaultPic = "";
        }
        PlayerCardFragment playerCard = PlayerCardFragment.newInstance(uid, uname, upic, "LB", defaultPic, rawUpic, false, 0);
        androidx.fragment.app.m_2 fragmentManager = this.t();
        androidx.fragment.app.a_2 fragmentTransaction = FragmentHelper.newTransaction(fragmentManager, fragmentManager);
        if (fragmentManager.L(R.id.fragment_playercardGTC) == null) {
            fragmentTransaction.e(R.id.fragment_playercardGTC, playerCard);
            fragmentTransaction.c();
            fragmentTransaction.g();
            fragmentManager.J();
            this.playerCardLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPlayerAction(String actionTag, boolean s) {
        if (actionTag.equals("LB") && s) {
            LeaderboardFragment leaderboardFragment = (LeaderboardFragment) this.t().L(R.id.fragmentleaderboard);
            if (leaderboardFragment != null) {
                leaderboardFragment.reloadFriends();
            }
        }
        if (this.playerCardLayout != null) {
            this.playerCardLayout.setVisibility(View.GONE);
            androidx.fragment.app.m_2 manager = this.t();
            if (manager != null) {
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                transaction.n(manager.L(R.id.fragment_playercardGTC));
                transaction.g();
                manager.Z();
            }
        }
    }

    @Override
    public final void onActivityResult(int n, int n2, Intent intent) {
        super.onActivityResult(n, n2, intent);
    }

    @Override
    public final void onBackPressed() {
        if (this.leaderboardLayout.getVisibility() == View.VISIBLE) {
            this.leaderboardLayout.setVisibility(View.GONE);
            return;
        } else if (this.coinShopLayout.getVisibility() == View.VISIBLE) {
            if (CoinShopFragment.dismissPromos()) {
                this.coinShopLayout.setVisibility(View.GONE);
                this.loadCoins();
            }
            return;
        } else {
            // n and n2 are 1 when settings and the rating prompt are hidden; the bitwise & of the
            // two is nonzero only when both are hidden.
            int n = this.quickSetupLayout.getVisibility() != View.VISIBLE ? 1 : 0;
            int n2 = this.rateLayout.getVisibility() != View.VISIBLE ? 1 : 0;
            if ((n & n2) != 0) {
                if (this.continueLayout.getVisibility() == View.VISIBLE) {
                    this.playSound(R.raw.tap);
                    this.continueLayout.setVisibility(View.GONE);
                    return;
                } else {
                    // A game counts as started once a point is scored or a tile opened; before
                    // that back leaves at once.
                    boolean started = this.score > 0 | this.streak > 0;
                    this.playSound(R.raw.tap);
                    if (started) {
                        if (this.endScreenLayout.getVisibility() != View.VISIBLE) {
                            this.leaveLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            if (this.animatingBonus == 0 & this.blockedByTwo == 0 & this.blockedByOne == 0) {
                                Intent intent = new Intent(this, MainActivity.class);
                                this.startActivity(intent);
                                this.overridePendingTransition(0, 0);
                                // Here and below, finish removes this screen after opening the
                                // menu; the menu and leave buttons open the menu without
                                // finishing.
                                this.finish();
                                return;
                            } else {
                                if (this.blockedByOne == 1) {
                                    this.deferredFromOne = 1;
                                }
                                if (this.blockedByTwo == 1) {
                                    this.deferredFromTwo = 1;
                                }
                                if (this.animatingBonus == 1) {
                                    this.collectNow = 1;
                                }
                                return;
                            }
                        }
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        this.startActivity(intent);
                        this.overridePendingTransition(0, 0);
                        this.finish();
                        return;
                    }
                }
            }
            return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(512, 512);
        this.setContentView(R.layout.guessthecar);
        this.updateVolume();
        this.setVolumeControlStream(3);
        // A null user here turns off every DatabaseWriter call and the leaderboard for this
        // activity's lifetime; it is not read again.
        this.firebaseUser = FirebaseAuth.getInstance().f;
        this.loadRewardedAd();
        // Set before any listener can fire, so getAppContext returns non-null once this line has
        // run.
        guessthecar.appContext = this.getApplicationContext();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "GTC");
        bundle.putString("item_name", "GuessTheCar");
        bundle.putString("content_type", "Quiz_selected");
        // Logs a selection event with item id GTC each time this activity is created.
        firebaseAnalytics.a(bundle);
        new MainActivity();
        this.leaderboardLayout = (RelativeLayout) this.findViewById(R.id.ly_leaderboard_f);
        this.car1Button = (Button) this.findViewById(R.id.car1);
        this.car2Button = (Button) this.findViewById(R.id.car2);
        this.car3Button = (Button) this.findViewById(R.id.car3);
        this.car4Button = (Button) this.findViewById(R.id.car4);
        this.hiddenCarImage = (ImageView) this.findViewById(R.id.hiddencar);
        this.square1 = (ImageButton) this.findViewById(R.id.square1);
        this.square2 = (ImageButton) this.findViewById(R.id.square2);
        this.square3 = (ImageButton) this.findViewById(R.id.square3);
        this.square4 = (ImageButton) this.findViewById(R.id.square4);
        this.square5 = (ImageButton) this.findViewById(R.id.square5);
        this.square6 = (ImageButton) this.findViewById(R.id.square6);
        this.square7 = (ImageButton) this.findViewById(R.id.square7);
        this.square8 = (ImageButton) this.findViewById(R.id.square8);
        this.square9 = (ImageButton) this.findViewById(R.id.square9);
        this.square10 = (ImageButton) this.findViewById(R.id.square10);
        this.square11 = (ImageButton) this.findViewById(R.id.square11);
        this.square12 = (ImageButton) this.findViewById(R.id.square12);
        this.square13 = (ImageButton) this.findViewById(R.id.square13);
        this.square14 = (ImageButton) this.findViewById(R.id.square14);
        this.square15 = (ImageButton) this.findViewById(R.id.square15);
        this.square16 = (ImageButton) this.findViewById(R.id.square16);
        this.square17 = (ImageButton) this.findViewById(R.id.square17);
        this.square18 = (ImageButton) this.findViewById(R.id.square18);
        this.tile1New = (ImageView) this.findViewById(R.id.tile1);
        this.tile2New = (ImageView) this.findViewById(R.id.tile2);
        this.tile3New = (ImageView) this.findViewById(R.id.tile3);
        this.tile4New = (ImageView) this.findViewById(R.id.tile4);
        this.tile5New = (ImageView) this.findViewById(R.id.tile5);
        this.tile6New = (ImageView) this.findViewById(R.id.tile6);
        this.tile7New = (ImageView) this.findViewById(R.id.tile7);
        this.tile8New = (ImageView) this.findViewById(R.id.tile8);
        this.tile9New = (ImageView) this.findViewById(R.id.tile9);
        this.tile10New = (ImageView) this.findViewById(R.id.tile10);
        this.tile11New = (ImageView) this.findViewById(R.id.tile11);
        this.tile12New = (ImageView) this.findViewById(R.id.tile12);
        this.tile13New = (ImageView) this.findViewById(R.id.tile13);
        this.tile14New = (ImageView) this.findViewById(R.id.tile14);
        this.tile15New = (ImageView) this.findViewById(R.id.tile15);
        this.tile16New = (ImageView) this.findViewById(R.id.tile16);
        this.tile17New = (ImageView) this.findViewById(R.id.tile17);
        this.tile18New = (ImageView) this.findViewById(R.id.tile18);
        this.scoreText = (TextView) this.findViewById(R.id.score4);
        this.highScoreText = (TextView) this.findViewById(R.id.highscore6);
        this.coinsText = (TextView) this.findViewById(R.id.highscore5);
        this.coins2Layout = (RelativeLayout) this.findViewById(R.id.coins2);
        this.squaresLayout = (RelativeLayout) this.findViewById(R.id.squares);
        this.coinsToAddText = (TextView) this.findViewById(R.id.coinstoadd);
        this.coinsLayout = (RelativeLayout) this.findViewById(R.id.coins);
        this.t1Layout = (LinearLayout) this.findViewById(R.id.t1);
        this.t2Layout = (LinearLayout) this.findViewById(R.id.t2);
        this.t3Layout = (LinearLayout) this.findViewById(R.id.t3);
        this.sq1Layout = (LinearLayout) this.findViewById(R.id.sq1);
        this.sq2Layout = (LinearLayout) this.findViewById(R.id.sq2);
        this.sq3Layout = (LinearLayout) this.findViewById(R.id.sq3);
        this.leaderboardButton = (Button) this.findViewById(R.id.button22);
        this.menuButton = (Button) this.findViewById(R.id.button21);
        this.resetButton = (Button) this.findViewById(R.id.button20);
        this.keepGoingButton = (Button) this.findViewById(R.id.keepgoing);
        this.continueLayout = (RelativeLayout) this.findViewById(R.id.ly_continue);
        this.continueCoinsButton = (Button) this.findViewById(R.id.continuecoins);
        this.continueCoinsButton2 = (Button) this.findViewById(R.id.continuecoins2);
        this.continueWatchAdButton = (Button) this.findViewById(R.id.continuewathad);
        this.closeContinueButton = (ImageButton) this.findViewById(R.id.closecontinue);
        this.extraCoinsLayout = (RelativeLayout) this.findViewById(R.id.extracoinsend);
        this.endCoinsLayout = (RelativeLayout) this.findViewById(R.id.ly_endcoins);
        this.endScoreText = (TextView) this.findViewById(R.id.end_score);
        this.endHighScoreText = (TextView) this.findViewById(R.id.end_highscore);
        this.endCoinsAwardText = (TextView) this.findViewById(R.id.end_coins);
        this.endTitleText = (TextView) this.findViewById(R.id.textView177);
        this.bonusText = (TextView) this.findViewById(R.id.bonus50);
        this.endCoinsText = (TextView) this.findViewById(R.id.endcoins);
        this.plusText = (TextView) this.findViewById(R.id.plus);
        this.endScreenLayout = (RelativeLayout) this.findViewById(R.id.ly_endscreen);
        this.confettiView = (LottieAnimationView) this.findViewById(R.id.confetti);
        this.playerCardLayout = (RelativeLayout) this.findViewById(R.id.ly_playercard_f);
        this.leaveLayout = (RelativeLayout) this.findViewById(R.id.leavescreen);
        this.leaveButton = (Button) this.findViewById(R.id.leave);
        this.stayButton = (Button) this.findViewById(R.id.stay);
        this.settingsOpenButton = (ImageButton) this.findViewById(R.id.imageButton10);
        this.quickSetupLayout = (RelativeLayout) this.findViewById(R.id.ly_quicksetup);
        this.closeSettingsLayout = (RelativeLayout) this.findViewById(R.id.closebtnsettings);
        // The switches go into static fields, so a second instance would overwrite the first one's
        // references.
        bgmSwitch = (Switch) this.findViewById(R.id.switch_bgm);
        soundEffectsSwitch = (Switch) this.findViewById(R.id.switch_gs);
        speedSwitch = (Switch) this.findViewById(R.id.switch_speedgtc);
        priceSwitch = (Switch) this.findViewById(R.id.switch_pricegtc);
        this.coinShopLayout = (RelativeLayout) this.findViewById(R.id.ly_coinshop);
        LottieAnimationView confettiPurchaseView = (LottieAnimationView) this.findViewById(R.id.confetticongrats2);
        LottieAnimationView confettiSmallView = (LottieAnimationView) this.findViewById(R.id.confettismall2);
        this.congratsLayout = (RelativeLayout) this.findViewById(R.id.congratsgtc);
        TextView purchaseTextView = (TextView) this.findViewById(R.id.purchasetextgtc);
        TextView congratsHeaderView = (TextView) this.findViewById(R.id.congratsheadergtc);
        this.closeCongratsButton = (ImageButton) this.findViewById(R.id.closecongratsgtc);
        this.achievementLayout = (RelativeLayout) this.findViewById(R.id.ly_achievment);
        this.achievement1Layout = (RelativeLayout) this.findViewById(R.id.ly_achievements1);
        this.achievement2Layout = (RelativeLayout) this.findViewById(R.id.ly_achievement2);
        this.achievementIcon = (ImageView) this.findViewById(R.id.achievement_icon);
        this.achievementHeaderText = (TextView) this.findViewById(R.id.achievemnt_header);
        this.xpLayout = (RelativeLayout) this.findViewById(R.id.ly_xp);
        this.xpProgressLayout = (RelativeLayout) this.findViewById(R.id.ly_xp1);
        this.levelUpLayout = (RelativeLayout) this.findViewById(R.id.ly_xp2);
        this.currentLevelText = (TextView) this.findViewById(R.id.current_level_player);
        this.nextLevelText = (TextView) this.findViewById(R.id.next_level_player);
        this.earnedXpText = (TextView) this.findViewById(R.id.textEarnedXp);
        this.levelUpBodyText = (TextView) this.findViewById(R.id.levelup_body);
        this.levelProgressBar = (ProgressBar) this.findViewById(R.id.progressLevel);
        this.frame1Layout = (RelativeLayout) this.findViewById(R.id.frame1);
        this.frame2Layout = (RelativeLayout) this.findViewById(R.id.frame2);
        this.frame3Layout = (RelativeLayout) this.findViewById(R.id.frame3);
        this.frame4Layout = (RelativeLayout) this.findViewById(R.id.frame4);
        this.car1Layout = (RelativeLayout) this.findViewById(R.id.car1n);
        this.car2Layout = (RelativeLayout) this.findViewById(R.id.car2n);
        this.car3Layout = (RelativeLayout) this.findViewById(R.id.car3n);
        this.car4Layout = (RelativeLayout) this.findViewById(R.id.car4n);
        SharedPreferences playOfflinePrefs = this.getSharedPreferences("prefplayoffline", 0);
        // A missing flag means online play.
        this.playingOffline = playOfflinePrefs.getBoolean("PLAYINGOFFLINE", false);
        isLoaded appState = (isLoaded) this.getApplicationContext();
        // The application object keeps ready across activities; each way of leaving the rating
        // prompt sets it true, so later activities start with didAskToRate already true.
        this.didAskToRate = appState.ready;
        this.rateLayout = (RelativeLayout) this.findViewById(R.id.ly_rate);
        this.rateInitialLayout = (RelativeLayout) this.findViewById(R.id.rateapp_initial);
        this.rateDislikeLayout = (RelativeLayout) this.findViewById(R.id.rateapp_dislike);
        this.rateLikeLayout = (RelativeLayout) this.findViewById(R.id.rateapp_like);
        this.rateDislikeButton = (Button) this.findViewById(R.id.button_rate_dislike);
        this.likeButton = (Button) this.findViewById(R.id.button_rateapp_like);
        this.submitFeedbackButton = (Button) this.findViewById(R.id.button_submit_feedback);
        this.feedbackEditText = (EditText) this.findViewById(R.id.feedback_et);
        this.dailyRateText = (TextView) this.findViewById(R.id.daa_rate);
        this.closeRateButton = (ImageButton) this.findViewById(R.id.closerate);
        this.rateButton = (Button) this.findViewById(R.id.buttonrate);
        // Dislike swaps the prompt to the feedback form and reports a Dislike event; like swaps it
        // to the store pane and reports a Like event.
        this.rateDislikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guessthecar.this.rateInitialLayout.setVisibility(View.GONE);
                guessthecar.this.rateDislikeLayout.setVisibility(View.VISIBLE);
                guessthecar.this.closeRateButton.setVisibility(View.VISIBLE);
                Bundle analyticsPayload = new Bundle();
                analyticsPayload.putString("item_id", "Dislike");
                analyticsPayload.putString("item_name", "Rate");
                analyticsPayload.putString("content_type", "Rate");
                firebaseAnalytics.a(analyticsPayload);
            }
        });
        this.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guessthecar.this.rateInitialLayout.setVisibility(View.GONE);
                guessthecar.this.rateLikeLayout.setVisibility(View.VISIBLE);
                guessthecar.this.closeRateButton.setVisibility(View.VISIBLE);
                Bundle analyticsPayload = new Bundle();
                analyticsPayload.putString("item_id", "Like");
                analyticsPayload.putString("item_name", "Rate");
                analyticsPayload.putString("content_type", "Rate");
                firebaseAnalytics.a(analyticsPayload);
            }
        });
        this.submitFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty feedback only marks the field with an error; other text is passed down the
                // chained call under feedback_android, the prompt closes, and rate "2" is stored
                // so maybeAskForRating never asks again.
                String feedbackText = guessthecar.this.feedbackEditText.getText().toString();
                if (feedbackText.equals("")) {
                    guessthecar.this.feedbackEditText.setError(guessthecar.this.getString(R.string.rate_et_error));
                } else {
                    ba.j_2.a().b("feedback_android").h().j(feedbackText);
                    guessthecar.this.rateLayout.setVisibility(View.GONE);
                    PrefsWriter.writeString(guessthecar.this.getApplicationContext(), "Myrate", 0, "rate", "2");
                    guessthecar.this.playSound(R.raw.tap);
                    appState.ready = true;
                }
            }
        });
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing rate "2" before leaving means maybeAskForRating never asks again,
                // whether or not the store opens.
                PrefsWriter.writeString(guessthecar.this.getApplicationContext(), "Myrate", 0, "rate", "2");
                guessthecar.this.playSound(R.raw.tap);
                Uri uri = Uri.parse("market://details?id=" + guessthecar.this.getApplicationContext().getPackageName());
                Intent gotoMarket = new Intent("android.intent.action.VIEW", uri);
                gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    guessthecar.this.startActivity(gotoMarket);
                } catch (ActivityNotFoundException e) {
                    guessthecar.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + guessthecar.this.getApplicationContext().getPackageName())));
                }
                guessthecar.this.rateLayout.setVisibility(View.GONE);
                appState.ready = true;
            }

        });
        // Touching the prompt outside a focused text field clears its focus and hides the
        // keyboard; only action 0 is handled, and returning false lets the touch go on to the
        // views beneath.
        this.rateLayout.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == 0) {
                    View currentFocus = guessthecar.this.getCurrentFocus();
                    if (currentFocus instanceof EditText) {
                        Rect rect = new Rect();
                        currentFocus.getGlobalVisibleRect(rect);
                        if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                            currentFocus.clearFocus();
                            InputMethodManager inputManager = (InputMethodManager) guessthecar.this.getSystemService(INPUT_METHOD_SERVICE);
                            if (inputManager != null) {
                                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                    }
                }
                return false;
            }
        });
        this.closeRateButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // rate "1" makes the next qualifying prompt show the don't-ask-again text and the
                // close button.
                PrefsWriter.writeString(guessthecar.this.getApplicationContext(), "Myrate", 0, "rate", "1");
                guessthecar.this.rateLayout.setVisibility(View.GONE);
                appState.ready = true;
                guessthecar.this.playSound(R.raw.tap);
            }
        });
        this.dailyRateText.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // daarate "1" stops maybeAskForRating for good; the edit clears the file first, so
                // daarate is its only key.
                SharedPreferences.Editor dailyWriter = guessthecar.this.getApplicationContext().getSharedPreferences("MyWeeklydaarate", 0).edit();
                dailyWriter.clear();
                dailyWriter.putString("daarate", "1");
                dailyWriter.apply();
                guessthecar.this.rateLayout.setVisibility(View.GONE);
                appState.ready = true;
                guessthecar.this.playSound(R.raw.tap);
            }

        });
        // Each of the 18 squares differs only in the number it stores before calling
        // onTileSelected; hideTile reads that number to know which pair of views to hide.
        this.square1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 1;
                guessthecar.this.onTileSelected();
            }
        });
        this.square2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 2;
                guessthecar.this.onTileSelected();
            }
        });
        this.square3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 3;
                guessthecar.this.onTileSelected();
            }
        });
        this.square4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 4;
                guessthecar.this.onTileSelected();
            }
        });
        this.square5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 5;
                guessthecar.this.onTileSelected();
            }
        });
        this.square6.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 6;
                guessthecar.this.onTileSelected();
            }
        });
        this.square7.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 7;
                guessthecar.this.onTileSelected();
            }
        });
        this.square8.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 8;
                guessthecar.this.onTileSelected();
            }
        });
        this.square9.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 9;
                guessthecar.this.onTileSelected();
            }
        });
        this.square10.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 10;
                guessthecar.this.onTileSelected();
            }
        });
        this.square11.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 11;
                guessthecar.this.onTileSelected();
            }
        });
        this.square12.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 12;
                guessthecar.this.onTileSelected();
            }
        });
        this.square13.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 13;
                guessthecar.this.onTileSelected();
            }
        });
        this.square14.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 14;
                guessthecar.this.onTileSelected();
            }
        });
        this.square15.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 15;
                guessthecar.this.onTileSelected();
            }
        });
        this.square16.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 16;
                guessthecar.this.onTileSelected();
            }
        });
        this.square17.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 17;
                guessthecar.this.onTileSelected();
            }
        });
        this.square18.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.selectedTile = 18;
                guessthecar.this.onTileSelected();
            }
        });
        // On an unlocked end screen, the first press shows the continue dialog, or goes straight
        // to showEndScreen when rewarded ads are disabled; once endScreenShown is 1, a press
        // restarts through resetGame and undoes showEndScreen's button changes. Work still running
        // turns either press into the deferral flags.
        this.keepGoingButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (guessthecar.this.inputLocked == 0) {
                    guessthecar.this.playSound(R.raw.tap);
                    if (guessthecar.this.endScreenShown == 0) {
                        if (guessthecar.this.blockedByOne == 0 & guessthecar.this.blockedByTwo == 0 & guessthecar.this.animatingBonus == 0) {
                            // rewardedAdDisabled values other than 0 and 1 leave this press
                            // without any effect.
                            if (LogoQuizSaveData.rewardedAdDisabled == 0) {
                                guessthecar.this.continueLayout.setVisibility(View.VISIBLE);
                            } else if (LogoQuizSaveData.rewardedAdDisabled == 1) {
                                guessthecar.this.showEndScreen();
                            }
                        } else {
                            if (guessthecar.this.blockedByOne == 1) {
                                guessthecar.this.deferredFromOne = 1;
                            }
                            if (guessthecar.this.blockedByTwo == 1) {
                                guessthecar.this.deferredFromTwo = 1;
                            }
                            if (guessthecar.this.animatingBonus == 1) {
                                guessthecar.this.collectNow = 1;
                            }
                            return;
                        }
                    } else if (guessthecar.this.blockedByOne == 0 & guessthecar.this.blockedByTwo == 0 & guessthecar.this.animatingBonus == 0) {
                        // resetGame runs its own flag check again, but this branch has already
                        // checked all three flags, so the reset goes through.
                        guessthecar.this.resetGame();
                        guessthecar.this.endScreenShown = 0;
                        guessthecar.this.keepGoingButton.setText("Keep Playing");
                        guessthecar.this.keepGoingButton.setForeground(null);
                        guessthecar.this.resetButton.setForeground(guessthecar.this.getResources().getDrawable(R.drawable.retry, guessthecar.this.getApplicationContext().getTheme()));
                        guessthecar.this.leaderboardButton.setVisibility(View.VISIBLE);
                    } else {
                        if (guessthecar.this.blockedByOne == 1) {
                            guessthecar.this.deferredFromOne = 1;
                        }
                        if (guessthecar.this.blockedByTwo == 1) {
                            guessthecar.this.deferredFromTwo = 1;
                        }
                        if (guessthecar.this.animatingBonus == 1) {
                            guessthecar.this.collectNow = 1;
                        }
                        return;
                    }
                }
            }
        });
        // Before the end screen it restarts through resetGame; afterwards it opens the
        // leaderboard, matching the icon showEndScreen put on it.
        this.resetButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (guessthecar.this.inputLocked == 0) {
                    guessthecar.this.playSound(R.raw.tap);
                    if (guessthecar.this.endScreenShown == 0) {
                        guessthecar.this.resetGame();
                    } else {
                        guessthecar.this.showLeaderboard();
                    }
                }
            }
        });
        // Opens the menu without finishing this activity, unlike back on an end screen.
        this.menuButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (guessthecar.this.inputLocked == 0) {
                    guessthecar.this.playSound(R.raw.tap);
                    Intent mainMenuIntent = new Intent(guessthecar.this, MainActivity.class);
                    guessthecar.this.startActivity(mainMenuIntent);
                    guessthecar.this.overridePendingTransition(0, 0);
                }
            }
        });
        this.leaderboardButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (guessthecar.this.inputLocked == 0) {
                    guessthecar.this.showLeaderboard();
                }
            }
        });
        this.settingsOpenButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                guessthecar.this.settingsOpenButton.setVisibility(View.INVISIBLE);
                guessthecar.this.quickSetupLayout.setVisibility(View.VISIBLE);
            }
        });
        // The speed, price and sound switches use listener classes declared outside this activity;
        // only the music switch is handled inline.
        speedSwitch.setOnCheckedChangeListener(new OptionToggleOneListener());
        priceSwitch.setOnCheckedChangeListener(new OptionToggleTwoListener());
        bgmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String logLabel;
                if (isChecked) {
                    // musicOff is 0 when music is on and 1 when it is off, the reverse of the
                    // switch state.
                    LogoQuizSaveData.musicOff = 0;
                    guessthecar.this.startBackgroundMusic();
                    logLabel = "BGMSUIC ";
                } else {
                    if (guessthecar.this.musicPlayer != null) {
                        guessthecar.this.musicPlayer.L();
                        guessthecar.this.musicPlayer.F();
                        guessthecar.this.musicPlayer = null;
                    }
                    LogoQuizSaveData.musicOff = 1;
                    logLabel = "BGMSUIC ";
                }
                // Logs the new musicOff value under SETTINGS.
                DebugLogger.log(LogoQuizSaveData.musicOff, new StringBuilder(logLabel), "SETTINGS");
            }

        });
        soundEffectsSwitch.setOnCheckedChangeListener(new SoundModeListener());
        this.closeSettingsLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                guessthecar.this.settingsOpenButton.setVisibility(View.VISIBLE);
                guessthecar.this.quickSetupLayout.setVisibility(View.GONE);
                // Switch changes take effect at once but are saved only when settings are closed
                // here.
                new LogoQuizSaveData().saveSettings(5);
            }

        });
        // Shows the rewarded ad when one is loaded; reading the reward's amount and type has no
        // effect here, and the only change is rewardEarned becoming 1.
        this.extraCoinsLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                if (guessthecar.this.rewardedAd != null) {
                    guessthecar.this.rewardedAd.show(guessthecar.this, new h5.p_2(){

                        @Override
                        public void onUserEarnedReward(z5.b_2 rewardItem) {
                            rewardItem.getAmount();
                            rewardItem.getType();
                            guessthecar.this.rewardEarned = 1;
                        }
                    });
                } else {
                    Toast.makeText(guessthecar.this, guessthecar.this.getString(R.string.no_ad_avl), 0).show();
                }
            }

        });
        // Continuing costs 4 coins, taken and saved before showEndScreen; with fewer than 4 coins
        // only a toast appears.
        this.continueCoinsButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                if (guessthecar.this.coins >= 4) {
                    guessthecar.this.coins -= 4;
                    guessthecar.this.coinsText.setText(String.valueOf(guessthecar.this.coins));
                    guessthecar.this.endCoinsText.setText(String.valueOf(guessthecar.this.coins));
                    guessthecar.this.saveCoins();
                    guessthecar.this.showEndScreen();
                } else {
                    Toast.makeText(guessthecar.this, guessthecar.this.getString(R.string.notenoughcoins), 0).show();
                }
            }
        });
        // Same charge as continueCoinsButton; loadContinueInterstitial shows this one only when
        // the interstitial failed to load.
        this.continueCoinsButton2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                if (guessthecar.this.coins >= 4) {
                    guessthecar.this.coins -= 4;
                    guessthecar.this.coinsText.setText(String.valueOf(guessthecar.this.coins));
                    guessthecar.this.endCoinsText.setText(String.valueOf(guessthecar.this.coins));
                    guessthecar.this.saveCoins();
                    guessthecar.this.showEndScreen();
                } else {
                    Toast.makeText(guessthecar.this, guessthecar.this.getString(R.string.notenoughcoins), 0).show();
                }
            }
        });
        // With rewarded ads enabled, a loaded interstitial is shown and GuessAdCallback handles
        // what follows; otherwise a load starts and the player has to tap again once it has
        // loaded.
        this.continueWatchAdButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                if (LogoQuizSaveData.rewardedAdDisabled == 0) {
                    if (guessthecar.this.continueInterstitialAd != null) {
                        guessthecar.this.continueInterstitialAd.show(guessthecar.this);
                    } else {
                        guessthecar.this.loadContinueInterstitial();
                    }
                }
            }

        });
        // Closing the dialog leaves the game as it was; the continue choice can be made again
        // through keepGoingButton.
        this.closeContinueButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                guessthecar.this.continueLayout.setVisibility(View.GONE);
            }

        });
        // car1Button always carries the answer, since setupRound writes carName1 to it, so it gets
        // its own listener while buttons 2 to 4 take the decoy path.
        this.car1Button.setOnClickListener(new ButtonClickListener(this));
        this.car2Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // A decoy tap shows that button's frame, records its slot and locks all four
                // buttons before WrongAnswerRunnable runs.
                guessthecar.this.playSound(R.raw.tap);
                guessthecar.this.frame2Layout.setVisibility(View.VISIBLE);
                guessthecar.this.selectedCarSlot = 2;
                guessthecar.this.disableCarButtons();
            }

        });
        this.car3Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                guessthecar.this.frame3Layout.setVisibility(View.VISIBLE);
                guessthecar.this.selectedCarSlot = 3;
                guessthecar.this.disableCarButtons();
            }
        });
        this.car4Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                guessthecar.this.frame4Layout.setVisibility(View.VISIBLE);
                guessthecar.this.selectedCarSlot = 4;
                guessthecar.this.disableCarButtons();
            }

        });
        // Both coin areas open the coin shop: coinShopStep 5 is set for MainActivity, and the
        // fragment added under COINSHOP reloads its saved state when it exists yet.
        this.endCoinsLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                MainActivity.coinShopStep = 5;
                CoinShopFragment shopFragment = (CoinShopFragment) guessthecar.this.t().M("COINSHOP");
                if (shopFragment != null) {
                    shopFragment.loadSavedState();
                }
                guessthecar.this.coinShopLayout.setVisibility(View.VISIBLE);
            }
        });
        this.coinsLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                MainActivity.coinShopStep = 5;
                CoinShopFragment shopFragment = (CoinShopFragment) guessthecar.this.t().M("COINSHOP");
                if (shopFragment != null) {
                    shopFragment.loadSavedState();
                }
                guessthecar.this.coinShopLayout.setVisibility(View.VISIBLE);
            }
        });
        this.closeCongratsButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                guessthecar.this.congratsLayout.setVisibility(View.GONE);
            }

        });
        // Leaving opens the menu without finishing this activity; staying just hides the prompt.
        this.leaveButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                Intent mainMenuIntent = new Intent(guessthecar.this, MainActivity.class);
                guessthecar.this.startActivity(mainMenuIntent);
                guessthecar.this.overridePendingTransition(0, 0);
            }
        });
        this.stayButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                guessthecar.this.playSound(R.raw.tap);
                guessthecar.this.leaveLayout.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public final void onPause() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.isPlaying();
        }
        if (LogoQuizSaveData.musicOff == 0) {
            e3.f_2 player = this.musicPlayer;
            if (player != null && player.t()) {
                this.musicPlayer.H(false);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (LogoQuizSaveData.musicOff == 0) {
            e3.f_2 player = this.musicPlayer;
            if (player != null && !player.t()) {
                this.musicPlayer.H(true);
            }
        }
        // Refreshes the score label, since loadHighScores in onStart sets it back to 0 while the
        // score field keeps its value.
        this.scoreText.setText(this.getString(R.string.score) + " " + this.score);
        super.onResume();
    }

    @Override
    public final void onStart() {
        View topBar1 = this.findViewById(R.id.margin_bottom_gamegtc);
        View topBar2 = this.findViewById(R.id.margin_top_gtc);
        View topBar3 = this.findViewById(R.id.margin_top_endgtc);
        View topBar4 = this.findViewById(R.id.margin_bottom_endgtc);
        View topBar5 = this.findViewById(R.id.margin_top_quicksgtc);
        View topBar6 = this.findViewById(R.id.margin_top_achvgtc);
        ViewGroup.LayoutParams params1 = topBar1.getLayoutParams();
        ViewGroup.LayoutParams params2 = topBar2.getLayoutParams();
        ViewGroup.LayoutParams params3 = topBar3.getLayoutParams();
        ViewGroup.LayoutParams params4 = topBar4.getLayoutParams();
        ViewGroup.LayoutParams params5 = topBar5.getLayoutParams();
        ViewGroup.LayoutParams params6 = topBar6.getLayoutParams();
        // Bottom spacers take DisplayUtils.bottomInset and top spacers DisplayUtils.topInset,
        // recomputed on every start.
        params1.height = DisplayUtils.bottomInset(this);
        params2.height = DisplayUtils.topInset(this);
        params3.height = DisplayUtils.topInset(this);
        params4.height = DisplayUtils.bottomInset(this);
        params5.height = DisplayUtils.topInset(this);
        params6.height = DisplayUtils.topInset(this);
        topBar1.setLayoutParams(params1);
        topBar2.setLayoutParams(params2);
        topBar3.setLayoutParams(params3);
        topBar4.setLayoutParams(params4);
        topBar5.setLayoutParams(params5);
        topBar6.setLayoutParams(params6);
        LogoQuizSaveData settingsData = new LogoQuizSaveData();
        settingsData.loadSettings(5);
        settingsData.loadFollowInsta(5);
        settingsData.loadAllData(204);
        // startBackgroundMusic releases any player first, so the restart after each onStop does
        // not add a second player.
        this.startBackgroundMusic();
        this.loadHighScores();
        this.loadCoins();
        this.loadXp();
        new LogoQuizSaveData().loadPremium(5, 2);
        new LogoQuizSaveData().loadRemoveAds(5, 2);
        if (LogoQuizSaveData.rewardedAdDisabled != 1) {
            this.loadContinueInterstitial();
        }
        if (LogoQuizSaveData.interstitialAdDisabled != 1) {
            this.loadEndInterstitial();
        }
        // shuffleCars runs before the first layout, when all margins are still 0;
        // onWindowFocusChanged deals again once they are measured.
        if (this.shuffledOnStart == 0) {
            this.shuffledOnStart = 1;
            this.shuffleCars(0);
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (this.musicPlayer != null) {
            this.musicPlayer.H(false);
            this.musicPlayer.F();
            this.musicPlayer = null;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean windowFocus) {
        super.onWindowFocusChanged(windowFocus);
        if (this.coinShopAdded != 1) {
            androidx.fragment.app.m_2 manager = this.t();
            androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
            transaction.d(R.id.fragmentcoinsgtc, new CoinShopFragment(), "COINSHOP", 1);
            transaction.g();
            this.coinShopAdded = 1;
        }
        // Holds the car image's width in pixels; it is 0 if the view has not been laid out yet,
        // which makes every size below 0.
        double aspectRatio = this.hiddenCarImage.getWidth();
        int carHeight = this.car1Layout.getHeight() / 5;
        double carTop = 0.19270833333333334 * aspectRatio;
        double carHeightForTile = 0.4864864864864865 * carTop;
        double carWidth = 4.324324324324325 * carTop;
        double tileGap = (carTop - carHeightForTile) / 2.0;
        this.margin23 = carHeight * 23;
        // Integer division halves carHeight: a height of 103 gives carHeight 20 and margin16 330.
        this.margin16 = carHeight * 16 + carHeight / 2;
        this.margin10 = carHeight * 10;
        this.margin3 = carHeight * 3 + carHeight / 2;
        // The deal in onStart used margins of 0; this one lays the buttons out with the measured
        // values.
        if (this.layoutPassed == 0) {
            this.setupRound();
        }
        // Only when the image is at least as wide as the screen are the rows sized from its width.
        // For a width of 1080: row height 208.125 becomes 208, square height 101.25 becomes 101,
        // row width 900, gap 53.4375 becomes 53.
        if (this.getResources().getDisplayMetrics().widthPixels <= aspectRatio) {
            RelativeLayout.LayoutParams t1Params = (RelativeLayout.LayoutParams) this.t1Layout.getLayoutParams();
            RelativeLayout.LayoutParams t2Params = (RelativeLayout.LayoutParams) this.t2Layout.getLayoutParams();
            RelativeLayout.LayoutParams t3Params = (RelativeLayout.LayoutParams) this.t3Layout.getLayoutParams();
            RelativeLayout.LayoutParams sq1Params = (RelativeLayout.LayoutParams) this.sq1Layout.getLayoutParams();
            RelativeLayout.LayoutParams sq2Params = (RelativeLayout.LayoutParams) this.sq2Layout.getLayoutParams();
            RelativeLayout.LayoutParams sq3Params = (RelativeLayout.LayoutParams) this.sq3Layout.getLayoutParams();
            t1Params.height = (int) carTop;
            t2Params.height = (int) carTop;
            t3Params.height = (int) carTop;
            sq1Params.height = (int) carHeightForTile;
            sq2Params.height = (int) carHeightForTile;
            sq3Params.height = (int) carHeightForTile;
            t1Params.width = (int) carWidth;
            t3Params.width = (int) carWidth;
            sq1Params.width = (int) carWidth;
            sq3Params.width = (int) carWidth;
            // sq1 gets the gap below it and sq3 above it, spacing the three square rows evenly in
            // the space left over.
            sq1Params.setMargins(sq1Params.leftMargin, sq1Params.topMargin, sq1Params.rightMargin, (int) tileGap);
            sq3Params.setMargins(sq3Params.leftMargin, (int) tileGap, sq3Params.rightMargin, sq3Params.bottomMargin);
            this.t1Layout.setLayoutParams(t1Params);
            this.t2Layout.setLayoutParams(t2Params);
            this.t3Layout.setLayoutParams(t3Params);
            this.sq1Layout.setLayoutParams(sq1Params);
            this.sq2Layout.setLayoutParams(sq2Params);
            this.sq3Layout.setLayoutParams(sq3Params);
        }
        this.layoutPassed = 1;
    }

    /**
     * Shows the bonus and counts it down into bonusTotal, one coin per tick; animatingBonus stays
     * 1 until the count ends. At the end, the extra-coins offer may appear, and then roughly one
     * time in the number of faces of RandomUtil.randomInt(5, 1) the end interstitial is shown
     * instead of the rating check. A pendingBonus of 0 takes the 250 ms path, so the division is
     * never by zero.
     */
    public final void startCountdown() {
        this.animatingBonus = 1;
        this.bonusText.setText("+" + this.pendingBonus);
        this.bonusText.setVisibility(View.VISIBLE);
        this.plusText.setVisibility(View.VISIBLE);
        final Handler tickHandler = new Handler();
        if (this.pendingBonus <= 10) {
            this.bonusTickMs = 250;
        } else {
            this.bonusTickMs = 2_500 / this.pendingBonus;
        }
        // Moves the bonus into the end-screen coin total one coin per tick, or all at once when collectNow is set.
        tickHandler.postDelayed(new Runnable(){

            @Override
            public void run() {
                // Each tick reposts itself first so the count keeps going; the finishing paths
                // then cancel that repost with removeCallbacks.
                tickHandler.postDelayed(this, bonusTickMs);
                // A collectNow value other than 0 or 1 returns with the repost still queued, so
                // the runnable keeps polling.
                if (collectNow == 0) {
                    if (pendingBonus != 0) {
                        --pendingBonus;
                        bonusText.setText("+" + pendingBonus);
                        ++bonusTotal;
                        endCoinsAwardText.setText(String.valueOf(bonusTotal));
                        return;
                    } else {
                        tickHandler.removeCallbacks(this);
                        bonusText.setVisibility(View.GONE);
                        plusText.setVisibility(View.GONE);
                        if (rewardAdLoaded == 1 & rewardRoll == 1) {
                            extraCoinsLayout.setVisibility(View.VISIBLE);
                        }
                        // The rating prompt is skipped only when the end interstitial is actually
                        // shown; a missing ad triggers a load and the rating check runs as if the
                        // roll had failed.
                        if (RandomUtil.randomInt(5, 1) != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                            maybeAskForRating();
                        } else if (endInterstitialAd == null) {
                            loadEndInterstitial();
                            maybeAskForRating();
                        } else {
                            endInterstitialAd.show(guessthecar.this);
                        }
                    }
                } else if (collectNow == 1) {
                    tickHandler.removeCallbacks(this);
                    bonusText.setVisibility(View.GONE);
                    plusText.setVisibility(View.GONE);
                    // The shortcut adds everything left at once: 12 still pending with bonusTotal
                    // 8 makes 20 and ends the count on this tick.
                    bonusTotal += pendingBonus;
                    endCoinsAwardText.setText(String.valueOf(bonusTotal));
                    if (rewardAdLoaded == 1 & rewardRoll == 1) {
                        extraCoinsLayout.setVisibility(View.VISIBLE);
                    }
                    if (RandomUtil.randomInt(5, 1) != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                        maybeAskForRating();
                    } else if (endInterstitialAd == null) {
                        loadEndInterstitial();
                        maybeAskForRating();
                    } else {
                        endInterstitialAd.show(guessthecar.this);
                    }
                } else {
                    return;
                }
                // Reached only by the two finishing paths, since the counting path returns
                // earlier.
                animatingBonus = 0;
                collectNow = 0;
            }
        }, bonusTickMs);
    }

    /**
     * Deals one round: re-enables the answer buttons, resets all 18 squares to the 0-coin icon,
     * hides the frames, shows every square and tile, shuffles the buttons' positions, picks the
     * answer and three decoys, loads the car image and labels the buttons. streak is not touched
     * here.
     */
    public final void setupRound() {
        this.car1Button.setClickable(true);
        this.car2Button.setClickable(true);
        this.car3Button.setClickable(true);
        this.car4Button.setClickable(true);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square1);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square2);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square3);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square4);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square5);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square6);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square7);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square8);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square9);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square10);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square11);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square12);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square13);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square14);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square15);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square16);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square17);
        Backgrounds.apply(this, this.getResources(), R.drawable.gtc_0_coins, this.square18);
        this.squaresLayout.setVisibility(View.VISIBLE);
        this.frame1Layout.setVisibility(View.INVISIBLE);
        this.frame2Layout.setVisibility(View.INVISIBLE);
        this.frame3Layout.setVisibility(View.INVISIBLE);
        this.frame4Layout.setVisibility(View.INVISIBLE);
        this.square1.setVisibility(View.VISIBLE);
        this.square2.setVisibility(View.VISIBLE);
        this.square3.setVisibility(View.VISIBLE);
        this.square4.setVisibility(View.VISIBLE);
        this.square5.setVisibility(View.VISIBLE);
        this.square6.setVisibility(View.VISIBLE);
        this.square7.setVisibility(View.VISIBLE);
        this.square8.setVisibility(View.VISIBLE);
        this.square9.setVisibility(View.VISIBLE);
        this.square10.setVisibility(View.VISIBLE);
        this.square11.setVisibility(View.VISIBLE);
        this.square12.setVisibility(View.VISIBLE);
        this.square13.setVisibility(View.VISIBLE);
        this.square14.setVisibility(View.VISIBLE);
        this.square15.setVisibility(View.VISIBLE);
        this.square16.setVisibility(View.VISIBLE);
        this.square17.setVisibility(View.VISIBLE);
        this.square18.setVisibility(View.VISIBLE);
        this.tile1New.setVisibility(View.VISIBLE);
        this.tile2New.setVisibility(View.VISIBLE);
        this.tile3New.setVisibility(View.VISIBLE);
        this.tile4New.setVisibility(View.VISIBLE);
        this.tile5New.setVisibility(View.VISIBLE);
        this.tile6New.setVisibility(View.VISIBLE);
        this.tile7New.setVisibility(View.VISIBLE);
        this.tile8New.setVisibility(View.VISIBLE);
        this.tile9New.setVisibility(View.VISIBLE);
        this.tile10New.setVisibility(View.VISIBLE);
        this.tile11New.setVisibility(View.VISIBLE);
        this.tile12New.setVisibility(View.VISIBLE);
        this.tile13New.setVisibility(View.VISIBLE);
        this.tile14New.setVisibility(View.VISIBLE);
        this.tile15New.setVisibility(View.VISIBLE);
        this.tile16New.setVisibility(View.VISIBLE);
        this.tile17New.setVisibility(View.VISIBLE);
        this.tile18New.setVisibility(View.VISIBLE);
        this.car1Params = (RelativeLayout.LayoutParams) this.car1Layout.getLayoutParams();
        this.car2Params = (RelativeLayout.LayoutParams) this.car2Layout.getLayoutParams();
        this.car3Params = (RelativeLayout.LayoutParams) this.car3Layout.getLayoutParams();
        this.car4Params = (RelativeLayout.LayoutParams) this.car4Layout.getLayoutParams();
        // Shuffle the on-screen order of the four answer buttons by giving each a different bottom margin.
        switch (new Random().nextInt(11)) {
            case 0: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin16);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin23);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin3);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin10);
                break;
            }
            case 1: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin23);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin3);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin10);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin16);
                break;
            }
            case 2: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin3);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin10);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin16);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin23);
                break;
            }
            case 3: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin10);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin16);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin23);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin3);
                break;
            }
            case 4: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin23);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin16);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin10);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin3);
                break;
            }
            case 5: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin23);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin10);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin16);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin3);
                break;
            }
            case 6: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin23);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin10);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin3);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin16);
                break;
            }
            case 7: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin3);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin23);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin10);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin16);
                break;
            }
            case 8: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin16);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin10);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin23);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin3);
                break;
            }
            case 9: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin10);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin23);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin3);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin16);
                break;
            }
            case 10: {
                RelativeLayout.LayoutParams params = this.car1Params;
                params.setMargins(params.leftMargin, this.car1Params.topMargin, this.car1Params.rightMargin, this.margin10);
                params = this.car2Params;
                params.setMargins(params.leftMargin, this.car2Params.topMargin, this.car2Params.rightMargin, this.margin3);
                params = this.car3Params;
                params.setMargins(params.leftMargin, this.car3Params.topMargin, this.car3Params.rightMargin, this.margin23);
                params = this.car4Params;
                params.setMargins(params.leftMargin, this.car4Params.topMargin, this.car4Params.rightMargin, this.margin16);
                break;
            }
            default: {
                return;
            }
        }
        this.car1Layout.setLayoutParams(this.car1Params);
        this.car2Layout.setLayoutParams(this.car2Params);
        this.car3Layout.setLayoutParams(this.car3Params);
        this.car4Layout.setLayoutParams(this.car4Params);
        // carIndex is read from the end of the shuffled list. roundCounter 1 takes the last
        // element and 2 the one before it. The index is size minus roundCounter, so it stays in
        // range only while roundCounter is between 1 and 400. shuffleCars resets roundCounter
        // to 1.
        guessthecar.carIndex = (Integer) this.carList.get(this.carList.size() - this.roundCounter);
        // Three distinct decoy lists; each list maps the answer's index to a wrong-answer car index.
        int[] threeRandomCars = new Random().ints(1, 7).distinct().limit(3L).toArray();
        int result1 = threeRandomCars[0];
        int result2 = threeRandomCars[1];
        int result3 = threeRandomCars[2];
        // Each ternary chain keeps the starting 1 only if the result matches none of 1 to 6, which
        // a value from the stream above never does; result1 4 reads gtc_cars_4 at carIndex, parsed
        // as the decoy's car number.
        int option2 = result1 == 1 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_1)[carIndex]) : 1;
        option2 = result1 == 2 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_2)[carIndex]) : option2;
        option2 = result1 == 3 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_3)[carIndex]) : option2;
        option2 = result1 == 4 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_4)[carIndex]) : option2;
        option2 = result1 == 5 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_5)[carIndex]) : option2;
        option2 = result1 == 6 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_6)[carIndex]) : option2;
        int option3 = result2 == 1 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_1)[carIndex]) : 1;
        option3 = result2 == 2 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_2)[carIndex]) : option3;
        option3 = result2 == 3 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_3)[carIndex]) : option3;
        option3 = result2 == 4 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_4)[carIndex]) : option3;
        option3 = result2 == 5 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_5)[carIndex]) : option3;
        option3 = result2 == 6 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_6)[carIndex]) : option3;
        int option4 = result3 == 1 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_1)[carIndex]) : 1;
        option4 = result3 == 2 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_2)[carIndex]) : option4;
        option4 = result3 == 3 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_3)[carIndex]) : option4;
        option4 = result3 == 4 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_4)[carIndex]) : option4;
        option4 = result3 == 5 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_5)[carIndex]) : option4;
        option4 = result3 == 6 ? Integer.valueOf(this.getResources().getStringArray(R.array.gtc_cars_6)[carIndex]) : option4;
        Log.d("threer", "three " + String.valueOf(result1) + ", " + String.valueOf(result2) + ", " + String.valueOf(result3));
        // The four numbers index the carname array; Integer.valueOf throws if a gtc_cars entry is
        // not a whole number.
        this.carName1 = this.getResources().getStringArray(R.array.carname)[carIndex];
        this.carName2 = this.getResources().getStringArray(R.array.carname)[option2];
        this.carName3 = this.getResources().getStringArray(R.array.carname)[option3];
        this.carName4 = this.getResources().getStringArray(R.array.carname)[option4];
        // The image is set from the static carDrawableId after this load call; the same drawable
        // id appears again if the field does not change.
        new CarImageLoader().load(2);
        this.hiddenCarImage.setImageDrawable(this.getResources().getDrawable(carDrawableId));
        this.car1Button.setText(this.carName1);
        this.car2Button.setText(this.carName2);
        this.car3Button.setText(this.carName3);
        this.car4Button.setText(this.carName4);
        // Incremented only after carIndex has been read, so the next round takes the element just
        // before this one in carList.
        ++this.roundCounter;
        // All four buttons get the same background color, clearing any color left on them from the
        // previous round.
        this.car1Button.setBackgroundColor(this.getResources().getColor(R.color.trans_trans, this.getApplicationContext().getTheme()));
        this.car2Button.setBackgroundColor(this.getResources().getColor(R.color.trans_trans, this.getApplicationContext().getTheme()));
        this.car3Button.setBackgroundColor(this.getResources().getColor(R.color.trans_trans, this.getApplicationContext().getTheme()));
        this.car4Button.setBackgroundColor(this.getResources().getColor(R.color.trans_trans, this.getApplicationContext().getTheme()));
    }
}
