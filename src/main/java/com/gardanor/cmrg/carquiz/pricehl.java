package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;

import app.quiz.AchievementStore;
import app.quiz.DatabaseWriter;
import app.quiz.FragmentHelper;
import app.quiz.HideViewsRunnable;
import app.quiz.LogoQuizSaveData;
import app.quiz.PriceAdCallback;
import app.quiz.PriceAdCallbackWithViews;
import app.quiz.PriceAnimationEndListener;
import app.quiz.PriceAnimationVisibilityListener;
import app.quiz.PriceHintHideRunnable;
import app.quiz.PriceHintShowRunnable;
import app.quiz.PriceRevealAnimationListener;
import app.quiz.PrefsHelper;
import app.quiz.RewardedAdCallback;
import prefs.PrefsReader;
import ui.ViewUtils;

/**
 * Price higher or lower: the left car's price is shown, and the player says whether the right
 * car's is higher or lower. A right answer scores and moves the right car to the left; a wrong one
 * ends the run on the end screen, which counts the coins won (2 per point, 5 per point above the
 * old best), the score and the high score, then pays XP. A run can go on for 4 coins or an ad.
 * Car n's price is pricehl_prices[n], its picture the drawable carN, its name carname[n].
 */
public class pricehl extends f.b_2 {
    public static Context activityContext;

    // The cards. The revealed car's values (price, type, picture, label) are what the reveal shows
    // and what the left card takes once the cards have moved on.
    public View oldPriceLayer, newPriceLayer, priceLayer, cardLayer, nextView, gameLayout;
    public ImageView priceImage, priceImageAlt, carImage;
    public TextView priceText, priceTypeText, priceTextAlt, priceTypeTextAlt, labelText, oldNameText, newNameText, scoreLabel;
    public Button buttonLeft, buttonRight;
    public String priceValue, currencyText, currencySuffix;
    /** 0 original retail price, 1 market value: pricehl_prices holds retail prices only. */
    public int priceType, priceImageRes;
    public int[] prices;
    public String[] names;
    /** The 400 cars shuffled; round r shows carList[r - 1] on the left and carList[r] on the right. */
    public ArrayList<Integer> carList;
    public int round, leftCar, rightCar;
    public View correctPanel, wrongPanel, hintContainer, hintFirst, hintSecond, animLayer1, animLayer2;
    public Animation animationIn, animationOut;
    /** The achievement banner: modeButtonOne holds modeButtonTwo (icon and title), then modeButtonThree (the reward). */
    public View modeButtonOne, modeButtonTwo;
    public TextView modeButtonThree, achievementHeader;
    public ImageView achievementIcon;
    /** The popup: rootView holds progressPanel (the XP won) or unlockPanel (a quiz unlocked). */
    public View rootView, unlockPanel;
    public TextView progressPanel, unlockMessage;
    public RelativeLayout endScreen, leaderboardLayout;
    public View adOfferLayout, watchAdButton;
    public TextView scoreText, highScoreLabel, highScoreText, countText, totalText, bonusText;
    /** The other quizzes' best scores (truefalse, guessthecar, powerhl, speedhl) for achievement 8. */
    public int flagOne, flagTwo, flagThree, flagFour;
    public int score, highScore, xp;
    /** mode 1 after a continue: the next end screen counts only the points above freeCount. */
    public int mode, freeCount;
    // The end screen's count: coins won (displayedCount, countText) into the coins (totalCount,
    // totalText), the score (displayedScore) and the high score. The *State fields are 1 while
    // a count runs; counterMode and scoreTickMode 1 would skip to the end.
    public Handler animHandler;
    public int displayedCount, totalCount, displayedScore, countingState, scoreAnimationState, scoreSkipState,
            counterMode, scoreTickMode, stepDelay, nextDelay, segmentTime, endTime, totalDuration, baseValue, startOffset;
    public int bonusPoints, bonusTickDelay, bonusAnimating, skipBonus, rewardEarned, adOffered, rewardType;
    /** interstitialAd follows the end screen's count; replayAd continues a run; rewardedAd pays bonus coins. */
    public s5.a_2 interstitialAd, replayAd;
    public z5.c_2 rewardedAd;
    public j9.p_2 authUser;
    public final DatabaseWriter databaseWriter = new DatabaseWriter();
    public MediaPlayer mediaPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pricehl);
        activityContext = getApplicationContext();
        authUser = FirebaseAuth.getInstance().f;
        prices = getResources().getIntArray(R.array.pricehl_prices);
        names = getResources().getStringArray(R.array.carname);
        scoreLabel = (TextView) findViewById(R.id.ph_score);
        gameLayout = findViewById(R.id.ph_game);
        oldPriceLayer = findViewById(R.id.ph_old);
        priceImage = (ImageView) findViewById(R.id.ph_old_image);
        oldNameText = (TextView) findViewById(R.id.ph_old_name);
        priceText = (TextView) findViewById(R.id.ph_old_price);
        priceTypeText = (TextView) findViewById(R.id.ph_old_type);
        newPriceLayer = findViewById(R.id.ph_new);
        carImage = (ImageView) findViewById(R.id.ph_new_image);
        newNameText = (TextView) findViewById(R.id.ph_new_name);
        cardLayer = findViewById(R.id.ph_reveal);
        priceImageAlt = (ImageView) findViewById(R.id.ph_reveal_image);
        labelText = (TextView) findViewById(R.id.ph_reveal_label);
        priceTextAlt = (TextView) findViewById(R.id.ph_reveal_price);
        priceTypeTextAlt = (TextView) findViewById(R.id.ph_reveal_type);
        priceLayer = findViewById(R.id.ph_shift);
        nextView = findViewById(R.id.ph_buttons);
        buttonLeft = (Button) findViewById(R.id.ph_higher);
        buttonRight = (Button) findViewById(R.id.ph_lower);
        correctPanel = findViewById(R.id.ph_correct);
        wrongPanel = findViewById(R.id.ph_wrong);
        hintContainer = findViewById(R.id.ph_hint);
        hintFirst = findViewById(R.id.ph_hint1);
        hintSecond = findViewById(R.id.ph_hint2);
        animLayer1 = findViewById(R.id.ph_hint_up);
        animLayer2 = findViewById(R.id.ph_hint_down);
        animationIn = AnimationUtils.loadAnimation(this, R.anim.slideup);
        animationOut = AnimationUtils.loadAnimation(this, R.anim.slidedown);
        modeButtonOne = findViewById(R.id.ph_ach);
        modeButtonTwo = findViewById(R.id.ph_ach1);
        modeButtonThree = (TextView) findViewById(R.id.ph_ach2);
        achievementIcon = (ImageView) findViewById(R.id.ph_ach_icon);
        achievementHeader = (TextView) findViewById(R.id.ph_ach_header);
        rootView = findViewById(R.id.ph_popup);
        progressPanel = (TextView) findViewById(R.id.ph_xp);
        unlockPanel = findViewById(R.id.ph_unlock);
        unlockMessage = (TextView) findViewById(R.id.ph_unlock_text);
        endScreen = (RelativeLayout) findViewById(R.id.endscreen);
        scoreText = (TextView) findViewById(R.id.ph_end_score);
        highScoreLabel = (TextView) findViewById(R.id.ph_end_best_label);
        highScoreText = (TextView) findViewById(R.id.ph_end_best);
        countText = (TextView) findViewById(R.id.ph_end_won);
        totalText = (TextView) findViewById(R.id.ph_end_coins);
        bonusText = (TextView) findViewById(R.id.ph_end_bonus);
        watchAdButton = findViewById(R.id.ph_end_bonus_ad);
        adOfferLayout = findViewById(R.id.ph_offer);
        leaderboardLayout = (RelativeLayout) findViewById(R.id.ly_leaderboard_f);

        highScore = PrefsReader.readInt(getSharedPreferences("Myhighscore", 0), "highscores", "0");
        flagOne = PrefsReader.readInt(getSharedPreferences("Myhighscoretf", 0), "highscorestf", "0");
        flagTwo = PrefsReader.readInt(getSharedPreferences("Myhighscoregtc", 0), "highscoresgtc", "0");
        flagThree = PrefsReader.readInt(getSharedPreferences("Myhighscorepower", 0), "highscorepower", "0");
        flagFour = PrefsReader.readInt(getSharedPreferences("Myhighscorespeed", 0), "highscoresspeed", "0");
        totalCount = PrefsReader.readInt(getSharedPreferences("MyCoins", 0), "coins", "0");
        xp = getSharedPreferences("MyXP", 0).getInt("xp", 0);
        totalText.setText(String.valueOf(totalCount));

        buttonLeft.setOnClickListener(v -> answer(true));
        buttonRight.setOnClickListener(v -> answer(false));
        // Premium players continue without the offer, as in the other quizzes.
        findViewById(R.id.ph_end_continue).setOnClickListener(v -> {
            if (!busy()) {
                playSound(R.raw.tap);
                if (LogoQuizSaveData.rewardedAdDisabled == 1) {
                    continueRun();
                } else {
                    adOfferLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.ph_offer_coins).setOnClickListener(v -> {
            playSound(R.raw.tap);
            if (totalCount < 4) {
                Toast.makeText(this, getString(R.string.notenoughcoins), Toast.LENGTH_SHORT).show();
                return;
            }
            totalCount -= 4;
            totalText.setText(String.valueOf(totalCount));
            continueRun();
        });
        findViewById(R.id.ph_offer_ad).setOnClickListener(v -> {
            playSound(R.raw.tap);
            if (replayAd != null) {
                replayAd.show(this);
            } else {
                loadContinueAd();
                Toast.makeText(this, getString(R.string.no_ad_avl), Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.ph_offer_close).setOnClickListener(v -> adOfferLayout.setVisibility(View.GONE));
        findViewById(R.id.ph_end_retry).setOnClickListener(v -> {
            if (!busy()) {
                playSound(R.raw.tap);
                newGame();
            }
        });
        findViewById(R.id.ph_end_lb).setOnClickListener(v -> showLeaderboard());
        findViewById(R.id.ph_end_menu).setOnClickListener(v -> {
            if (!busy()) {
                toMenu();
            }
        });
        // The reward is only noted here; RewardedAdCallback counts the bonus in once the ad is closed.
        watchAdButton.setOnClickListener(v -> {
            if (rewardedAd != null) {
                rewardedAd.show(this, reward -> rewardEarned = 1);
            }
        });
        Switch first = (Switch) findViewById(R.id.ph_switch_one);
        Switch second = (Switch) findViewById(R.id.ph_switch_two);
        Switch sound = (Switch) findViewById(R.id.ph_switch_sound);
        first.setChecked(LogoQuizSaveData.musicEnabled == 1);
        second.setChecked(LogoQuizSaveData.effectsEnabled == 1);
        sound.setChecked(LogoQuizSaveData.soundEnabled == 0);
        first.setOnCheckedChangeListener(new PriceFlagToggleListener());
        second.setOnCheckedChangeListener(new PriceSecondFlagToggleListener());
        sound.setOnCheckedChangeListener(new PriceModeToggleListener());

        loadInterstitialAd();
        loadContinueAd();
        loadRewardedAd();
        newGame();
    }

    @Override
    public final void onPause() {
        super.onPause();
        new LogoQuizSaveData().saveSettings(2);
    }

    /** Carries the run on from its score: the next end screen counts only the points won after it. */
    void continueRun() {
        finishCounting();
        resetGame();
        startGame();
    }

    /** Back closes the leaderboard or the continue offer, else returns to the menu once no count runs. */
    @Override
    public final void onBackPressed() {
        if (leaderboardLayout.getVisibility() == View.VISIBLE) {
            leaderboardLayout.setVisibility(View.GONE);
        } else if (adOfferLayout.getVisibility() == View.VISIBLE) {
            adOfferLayout.setVisibility(View.GONE);
        } else if (!busy()) {
            toMenu();
        }
    }

    public final void toMenu() {
        playSound(R.raw.tap);
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    /** True while the end screen still counts coins, score or bonus. */
    public final boolean busy() {
        return countingState == 1 || scoreAnimationState == 1 || bonusAnimating == 1;
    }

    /** A run from score 0. */
    public final void newGame() {
        score = 0;
        resetGame();
        mode = 0;
        scoreLabel.setText(getString(R.string.score) + " 0");
        scoreText.setText("0");
        highScoreLabel.setText(getString(R.string.highscore));
        highScoreLabel.setTextColor(0xFF000000);
        highScoreText.setText(String.valueOf(highScore));
        startGame();
    }

    /**
     * Takes away the last answer and the end screen and carries the run on from its score: the
     * next end screen counts only the points above freeCount.
     */
    public final void resetGame() {
        mode = 1;
        freeCount = score;
        wrongPanel.setVisibility(View.INVISIBLE);
        watchAdButton.setVisibility(View.GONE);
        adOfferLayout.setVisibility(View.GONE);
        endScreen.setVisibility(View.GONE);
    }

    /** Shows the hint and deals a fresh pair of cars. */
    public final void startGame() {
        hintContainer.setVisibility(View.VISIBLE);
        hintFirst.setVisibility(View.VISIBLE);
        hintSecond.setVisibility(View.GONE);
        new Handler().postDelayed(new PriceHintShowRunnable(this), 1500L);
        startRound(1);
    }

    /** Shuffles the cars and deals the pair of round first. */
    public final void startRound(int first) {
        carList = new ArrayList<>();
        for (int car = 1; car <= 400; car++) {
            carList.add(car);
        }
        Collections.shuffle(carList);
        round = first;
        reveal(carList.get(first - 1));
        deal(carList.get(first - 1));
    }

    /** The right car, revealed at the answer, moves to the left and the next car comes in. */
    public final void nextQuestion() {
        round++;
        deal(rightCar);
    }

    /** The left card takes the revealed car once the cards have moved; the right card shows the next car. */
    public final void deal(int left) {
        leftCar = left;
        oldNameText.setText(names[left]);
        oldPriceLayer.setVisibility(View.INVISIBLE);
        newPriceLayer.setVisibility(View.INVISIBLE);
        priceLayer.setVisibility(View.VISIBLE);
        Animation move = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        move.setAnimationListener(new PriceAnimationEndListener(this));
        priceLayer.startAnimation(move);
        rightCar = carList.get(round);
        newNameText.setText(names[rightCar]);
        carImage.setImageResource(carPicture(rightCar));
        cardLayer.setVisibility(View.INVISIBLE);
        priceImageAlt.setVisibility(View.INVISIBLE);
        nextView.setVisibility(View.VISIBLE);
        buttonLeft.setClickable(true);
        buttonRight.setClickable(true);
    }

    public final int carPicture(int car) {
        return getResources().getIdentifier("car" + car, "drawable", getPackageName());
    }

    /** The values the reveal and then the left card show for car: price, picture, and a label of name and price. */
    public final void reveal(int car) {
        priceValue = String.valueOf(prices[car]);
        priceImageRes = carPicture(car);
        currencyText = names[car];
        currencySuffix = priceValue;
    }

    /** Reveals the right car's price and plays the right or wrong answer. */
    public final void answer(boolean higher) {
        buttonLeft.setClickable(false);
        buttonRight.setClickable(false);
        nextView.setVisibility(View.INVISIBLE);
        new PriceHintHideRunnable(this).run();
        reveal(rightCar);
        Animation show = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        show.setAnimationListener(new PriceRevealAnimationListener(this));
        cardLayer.startAnimation(show);
        boolean right = higher == (prices[rightCar] > prices[leftCar]);
        Animation pop = AnimationUtils.loadAnimation(this, R.anim.scalebig3);
        pop.setAnimationListener(right ? new PriceCorrectAnimationListener(this) : new PriceWrongAnimationListener(this));
        (right ? correctPanel : wrongPanel).startAnimation(pop);
    }

    /** The hint's two marks: animLayer1 runs animation in and animLayer2 out; both show only while it runs. */
    public final void startAnimation(Animation in, Animation out) {
        in.setAnimationListener(new PriceAnimationVisibilityListener(this));
        out.setAnimationListener(new PriceEmptyAnimationListener());
        animLayer1.startAnimation(in);
        animLayer2.startAnimation(out);
    }

    /** soundEnabled 0 plays effects, at soundVolume. */
    public final void playSound(int sound) {
        if (LogoQuizSaveData.soundEnabled == 0) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, sound);
            mediaPlayer.setVolume(LogoQuizSaveData.soundVolume, LogoQuizSaveData.soundVolume);
            mediaPlayer.start();
        }
    }

    /** Stores the coins, locally and for a signed-in user, once a count is done. */
    public final void finishCounting() {
        PrefsHelper.writeInt(totalCount, getSharedPreferences("MyCoins", 0).edit(), "coins");
        if (authUser != null) {
            databaseWriter.saveCoins(totalCount, authUser.k2());
        }
    }

    /** Pays the XP of the count; a run or best of 100 first unlocks achievement 2, whose banner shows instead. */
    public final void showResult(int xpWon, int runScore) {
        boolean master = (runScore >= 100 || highScore >= 100) && AchievementStore.achievementState2 == 0;
        if (xpWon > 0) {
            addXp(xpWon, !master);
        }
        if (master) {
            unlockAchievement(2);
        }
    }

    public final void addXp(int amount, boolean show) {
        xp += amount;
        getSharedPreferences("MyXP", 0).edit().putInt("xp", xp).apply();
        if (authUser != null) {
            databaseWriter.saveXp(xp, authUser.k2());
        }
        if (show) {
            progressPanel.setText("+" + amount + " XP");
            progressPanel.setVisibility(View.VISIBLE);
            unlockPanel.setVisibility(View.GONE);
            ViewUtils.applyVisibility(rootView, View.VISIBLE).postDelayed(new HideViewsRunnable(this), 3000L);
        }
    }

    /** Stores highScore: "highscores" in Myhighscore and, for a signed-in user, users/<uid>/scores/highscorepriceml. */
    public final void updateHighScore(int caller) {
        PrefsHelper.writeInt(highScore, getSharedPreferences("Myhighscore", 0).edit(), "highscores");
        if (authUser != null) {
            databaseWriter.saveHighScore(highScore, "highscorepriceml", authUser.k2());
        }
    }

    public final void onNewHighScore() {
        playSound(R.raw.firework);
    }

    /** After the end screen's count: bonus coins for a rewarded ad, when one is loaded. */
    public final void nextRound() {
        if (rewardedAd != null) {
            bonusPoints = 50;
            watchAdButton.setVisibility(View.VISIBLE);
        }
    }

    /** Achievements 2 (price master), 8 (quiz expert) and 9 (car expert): stored, paid in XP, shown on the banner. */
    public final void unlockAchievement(int achievement) {
        int reward = achievement == 9 ? 200 : 100;
        String key;
        int icon;
        int header;
        Runnable hide;
        if (achievement == 2) {
            AchievementStore.achievementState2 = 2;
            key = "ach_pml";
            icon = R.drawable.achvmnt_pml_master;
            header = R.string.achievemnt_2;
            hide = new PriceHideTimerTask(this);
        } else if (achievement == 8) {
            AchievementStore.achievementState8 = 2;
            key = "ach_qe";
            icon = R.drawable.achvmnt_quiz_master;
            header = R.string.achievemnt_8;
            hide = new PriceHideResultTask(this);
        } else {
            AchievementStore.achievementState9 = 2;
            key = "ach_ce";
            icon = R.drawable.achvmnt_carexpert;
            header = R.string.achievemnt_9;
            hide = new PriceHideFeedbackTask(this);
        }
        new AchievementStore().saveAchievementStates(2);
        addXp(reward, false);
        if (authUser != null) {
            databaseWriter.saveAchievement(2, key, authUser.k2());
        }
        achievementIcon.setImageResource(icon);
        achievementHeader.setText(getString(header));
        modeButtonThree.setText("+" + reward + " XP");
        modeButtonTwo.setVisibility(View.VISIBLE);
        modeButtonThree.setVisibility(View.GONE);
        ViewUtils.applyVisibility(modeButtonOne, View.VISIBLE).postDelayed(hide, 2000L);
    }

    public final void showLeaderboard() {
        playSound(R.raw.tap);
        if (authUser == null) {
            Toast.makeText(this, getString(R.string.create_for_lb), Toast.LENGTH_LONG).show();
            return;
        }
        androidx.fragment.app.m_2 manager = t();
        androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
        transaction.d(R.id.fragmentleaderboard, new LeaderboardFragment(), "highscorepriceml", 2);
        transaction.g();
        leaderboardLayout.setVisibility(View.VISIBLE);
    }

    public final void loadInterstitialAd() {
        s5.a_2.load(this, getString(R.string.end_interstitial), new h5.f_2(new h5.f_2.a_2()), new s5.b_2() {
            @Override
            public void onAdLoaded(s5.a_2 ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new PriceAdCallback(pricehl.this));
            }
        });
    }

    public final void loadContinueAd() {
        s5.a_2.load(this, getString(R.string.continue_interstitial), new h5.f_2(new h5.f_2.a_2()), new s5.b_2() {
            @Override
            public void onAdLoaded(s5.a_2 ad) {
                replayAd = ad;
                ad.setFullScreenContentCallback(new PriceAdCallbackWithViews(pricehl.this));
            }
        });
    }

    public final void loadRewardedAd() {
        z5.c_2.load(this, getString(R.string.rewarded_ad), new h5.f_2(new h5.f_2.a_2()), new z5.d_2() {
            @Override
            public void onAdLoaded(z5.c_2 ad) {
                rewardedAd = ad;
                ad.setFullScreenContentCallback(new RewardedAdCallback(pricehl.this));
            }
        });
    }
}
