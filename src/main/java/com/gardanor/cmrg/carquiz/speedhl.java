package com.gardanor.cmrg.carquiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;

import app.quiz.AchievementStore;
import app.quiz.AdCallback;
import app.quiz.AdCallbackListener;
import app.quiz.DatabaseWriter;
import app.quiz.FragmentHelper;
import app.quiz.HideAllRunnable;
import app.quiz.LogoQuizSaveData;
import app.quiz.PrefsHelper;
import app.quiz.ProgressAnimationListener4;
import app.quiz.RewardAdCallback;
import app.quiz.ShowBannerRunnable;
import app.quiz.SpeedAnimationEndListener;
import app.quiz.SpeedAnimationListener;
import app.quiz.SpeedAnimationStartListener;
import app.quiz.SpeedVisibilityListener;
import prefs.PrefsReader;
import util.RandomUtil;

/**
 * Speed higher-or-lower quiz: a known car with its top speed above, a car to guess below; the player
 * says whether the second is faster or slower. A right answer scores and the guessed car moves up;
 * a wrong one ends the run on the end screen, which counts the score and the coins won, saves the
 * high score (board "highscoreshl") and gives XP, and offers a continue for coins or an ad.
 * Speeds are array speedhl_speeds, names carname and pictures carN, all indexed by car 1 to 400.
 */
public class speedhl extends f.b_2 {
    /** The application context, set in onCreate, for AchievementStore and the progress listener. */
    public static Context activityContext;
    public static Context appContext;

    public RelativeLayout gameLayout, backLayout, nextLayout, stepOneLayout, resultBackground, endScreen, loadingView,
            overlayView, introView, popupView, finalLayer, bannerLayer, previousBannerLayer, leaderboardLayout;
    public LinearLayout stepTwoLayout;
    public View stepThreeView, flashBackground;
    public ImageView carImage, stepImage, resultIcon, correctIcon, wrongIcon, achievementIcon;
    public TextView scoreText, highScoreText, answerText, counterText, answerInput, stepText, flashView, endScoreText,
            highScoreLabel, endHighScoreText, countText, secondCountText, bonusText, achievementHeader, earnedXpText, levelUpText;
    public Button retryButton, menuButton, rewardButton, adSlot;
    public ProgressBar levelProgressBar;

    /** Indexed by car number; item 0 is unused. */
    public int[] speeds;
    public String[] carNames;
    /** The cars 1 to 400 shuffled; position questionCounter is the car to guess, the one before it the known car. */
    public ArrayList<Integer> carList;
    public int questionCounter, knownCar, guessCar;
    public int score, highScore, coins, xp;
    /** The best scores of the price, true/false, guess-the-car and power quizzes (achievement 8). */
    public int firstModeBest, secondModeBest, thirdModeBest, fourthModeBest;

    // What the round's animations show once they end.
    public String answer, scoreLabel, counterLabel, stepLabel;
    public int counterValue, carImageRes, stepImageRes, resultIconRes;

    // The end screen's counts. startMode 1: the run was continued from startValue points, whose coins
    // (baseOffset = startOffset coins won) were paid on the first end screen.
    public int endScore, startMode, startValue, targetValue, currentValue, baseOffset, startOffset, basePosition;
    public int animationEnded, counterRunning, stopState, fullSteps, stepCount, targetCount, counterDelay, tickDelay;
    public int currentCount, secondCount, pendingPhase, pendingState;
    public Handler handler, tickHandler;

    /** interstitialAd now and then after the end screen's count; interstitial pays for a continue. */
    public s5.a_2 interstitialAd, interstitial;
    public z5.c_2 rewardedAd;
    public int rewardEarned, rewardOffered, nextRewardOffer, bonusRunning, bonusPoints, bonusTickDelay, skipBonusAnimation;
    /** The XP bar runs from bannerValue to bannerExtra. */
    public int bannerValue, bannerExtra;

    public MediaPlayer mediaPlayer;
    public e3.t0_2 musicPlayer;
    public j9.p_2 firebaseUser;
    public final DatabaseWriter databaseWriter = new DatabaseWriter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speedhl);
        activityContext = appContext = getApplicationContext();
        firebaseUser = FirebaseAuth.getInstance().f;
        new LogoQuizSaveData().loadSettings(4);
        new LogoQuizSaveData().loadPremium(4, 2);
        new LogoQuizSaveData().loadRemoveAds(4, 2);
        gameLayout = findViewById(R.id.shl_game);
        scoreText = findViewById(R.id.shl_score);
        highScoreText = findViewById(R.id.shl_highscore);
        carImage = findViewById(R.id.shl_car_image);
        answerText = findViewById(R.id.shl_car_name);
        counterText = findViewById(R.id.shl_car_speed);
        nextLayout = findViewById(R.id.shl_cover);
        backLayout = findViewById(R.id.shl_moving_card);
        answerInput = findViewById(R.id.shl_moving_name);
        stepOneLayout = findViewById(R.id.shl_guess_card);
        stepImage = findViewById(R.id.shl_guess_image);
        stepText = findViewById(R.id.shl_guess_name);
        stepTwoLayout = findViewById(R.id.shl_buttons);
        stepThreeView = findViewById(R.id.shl_incoming_card);
        flashBackground = findViewById(R.id.shl_flash_background);
        flashView = findViewById(R.id.shl_flash);
        resultBackground = findViewById(R.id.shl_result);
        resultIcon = findViewById(R.id.shl_result_icon);
        correctIcon = findViewById(R.id.shl_correct);
        wrongIcon = findViewById(R.id.shl_wrong);
        endScreen = findViewById(R.id.endscreen);
        highScoreLabel = findViewById(R.id.shl_end_highscore_label);
        endScoreText = findViewById(R.id.shl_end_score);
        endHighScoreText = findViewById(R.id.shl_end_highscore);
        countText = findViewById(R.id.shl_end_coins_won);
        secondCountText = findViewById(R.id.shl_end_coins);
        bonusText = findViewById(R.id.shl_end_bonus);
        rewardButton = findViewById(R.id.shl_reward);
        retryButton = findViewById(R.id.shl_retry);
        menuButton = findViewById(R.id.shl_menu);
        loadingView = findViewById(R.id.shl_continue_panel);
        adSlot = findViewById(R.id.shl_continue_ad);
        overlayView = findViewById(R.id.shl_achievement);
        introView = findViewById(R.id.shl_achievement_intro);
        popupView = findViewById(R.id.shl_achievement_popup);
        achievementIcon = findViewById(R.id.shl_achievement_icon);
        achievementHeader = findViewById(R.id.shl_achievement_header);
        finalLayer = findViewById(R.id.shl_xp);
        bannerLayer = findViewById(R.id.shl_xp_bar);
        previousBannerLayer = findViewById(R.id.shl_levelup);
        earnedXpText = findViewById(R.id.shl_xp_earned);
        levelProgressBar = findViewById(R.id.shl_xp_progress);
        levelUpText = findViewById(R.id.shl_levelup_text);
        leaderboardLayout = findViewById(R.id.ly_leaderboard_f);

        speeds = getResources().getIntArray(R.array.speedhl_speeds);
        carNames = getResources().getStringArray(R.array.carname);
        scoreLabel = getString(R.string.score);
        counterLabel = getString(R.string.kmh);
        handler = new Handler();
        loadHighScores();
        loadCoins();
        xp = getSharedPreferences("MyXP", 0).getInt("xp", 0);
        loadRewardedAd();
        nextRewardOffer = RandomUtil.randomInt(2, 1);
        if (LogoQuizSaveData.interstitialAdDisabled != 1) {
            loadInterstitialAd();
        }
        if (LogoQuizSaveData.rewardedAdDisabled != 1) {
            loadContinueAd();
        }

        findViewById(R.id.shl_higher).setOnClickListener(v -> answer(true));
        findViewById(R.id.shl_lower).setOnClickListener(v -> answer(false));
        endScreen.setOnClickListener(v -> skipCounting());
        retryButton.setOnClickListener(v -> {
            if (!skipCounting()) retry();
        });
        findViewById(R.id.shl_continue).setOnClickListener(v -> {
            if (skipCounting()) return;
            playSound(R.raw.tap);
            // Premium continues without the offer, as in guessthecar.
            if (LogoQuizSaveData.rewardedAdDisabled == 1) {
                showAfterAd();
            } else {
                loadingView.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.shl_continue_coins).setOnClickListener(v -> {
            playSound(R.raw.tap);
            if (coins < 4) {
                Toast.makeText(this, getString(R.string.notenoughcoins), Toast.LENGTH_SHORT).show();
                return;
            }
            coins -= 4;
            saveCoins();
            loadingView.setVisibility(View.GONE);
            showAfterAd();
        });
        adSlot.setOnClickListener(v -> {
            playSound(R.raw.tap);
            if (interstitial != null) {
                interstitial.show(this);
            } else {
                loadContinueAd();
            }
        });
        rewardButton.setOnClickListener(v -> {
            playSound(R.raw.tap);
            bonusPoints = 50;
            rewardedAd.show(this, reward -> rewardEarned = 1);
        });
        menuButton.setOnClickListener(v -> {
            if (!skipCounting()) toMenu();
        });
        findViewById(R.id.shl_leaderboard).setOnClickListener(v -> showLeaderboard());
        Switch sound = findViewById(R.id.shl_switch_sound);
        Switch vibration = findViewById(R.id.shl_switch_vibration);
        Switch mode = findViewById(R.id.shl_switch_mode);
        sound.setChecked(LogoQuizSaveData.soundSetting == 1);
        vibration.setChecked(LogoQuizSaveData.vibrationSetting == 1);
        mode.setChecked(LogoQuizSaveData.soundEnabled == 0);
        sound.setOnCheckedChangeListener(new SoundToggleListener());
        vibration.setOnCheckedChangeListener(new VibrationToggleListener());
        mode.setOnCheckedChangeListener(new GameModeToggleListener());
        startQuestionRound(1);
    }

    /** Shuffles the cars and shows the pair at list positions n - 1 (known) and n (to guess). */
    public final void startQuestionRound(int n) {
        carList = new ArrayList<>();
        for (int i = 1; i <= 400; i++) {
            carList.add(i);
        }
        Collections.shuffle(carList);
        questionCounter = n;
        knownCar = carList.get(n - 1);
        guessCar = carList.get(n);
        answer = carNames[knownCar];
        answerText.setText(answer);
        counterText.setText(speeds[knownCar] + " " + counterLabel);
        carImage.setImageDrawable(getResources().getDrawable(carPicture(knownCar), getTheme()));
        stepText.setText(carNames[guessCar]);
        stepImage.setImageDrawable(getResources().getDrawable(carPicture(guessCar), getTheme()));
        stepTwoLayout.setVisibility(View.VISIBLE);
        resultBackground.setVisibility(View.INVISIBLE);
        resultIcon.setImageDrawable(null);
        scoreText.setText(scoreLabel + " " + score);
    }

    /**
     * After a right answer: the guessed car slides up to become the known one while the next car
     * slides in to be guessed. The listeners fill the cards once their animations end.
     */
    public final void nextQuestion() {
        resultBackground.setVisibility(View.INVISIBLE);
        resultIcon.setImageDrawable(null);
        questionCounter++;
        knownCar = guessCar;
        guessCar = carList.get(questionCounter);
        answer = carNames[knownCar];
        counterValue = speeds[knownCar];
        carImageRes = carPicture(knownCar);
        answerInput.setText(answer);
        nextLayout.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        animate(backLayout, R.anim.slideup, new SpeedAnimationEndListener(this));
        stepLabel = carNames[guessCar];
        stepImageRes = carPicture(guessCar);
        stepOneLayout.setVisibility(View.INVISIBLE);
        stepThreeView.setVisibility(View.VISIBLE);
        animate(stepThreeView, R.anim.slidefromleft, new SpeedAnimationStartListener(this));
    }

    /** The player says the car to guess is faster (higher) or slower than the known one. */
    public final void answer(boolean higher) {
        playSound(R.raw.tap);
        stepTwoLayout.setVisibility(View.INVISIBLE);
        boolean right = higher == speeds[guessCar] > speeds[knownCar];
        flashView.setText(speeds[guessCar] + " " + counterLabel);
        animate(flashView, R.anim.fade_in2, new SpeedVisibilityListener(this));
        resultIconRes = right ? R.drawable.green_circle_button : R.drawable.red_circle_button;
        animate(resultBackground, R.anim.fade_in, new SpeedAnimationListener(this));
        if (right) {
            animate(correctIcon, R.anim.upcorrectwrong, new CorrectAnswerAnimationListener(this));
            return;
        }
        // The end screen's counts start from what this run has already been paid for.
        if (startMode == 0) {
            currentCount = 0;
        }
        endScore = startMode == 1 ? startValue : 0;
        targetValue = score;
        currentValue = highScore;
        basePosition = secondCount = coins;
        countText.setText(String.valueOf(currentCount));
        secondCountText.setText(String.valueOf(coins));
        endHighScoreText.setText(String.valueOf(highScore));
        highScoreLabel.setText(getString(R.string.highscore));
        animate(wrongIcon, R.anim.upcorrectwrong, new WrongAnswerAnimationListener(this));
    }

    final void animate(View view, int anim, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        animation.setAnimationListener(listener);
        view.clearAnimation();
        view.startAnimation(animation);
    }

    final int carPicture(int car) {
        return getResources().getIdentifier("car" + car, "drawable", getPackageName());
    }

    /** Sets the skip flag of each count still running on the end screen; says whether one was. */
    public final boolean skipCounting() {
        if (animationEnded == 1) pendingPhase = 1;
        if (counterRunning == 1) stopState = 1;
        if (bonusRunning == 1) skipBonusAnimation = 1;
        return animationEnded == 1 || counterRunning == 1 || bonusRunning == 1;
    }

    /** A new run from score 0. */
    public final void retry() {
        playSound(R.raw.tap);
        endScreen.setVisibility(View.GONE);
        wrongIcon.setVisibility(View.GONE);
        rewardButton.setVisibility(View.GONE);
        score = 0;
        startMode = 0;
        startQuestionRound(1);
    }

    /** Continues the run after a continue is paid: the score stays and the next car comes. */
    public final void showAfterAd() {
        endScreen.setVisibility(View.GONE);
        wrongIcon.setVisibility(View.GONE);
        rewardButton.setVisibility(View.GONE);
        startMode = 1;
        startValue = score;
        baseOffset = startOffset = currentCount;
        if (interstitial == null && LogoQuizSaveData.rewardedAdDisabled != 1) {
            loadContinueAd();
        }
        if (questionCounter == 399) {
            startQuestionRound(1);
        } else {
            nextQuestion();
        }
    }

    /** The end screen's coin count has stopped: the coins shown are the balance. */
    public final void stopTimer() {
        animationEnded = 0;
        coins = secondCount;
        saveCoins();
    }

    /**
     * Gives the XP of the coins won. A run or a best of 100 or more unlocks achievement 7 the first
     * time; its banner then shows instead of the XP panel.
     */
    public final void saveScore(int xpGain, int runScore) {
        boolean master = (runScore >= 100 || highScore >= 100) && AchievementStore.achievementState7 == 0;
        if (xpGain > 0) {
            addXp(xpGain, !master);
        }
        if (master) {
            unlockAchievement(7);
        }
    }

    /** What follows the end screen's count when no interstitial shows: the rewarded bonus offer. */
    public final void startNextRound() {
        if (rewardedAd != null && nextRewardOffer == 1) {
            rewardOffered = 1;
            rewardButton.setVisibility(View.VISIBLE);
        }
    }

    /** The rewarded bonus has been counted into the coins. */
    public final void onBonusFinished() {
        coins = secondCount;
        saveCoins();
    }

    /** The end screen's score count passed the best: it is the new high score, saved at once. */
    public final void raiseHighScore(int value) {
        highScore = value;
        highScoreLabel.setText(getString(R.string.newhighscore));
        endHighScoreText.setText(String.valueOf(highScore));
        highScoreText.setText(getString(R.string.highscore) + " " + highScore);
        saveHighScore();
    }

    public final void loadHighScores() {
        highScore = PrefsReader.readInt(getSharedPreferences("Myhighscorespeed", 0), "highscoresspeed", "0");
        firstModeBest = PrefsReader.readInt(getSharedPreferences("Myhighscore", 0), "highscores", "0");
        secondModeBest = PrefsReader.readInt(getSharedPreferences("Myhighscoretf", 0), "highscorestf", "0");
        thirdModeBest = PrefsReader.readInt(getSharedPreferences("Myhighscoregtc", 0), "highscoresgtc", "0");
        fourthModeBest = PrefsReader.readInt(getSharedPreferences("Myhighscorepower", 0), "highscorepower", "0");
        highScoreText.setText(getString(R.string.highscore) + " " + highScore);
    }

    public final void saveHighScore() {
        PrefsHelper.writeInt(highScore, getSharedPreferences("Myhighscorespeed", 0).edit(), "highscoresspeed");
        if (firebaseUser != null) {
            databaseWriter.saveHighScore(highScore, "highscoreshl", firebaseUser.k2());
        }
    }

    public final void loadCoins() {
        coins = PrefsReader.readInt(getSharedPreferences("MyCoins", 0), "coins", "0");
        secondCount = coins;
        secondCountText.setText(String.valueOf(coins));
    }

    /** Stores the balance and shows it on the end screen. */
    public final void saveCoins() {
        secondCount = coins;
        secondCountText.setText(String.valueOf(coins));
        PrefsHelper.writeInt(coins, getSharedPreferences("MyCoins", 0).edit(), "coins");
        if (firebaseUser != null) {
            databaseWriter.saveCoins(coins, firebaseUser.k2());
        }
    }

    /**
     * Adds and stores XP and pays coins on a level-up (30 per level below 5, else 150). With show,
     * the XP panel shows the bar or, after a level-up, the level-up text first.
     */
    public final void addXp(int addition, boolean show) {
        bannerValue = xp;
        xp += addition;
        bannerExtra = xp;
        getSharedPreferences("MyXP", 0).edit().putInt("xp", xp).apply();
        if (firebaseUser != null) {
            databaseWriter.saveXp(xp, firebaseUser.k2());
        }
        int level = MainActivity.computeLevel(xp);
        boolean levelUp = level > MainActivity.computeLevel(bannerValue);
        int payout = level < 5 ? level * 30 : 150;
        if (levelUp) {
            coins += payout;
            saveCoins();
        }
        if (!show) {
            return;
        }
        earnedXpText.setText("+" + addition + " XP");
        finalLayer.setVisibility(View.VISIBLE);
        if (levelUp) {
            levelUpText.setText(getString(R.string.levelupt1) + " " + level + " " + getString(R.string.levelupt2) + " "
                    + payout + " " + getString(R.string.levelupt3));
            previousBannerLayer.setVisibility(View.VISIBLE);
            bannerLayer.setVisibility(View.GONE);
            new Handler().postDelayed(new ShowBannerRunnable(this), 5000L);
        } else {
            previousBannerLayer.setVisibility(View.GONE);
            bannerLayer.setVisibility(View.VISIBLE);
            showBanner(bannerValue, bannerExtra);
            new Handler().postDelayed(new HideAllRunnable(this), 3000L);
        }
    }

    /** Fills the level bar from one XP total to another within the level of the second. */
    public final void showBanner(int fromXp, int toXp) {
        int level = MainActivity.computeLevel(toXp);
        int levelStart = 0;
        for (int i = 0; i < level; i++) {
            levelStart += i * 100 + 100;
        }
        levelProgressBar.setMax(level * 100 + 100);
        ValueAnimator animator = ValueAnimator.ofInt(Math.max(fromXp - levelStart, 0), toXp - levelStart);
        animator.setDuration(1000L);
        animator.addUpdateListener(new ProgressAnimationListener4(levelProgressBar));
        animator.start();
    }

    /**
     * Achievements 7 (speed master, 100 XP), 8 (quiz expert, 100 XP) and 9 (car expert, 200 XP):
     * stored, synced for a signed-in user, and shown as a banner that the DelayedHideRunnables take
     * down again.
     */
    public final void unlockAchievement(int n) {
        int reward = 100;
        int icon = R.drawable.achvmnt_sml_master;
        int title = R.string.achievemnt_7;
        String key = "ach_sml";
        Runnable hide = new DelayedHideRunnable(this);
        if (n == 7) {
            AchievementStore.achievementState7 = 2;
        } else if (n == 8) {
            AchievementStore.achievementState8 = 2;
            icon = R.drawable.achvmnt_quiz_master;
            title = R.string.achievemnt_8;
            key = "ach_qe";
            hide = new DelayedHideRunnable2(this);
        } else if (n == 9) {
            AchievementStore.achievementState9 = 2;
            reward = 200;
            icon = R.drawable.achvmnt_carexpert;
            title = R.string.achievemnt_9;
            key = "ach_ce";
            hide = new DelayedHideRunnable3(this);
        } else {
            return;
        }
        new AchievementStore().saveAchievementStates(4);
        addXp(reward, false);
        if (firebaseUser != null) {
            databaseWriter.saveAchievement(2, key, firebaseUser.k2());
        }
        achievementIcon.setBackground(getResources().getDrawable(icon, getTheme()));
        achievementHeader.setText(getString(title));
        introView.setVisibility(View.VISIBLE);
        popupView.setVisibility(View.GONE);
        overlayView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(hide, 2000L);
    }

    /** The interstitial shown now and then after the end screen's count. */
    public final void loadInterstitialAd() {
        s5.a_2.load(this, getString(R.string.end_interstitial), new h5.f_2(new h5.f_2.a_2()), new s5.b_2() {
            @Override
            public void onAdFailedToLoad(h5.k_2 error) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(s5.a_2 ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdCallback(speedhl.this));
            }
        });
    }

    /** The interstitial that pays for a continue; its button shows only while one is loaded. */
    public final void loadContinueAd() {
        s5.a_2.load(this, getString(R.string.continue_interstitial), new h5.f_2(new h5.f_2.a_2()), new s5.b_2() {
            @Override
            public void onAdFailedToLoad(h5.k_2 error) {
                interstitial = null;
                adSlot.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(s5.a_2 ad) {
                interstitial = ad;
                ad.setFullScreenContentCallback(new AdCallbackListener(speedhl.this));
                adSlot.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void loadRewardedAd() {
        z5.c_2.load(this, getString(R.string.rewarded_ad), new h5.f_2(new h5.f_2.a_2()), new z5.d_2() {
            @Override
            public void onAdFailedToLoad(h5.k_2 error) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(z5.c_2 ad) {
                rewardedAd = ad;
                ad.setFullScreenContentCallback(new RewardAdCallback(speedhl.this));
            }
        });
    }

    /** Needs a signed-in user, as on the other screens. */
    public final void showLeaderboard() {
        playSound(R.raw.tap);
        if (firebaseUser == null) {
            Toast.makeText(this, getString(R.string.create_for_lb), Toast.LENGTH_LONG).show();
            return;
        }
        androidx.fragment.app.m_2 manager = t();
        androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
        transaction.d(R.id.fragmentleaderboard, new LeaderboardFragment(), "highscoreshl", 2);
        transaction.g();
        leaderboardLayout.setVisibility(View.VISIBLE);
    }

    final void toMenu() {
        playSound(R.raw.tap);
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    /** Closes the board or the continue offer, skips a running count, else goes back to the menu. */
    @Override
    public void onBackPressed() {
        if (leaderboardLayout.getVisibility() == View.VISIBLE) {
            leaderboardLayout.setVisibility(View.GONE);
        } else if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        } else if (!skipCounting()) {
            toMenu();
        }
    }

    /** The music stream's share of its maximum, as the other screens scale their sounds. */
    final float volume() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        return (float) audioManager.getStreamVolume(3) / audioManager.getStreamMaxVolume(3);
    }

    /** Plays one effect unless effects are off (soundEnabled 1); the previous effect is released. */
    public final void playSound(int sound) {
        if (LogoQuizSaveData.soundEnabled != 0) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, sound);
        float volume = volume() * LogoQuizSaveData.soundVolume;
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.start();
    }

    public final void pauseMusic() {
        if (musicPlayer != null) {
            musicPlayer.H(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (LogoQuizSaveData.musicOff == 0 && musicPlayer == null) {
            musicPlayer = new e3.w_2(this).a();
            musicPlayer.v(e3.s1_2.a("android.resource://" + getPackageName() + "/" + R.raw.music_two));
            musicPlayer.I();
            musicPlayer.K(volume() * LogoQuizSaveData.musicVolume);
            musicPlayer.E();
            musicPlayer.u();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (musicPlayer != null) {
            musicPlayer.H(true);
        }
    }

    @Override
    public void onPause() {
        pauseMusic();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.F();
            musicPlayer = null;
        }
    }
}
