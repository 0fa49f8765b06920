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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;

import app.quiz.AchievementStore;
import app.quiz.DatabaseWriter;
import app.quiz.DelayedPowerHlRunnable;
import app.quiz.FragmentHelper;
import app.quiz.HidePowerHlViewsRunnable;
import app.quiz.LogoQuizSaveData;
import app.quiz.PowerAdCallback;
import app.quiz.PowerHlResultListener;
import app.quiz.PowerHlRevealListener;
import app.quiz.PowerInterstitialCallback;
import app.quiz.PrefsHelper;
import app.quiz.ProgressBarAnimatorListener;
import app.quiz.RewardedAdCallback2;
import app.quiz.ShowViewsAnimationListener;
import app.quiz.VisibilityToggleListener;
import prefs.PrefsReader;
import ui.TextFormatter;
import util.RandomUtil;

/**
 * The power higher-or-lower quiz: the left car shows its power, the player says whether the right
 * car has more or less. A right answer moves the right car to the left and brings the next one; a
 * wrong one ends the run on the end screen, which counts the score, the coins won (2 a point, 5 a
 * point above the old best) and the XP. One continue per run, for 4 coins or an ad.
 */
public class powerhl extends f.b_2 {
    /** The application context, for AchievementStore (caller code 6). */
    public static Context activityContext;

    // The round: the left car (shown with its power) and the right one, whose power is the answer.
    public TextView scoreLabel, leftNameText, leftPowerText, rightNameText, rightPowerText;
    public ImageView leftCarImage, nextCarImage, feedbackIcon;
    public View nextCarPanel, feedbackOverlay, correctPanel, wrongPanel;
    public Button higherButton, lowerButton;
    /** Shuffled car numbers 1..400; round is the position of the car brought next. */
    public ArrayList<Integer> carList = new ArrayList<>();
    public int round, score;
    /** The car that moved to the left card: its power is what the right car is compared with. */
    public int rightPower, rightCarImageId;
    /** The car on the right card, to be guessed. */
    public String nextName;
    public int nextCarImageId, nextCarPower;
    /** The hint shown at the start: container, second and first step, and their in and out animations. */
    public View powerViewOne, powerViewTwo, powerViewThree;
    public Animation powerHl1, powerHl2;

    // The end screen and its counts: score up to the run's score (PowerTimerRunnable), coins won and
    // the coin balance (TimerTickTask or RoundTimerTask), a rewarded bonus (RewardedAdCallback2).
    public RelativeLayout endScreen, continueLayout, leaderboardLayout;
    public TextView highScoreLabel, scoreText, highScoreText, currentScoreText, totalText, bonusText;
    public View rewardButton, adOfferLayout, adButtonLayout;
    /** 1 once the run was continued; offsetCount is the score then and baseScore the coins won by then. */
    public int gameMode, offsetCount, baseScore;
    public int highScore, currentScore, totalScore, maxScore, scoreGain;
    /** Each count is 1 while running; its skip flag makes the next tick finish it at once. */
    public int roundFinished, phase, counting, skipCounting, bonusCounting, skipCount;
    public Handler timerView;
    public int scoreTickDelay, powerTickDelay, countDelay, displayedScore;
    /** Written by the end-screen counts; nothing reads them. */
    public int revealRunning, roundActive;
    /** The bonus of the extra-coins ad; rewardProgress is 1 while such an ad is loaded, randomReward 1 offers it. */
    public int bonusAmount, rewardEarned, rewardProgress, randomReward;

    // Ads: the continue interstitial, the one after the end screen's count, the extra-coins one.
    public s5.a_2 interstitialAd, interstitial;
    public z5.c_2 rewardedAd;

    // Achievement banner (outer modeButtonThree, panels modeButtonOne and modeButtonTwo) and XP.
    public View modeButtonOne, modeButtonTwo, modeButtonThree, xpLayout;
    public ImageView achievementIcon;
    public TextView achievementHeader, earnedXpText;
    public ProgressBar levelProgressBar;
    /** The other quizzes' best scores (price, true/false, guess the car, speed), for achievement 8. */
    public int flagOne, flagTwo, flagThree, flagFour;
    public int xp;

    public MediaPlayer mediaPlayer;
    public j9.p_2 currentUser;
    public final DatabaseWriter databaseWriter = new DatabaseWriter();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.powerhl);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        activityContext = getApplicationContext();
        currentUser = FirebaseAuth.getInstance().f;
        LogoQuizSaveData settings = new LogoQuizSaveData();
        settings.loadSettings(6);
        settings.loadPremium(6, 2);
        settings.loadRemoveAds(6, 2);
        scoreLabel = (TextView) findViewById(R.id.score_pwhl);
        leftCarImage = (ImageView) findViewById(R.id.leftcar_pwhl);
        leftNameText = (TextView) findViewById(R.id.leftname_pwhl);
        leftPowerText = (TextView) findViewById(R.id.leftpower_pwhl);
        nextCarPanel = findViewById(R.id.rightcard_pwhl);
        nextCarImage = (ImageView) findViewById(R.id.rightcar_pwhl);
        rightNameText = (TextView) findViewById(R.id.rightname_pwhl);
        rightPowerText = (TextView) findViewById(R.id.rightpower_pwhl);
        feedbackOverlay = findViewById(R.id.overlay_pwhl);
        feedbackIcon = (ImageView) findViewById(R.id.result_pwhl);
        higherButton = (Button) findViewById(R.id.higher_pwhl);
        lowerButton = (Button) findViewById(R.id.lower_pwhl);
        correctPanel = findViewById(R.id.correct_pwhl);
        wrongPanel = findViewById(R.id.wrong_pwhl);
        powerViewOne = findViewById(R.id.hint_pwhl);
        powerViewTwo = findViewById(R.id.hint2_pwhl);
        powerViewThree = findViewById(R.id.hint1_pwhl);
        endScreen = (RelativeLayout) findViewById(R.id.endscreen);
        highScoreLabel = (TextView) findViewById(R.id.endtitle_pwhl);
        scoreText = (TextView) findViewById(R.id.endscore_pwhl);
        highScoreText = (TextView) findViewById(R.id.endhighscore_pwhl);
        currentScoreText = (TextView) findViewById(R.id.endcoinsearned_pwhl);
        totalText = (TextView) findViewById(R.id.endcoins_pwhl);
        bonusText = (TextView) findViewById(R.id.bonus_pwhl);
        rewardButton = findViewById(R.id.extracoins_pwhl);
        continueLayout = (RelativeLayout) findViewById(R.id.ly_continue_pwhl);
        adOfferLayout = findViewById(R.id.continuecoins_pwhl);
        adButtonLayout = findViewById(R.id.continuewatchad_pwhl);
        leaderboardLayout = (RelativeLayout) findViewById(R.id.ly_leaderboard_f);
        modeButtonThree = findViewById(R.id.ly_achievement_pwhl);
        modeButtonOne = findViewById(R.id.ly_achievement1_pwhl);
        modeButtonTwo = findViewById(R.id.ly_achievement2_pwhl);
        achievementIcon = (ImageView) findViewById(R.id.achievement_icon_pwhl);
        achievementHeader = (TextView) findViewById(R.id.achievement_header_pwhl);
        xpLayout = findViewById(R.id.ly_xp_pwhl);
        earnedXpText = (TextView) findViewById(R.id.earnedxp_pwhl);
        levelProgressBar = (ProgressBar) findViewById(R.id.progress_pwhl);

        higherButton.setOnClickListener(v -> answer(true));
        lowerButton.setOnClickListener(v -> answer(false));
        powerViewOne.setOnClickListener(v -> new HidePowerHlViewsRunnable(this).run());
        // While the end screen counts, its buttons and back only finish the counts.
        findViewById(R.id.keepgoing_pwhl).setOnClickListener(v -> {
            if (skipCounts()) return;
            playSound(R.raw.tap);
            if (gameMode == 1) {
                newGame();
            } else if (LogoQuizSaveData.rewardedAdDisabled == 1) {
                continueGame();
            } else {
                continueLayout.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.retry_pwhl).setOnClickListener(v -> {
            if (skipCounts()) return;
            playSound(R.raw.tap);
            newGame();
        });
        findViewById(R.id.leaderboard_pwhl).setOnClickListener(v -> openLeaderboard());
        // A continue costs 4 coins, or watching the continue ad (PowerAdCallback continues when it shows).
        adOfferLayout.setOnClickListener(v -> {
            if (totalScore < 4) {
                Toast.makeText(this, getString(R.string.notenoughcoins), Toast.LENGTH_SHORT).show();
                return;
            }
            totalScore -= 4;
            totalText.setText(String.valueOf(totalScore));
            resetRound();
            continueGame();
        });
        adButtonLayout.setOnClickListener(v -> {
            if (interstitialAd != null) interstitialAd.show(this);
            else onInterstitialShown();
        });
        findViewById(R.id.closecontinue_pwhl).setOnClickListener(v -> continueLayout.setVisibility(View.GONE));
        rewardButton.setOnClickListener(v -> {
            if (rewardedAd != null) rewardedAd.show(this, reward -> rewardEarned = 1);
            else Toast.makeText(this, getString(R.string.no_ad_avl), Toast.LENGTH_SHORT).show();
        });
        Switch first = (Switch) findViewById(R.id.switch_one_pwhl);
        Switch second = (Switch) findViewById(R.id.switch_two_pwhl);
        Switch sound = (Switch) findViewById(R.id.switch_sound_pwhl);
        first.setChecked(LogoQuizSaveData.musicEnabled == 1);
        second.setChecked(LogoQuizSaveData.effectsEnabled == 1);
        sound.setChecked(LogoQuizSaveData.soundEnabled == 0);
        first.setOnCheckedChangeListener(new FlagToggleListener());
        second.setOnCheckedChangeListener(new SecondFlagToggleListener());
        sound.setOnCheckedChangeListener(new ModeToggleListener());

        SharedPreferences coins = getSharedPreferences("MyCoins", 0);
        totalScore = PrefsReader.readInt(coins, "coins", "0");
        xp = getSharedPreferences("MyXP", 0).getInt("xp", 0);
        highScore = PrefsReader.readInt(getSharedPreferences("Myhighscorepower", 0), "highscorepower", "0");
        flagOne = PrefsReader.readInt(getSharedPreferences("Myhighscore", 0), "highscores", "0");
        flagTwo = PrefsReader.readInt(getSharedPreferences("Myhighscoretf", 0), "highscorestf", "0");
        flagThree = PrefsReader.readInt(getSharedPreferences("Myhighscoregtc", 0), "highscoresgtc", "0");
        flagFour = PrefsReader.readInt(getSharedPreferences("Myhighscorespeed", 0), "highscoresspeed", "0");
        for (int car = 1; car <= 400; car++) carList.add(car);
        onRewardedAdClosed();
        if (LogoQuizSaveData.rewardedAdDisabled != 1) onInterstitialShown();
        if (LogoQuizSaveData.interstitialAdDisabled != 1) loadAd();
        newGame();
        powerHl1 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        powerHl2 = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        new Handler().postDelayed(new DelayedPowerHlRunnable(this), 1500L);
    }

    /** Plays a sound unless the settings turned sounds off; one player at a time. */
    public final void playSound(int sound) {
        if (LogoQuizSaveData.soundEnabled != 0) return;
        if (mediaPlayer != null) mediaPlayer.release();
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        float volume = LogoQuizSaveData.soundVolume * audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mediaPlayer = MediaPlayer.create(this, sound);
        if (mediaPlayer == null) return;
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.start();
    }

    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** A fresh run: score 0, cars shuffled, the first on the left and the second shown on the right. */
    public final void newGame() {
        score = 0;
        gameMode = 0;
        offsetCount = 0;
        baseScore = 0;
        currentScore = 0;
        TextFormatter.show(0, new StringBuilder().append(getString(R.string.score)).append(" "), scoreLabel);
        resetEndScreen();
        Collections.shuffle(carList);
        int first = carList.get(0);
        leftNameText.setText(getResources().getStringArray(R.array.carname)[first]);
        rightPower = getResources().getIntArray(R.array.carpower)[first];
        leftPowerText.setText(rightPower + " " + getString(R.string.hp));
        leftCarImage.setImageDrawable(getResources().getDrawable(carImage(first)));
        loadNextCar(carList.get(1));
        round = 2;
        rightPowerText.setVisibility(View.INVISIBLE);
        higherButton.setVisibility(View.VISIBLE);
        lowerButton.setVisibility(View.VISIBLE);
        higherButton.setClickable(true);
        lowerButton.setClickable(true);
        Animation show = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        show.setAnimationListener(new ShowViewsAnimationListener(this));
        nextCarPanel.startAnimation(show);
    }

    /** Hides the end screen and what lies on it and shows the values its counts start from. */
    private void resetEndScreen() {
        endScreen.setVisibility(View.GONE);
        continueLayout.setVisibility(View.GONE);
        wrongPanel.setVisibility(View.GONE);
        rewardButton.setVisibility(View.GONE);
        highScoreLabel.setText(getString(R.string.scorebig));
        highScoreLabel.setTextColor(getResources().getColor(R.color.white));
        scoreText.setText(String.valueOf(score));
        highScoreText.setText(String.valueOf(highScore));
        totalText.setText(String.valueOf(totalScore));
    }

    private int carImage(int car) {
        return getResources().getIdentifier("car" + car, "drawable", getPackageName());
    }

    private void loadNextCar(int car) {
        nextName = getResources().getStringArray(R.array.carname)[car];
        nextCarImageId = carImage(car);
        nextCarPower = getResources().getIntArray(R.array.carpower)[car];
    }

    /** Shuffles the cars again and brings the one at position first (after the last of the list). */
    public final void startRound(int first) {
        Collections.shuffle(carList);
        round = first;
        nextQuestion();
    }

    /** The guessed car moves to the left card, then the next one appears on the right. */
    public final void nextQuestion() {
        rightPower = nextCarPower;
        rightCarImageId = nextCarImageId;
        loadNextCar(carList.get(round));
        round++;
        higherButton.setClickable(true);
        lowerButton.setClickable(true);
        Animation move = AnimationUtils.loadAnimation(this, R.anim.slidefromleft);
        move.setAnimationListener(new PowerHlResultListener(this));
        leftCarImage.startAnimation(move);
        Animation reveal = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // The right card takes the next car only after the left one took the guessed car's name.
        reveal.setStartOffset(move.getDuration());
        reveal.setAnimationListener(new PowerHlRevealListener(this));
        nextCarImage.startAnimation(reveal);
    }

    /** Shows the right car's power; higher is right when it is at least the left one's. */
    public final void answer(boolean higher) {
        higherButton.setClickable(false);
        lowerButton.setClickable(false);
        higherButton.setVisibility(View.INVISIBLE);
        lowerButton.setVisibility(View.INVISIBLE);
        rightPowerText.setText(nextCarPower + " " + getString(R.string.hp));
        rightPowerText.setVisibility(View.VISIBLE);
        Animation reveal = AnimationUtils.loadAnimation(this, R.anim.upcorrectwrong);
        reveal.setAnimationListener(new VisibilityToggleListener(this));
        rightPowerText.startAnimation(reveal);
        boolean right = higher ? nextCarPower >= rightPower : nextCarPower <= rightPower;
        Animation result = AnimationUtils.loadAnimation(this, R.anim.scalebig3);
        result.setAnimationListener(right ? new CorrectAnimationListener(this) : new WrongAnimationListener(this));
        (right ? correctPanel : wrongPanel).startAnimation(result);
    }

    /** Gives up the one continue of a run: the run goes on from its score with the next car. */
    public final void continueGame() {
        gameMode = 1;
        offsetCount = score;
        baseScore = currentScore;
        resetEndScreen();
        nextQuestion();
    }

    /** On the end screen: finishes the running counts at once; says whether any was running. */
    private boolean skipCounts() {
        if (roundFinished == 1) phase = 1;
        if (counting == 1) skipCounting = 1;
        if (bonusCounting == 1) skipCount = 1;
        return roundFinished == 1 || counting == 1 || bonusCounting == 1;
    }

    /** The coins are counted (or spent): the balance is stored, and for a signed-in player online. */
    public final void resetRound() {
        SharedPreferences.Editor editor = getSharedPreferences("MyCoins", 0).edit();
        editor.clear();
        PrefsHelper.writeInt(totalScore, editor, "coins");
        if (currentUser != null) databaseWriter.saveCoins(totalScore, currentUser.k2());
    }

    /** XP for the coins won; a run or best of 100 or more earns achievement 6 once. */
    public final void saveResult(int gained, int runScore) {
        boolean master = (runScore >= 100 || highScore >= 100) && AchievementStore.achievementState6 == 0;
        if (gained > 0) addXp(gained, !master);
        if (master) unlockAchievement(6);
    }

    /** Stores the XP; a new level pays 30 coins a level, 150 from level 5. show brings the XP panel. */
    public final void addXp(int amount, boolean show) {
        int levelBefore = MainActivity.computeLevel(xp);
        xp += amount;
        getSharedPreferences("MyXP", 0).edit().clear().putInt("xp", xp).apply();
        if (currentUser != null) databaseWriter.saveXp(xp, currentUser.k2());
        int levelNow = MainActivity.computeLevel(xp);
        if (levelNow > levelBefore) {
            totalScore += levelNow < 5 ? levelNow * 30 : 150;
            totalText.setText(String.valueOf(totalScore));
            resetRound();
        }
        if (!show) return;
        earnedXpText.setText("+" + amount + " XP");
        int levelStart = 0;
        for (int i = 0; i < levelNow; i++) levelStart += i * 100 + 100;
        levelProgressBar.setMax(levelNow * 100 + 100);
        ValueAnimator animator = ValueAnimator.ofInt(0, xp - levelStart);
        animator.setDuration(1000);
        animator.addUpdateListener(new ProgressBarAnimatorListener(levelProgressBar));
        animator.start();
        xpLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> xpLayout.setVisibility(View.GONE), 3000L);
    }

    /** Achievements 6 (power), 8 (quiz expert) and 9 (car expert): stored, rewarded and shown on the banner. */
    public final void unlockAchievement(int achievement) {
        String key;
        int header, icon;
        Runnable hide;
        if (achievement == 6) {
            AchievementStore.achievementState6 = 2;
            key = "ach_pwml";
            header = R.string.achievemnt_6;
            icon = R.drawable.achvmnt_pwml_master;
            hide = new HideTimerTask(this);
        } else if (achievement == 8) {
            AchievementStore.achievementState8 = 2;
            key = "ach_qe";
            header = R.string.achievemnt_8;
            icon = R.drawable.achvmnt_quiz_master;
            hide = new HideFeedbackTask(this);
        } else if (achievement == 9) {
            AchievementStore.achievementState9 = 2;
            key = "ach_ce";
            header = R.string.achievemnt_9;
            icon = R.drawable.achvmnt_carexpert;
            hide = new HideResultTask(this);
        } else {
            return;
        }
        new AchievementStore().saveAchievementStates(6);
        addXp(achievement == 9 ? 200 : 100, false);
        if (currentUser != null) databaseWriter.saveAchievement(2, key, currentUser.k2());
        achievementIcon.setBackgroundResource(icon);
        achievementHeader.setText(getString(header));
        modeButtonOne.setVisibility(View.VISIBLE);
        modeButtonTwo.setVisibility(View.GONE);
        modeButtonThree.setVisibility(View.VISIBLE);
        new Handler().postDelayed(hide, 2000L);
    }

    /** The hint's second step comes in while the first goes. */
    public final void showPowerHighlight(Animation in, Animation out) {
        powerViewTwo.startAnimation(in);
        powerViewThree.startAnimation(out);
    }

    /** After the end screen's coin count: the extra-coins ad is offered now and then. */
    public final void nextRound() {
        if (rewardProgress == 1 && randomReward == 1 && bonusAmount > 0) rewardButton.setVisibility(View.VISIBLE);
    }

    /** The high score passed while counting: stored, and for a signed-in player under highscorepwhl. */
    public final void updateHighScore(int unused) {
        SharedPreferences.Editor editor = getSharedPreferences("Myhighscorepower", 0).edit();
        editor.clear();
        PrefsHelper.writeInt(highScore, editor, "highscorepower");
        if (currentUser != null) databaseWriter.saveHighScore(highScore, "highscorepwhl", currentUser.k2());
    }

    public final void onNewHighScore() {
        playSound(R.raw.firework);
    }

    /** Loads the ad shown after the end screen's count. */
    public final void loadAd() {
        s5.a_2.load(this, getString(R.string.end_interstitial), new h5.f_2(new h5.f_2.a_2()), new s5.b_2() {
            @Override
            public void onAdFailedToLoad(h5.k_2 error) {
                interstitial = null;
            }

            @Override
            public void onAdLoaded(s5.a_2 ad) {
                interstitial = ad;
                ad.setFullScreenContentCallback(new PowerInterstitialCallback(powerhl.this));
            }
        });
    }

    /** Loads the continue ad: at the start and again once one was shown. Without one, coins only. */
    public final void onInterstitialShown() {
        s5.a_2.load(this, getString(R.string.continue_interstitial), new h5.f_2(new h5.f_2.a_2()), new s5.b_2() {
            @Override
            public void onAdFailedToLoad(h5.k_2 error) {
                interstitialAd = null;
                adButtonLayout.setVisibility(View.GONE);
                adOfferLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(s5.a_2 ad) {
                interstitialAd = ad;
                adButtonLayout.setVisibility(View.VISIBLE);
                adOfferLayout.setVisibility(View.VISIBLE);
                ad.setFullScreenContentCallback(new PowerAdCallback(powerhl.this));
            }
        });
    }

    /** Loads the extra-coins ad: at the start and again after each one closed. */
    public final void onRewardedAdClosed() {
        z5.c_2.load(this, getString(R.string.rewarded_ad), new h5.f_2(new h5.f_2.a_2()), new z5.d_2() {
            @Override
            public void onAdFailedToLoad(h5.k_2 error) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(z5.c_2 ad) {
                rewardedAd = ad;
                rewardProgress = 1;
                randomReward = RandomUtil.randomInt(2, 1);
                ad.setFullScreenContentCallback(new RewardedAdCallback2(powerhl.this));
            }
        });
    }

    /** The board of this quiz, for a signed-in player who does not play offline. */
    public final void openLeaderboard() {
        if (currentUser == null) {
            Toast.makeText(this, getString(R.string.create_for_lb), Toast.LENGTH_LONG).show();
        } else if (getSharedPreferences("prefplayoffline", 0).getBoolean("PLAYINGOFFLINE", false)) {
            Toast.makeText(this, getString(R.string.offline_toast), Toast.LENGTH_LONG).show();
        } else {
            androidx.fragment.app.m_2 manager = t();
            androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
            transaction.d(R.id.fragmentleaderboard, new LeaderboardFragment(), "highscorepwhl", 2);
            transaction.g();
            leaderboardLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Closes the board or the continue offer; otherwise, once the counts are done, back to the menu. */
    @Override
    public final void onBackPressed() {
        if (leaderboardLayout.getVisibility() == View.VISIBLE) {
            leaderboardLayout.setVisibility(View.GONE);
        } else if (continueLayout.getVisibility() == View.VISIBLE) {
            continueLayout.setVisibility(View.GONE);
        } else if (!skipCounts()) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
    }
}
