/*
 * Runs a true/false quiz screen. The player picks one of four modes, that mode's question keys are
 * shuffled, and each question's text, image and truth value are looked up in TrueFalseBank and
 * judged by the True and False buttons. Progress lives in shared int flags on the activity
 * (answered, inputLocked, endScreenShown and the hint flags), which the button handlers,
 * advanceQuestion and showEndScreen read and reset, so the same buttons change meaning between a
 * running round and a continued one. High scores, coins and XP are kept in SharedPreferences and,
 * while currentUser is set, are also sent through DatabaseWriter. onCreate binds views and
 * listeners, onStart loads settings, scores, coins, XP and ads, and a mode tap leads through
 * startMode and shuffleQuestions to showNextQuestion.
 */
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import e3.s1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.quiz.AchievementStore;
import app.quiz.DatabaseWriter;
import app.quiz.LogoQuizSaveData;
import app.quiz.PlayerInfo;
import app.quiz.PrefsHelper;
import app.quiz.FriendRecord;
import app.quiz.HideTrueFalseViewsTask;
import app.quiz.TrueFalseHideRunnable;
import app.quiz.TrueFalseProgressListener;
import app.quiz.TrueFalseQuestions;
import app.quiz.FragmentHelper;
import app.quiz.TrueFalseAdCallback;
import app.quiz.TrueFalseAdCallback2;
import app.quiz.TrueFalseBank;
import app.quiz.TrueFalseRewardAdCallback;
import ui.ViewUtils;
import util.PrefsWriter;
import util.RandomUtil;
import display.DisplayUtils;
import prefs.PrefsReader;

/**
 * Serves the two listener interfaces through onGameChosen, which opens a player card from a
 * leaderboard entry, and onPlayerAction, which closes that card and can refresh the leaderboard.
 */
public class truefalse extends f.b_2 implements PlayerCardFragment.PlayerCardListener, LeaderboardFragment.ItemActionListener {

    /**
     * Selected mode, 1 to 4. It picks the question list in startMode, the preferences file and
     * remote key in storeHighScore and the best shown by loadHighScores, and in awardPoints only
     * mode 4 can earn achievement 3. Being static, it keeps its value across new instances of this
     * activity in the same process.
     */
    public static int currentMode = 1;
    /**
     * Key and answer of the question on screen, both written by showNextQuestion; static, so they
     * are reachable without a reference to the activity.
     */
    public static String currentKey;
    public static String currentAnswer;
    /**
     * Application context stored in onCreate and handed out by getAppContext.
     */
    public static Context appContext;
    /**
     * Settings switches bound in onCreate; static, so they can be reached without a reference to
     * the activity.
     */
    public static Switch priceSwitch;
    public static Switch speedSwitch;
    public static Switch musicSwitch;
    public static Switch effectsSwitch;

    public TextView questionTextView, scoreText, highScoreText, answerFeedbackText;
    public RelativeLayout trueFrame, frame1, pictureLayout, textFieldLayout, leaveScreenLayout, gameModesLayout, leaderboardLayout, playerCardLayout, lockExpertLayout, lockMediumLayout, endScreenLayout, continueLayout, extraCoinsLayout, endCoinsLayout, closeSettingsLayout, quickSetupLayout, achievementLayout, achievement1Layout, achievement2Layout, xpLayout, xpProgressLayout, levelUpLayout, rateLayout, rateInitialLayout, rateDislikeLayout, rateLikeLayout;
    public RelativeLayout mode1Layout, mode2Layout, mode3Layout, mode4Layout, congratsLayout;
    public RelativeLayout CoinShopLayout;
    public Button keepGoingButton, leaderboardButton, retryButton, leaveButton, stayButton, trueButton, falseButton, menuButton, continueCoinsButton, continueCoins2Button, continueWatchAdButton, submitFeedbackButton, rateDislikeButton, rateLikeButton, rateSubmitButton;
    public ImageButton closeContinueButton, backButton, shopButton, closeCongratsButton, closeRateButton;
    public TextView mode1HighScoreText, mode2HighScoreText, mode3HighScoreText, mode4HighScoreText, mediumTextView, expertTextView;
    public TextView endScoreText, endCoinsText, endHighScoreText, scoreHeaderText, dailyRateText, bonus50Text, coinsText, coinsBonusText;
    public TextView achievementHeader, unlockText, currentLevelText, nextLevelText, earnedXpText, levelUpBodyText;
    public ImageView questionImage, achievementIcon;
    public EditText feedbackEditText;
    public ProgressBar levelProgressBar;
    public LottieAnimationView confettiAnim;
    public AdView adView;
    public FirebaseAnalytics mFirebaseAnalytics;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public float audioLevel;
    /**
     * Current music stream volume divided by its maximum, so 0 to 1; tap sounds, the firework and
     * the music are all played at this ratio times the user's volume setting.
     */
    public float volumeRatio;
    public Handler handler;
    /**
     * Created by startMusic and set back to null when music is switched off, in onStop and at the
     * start of startMusic itself.
     */
    public e3.t0_2 musicPlayer;
    /**
     * mInterstitialAd is filled by loadContinueAd and endAd by loadEndAd; each is null after its
     * load fails.
     */
    public s5.a_2 mInterstitialAd;
    public s5.a_2 endAd;
    /**
     * Filled by loadRewardedAd and set to null when a load fails; extraCoinsLayout's handler shows
     * a no-ad toast while it is null.
     */
    public z5.c_2 rewardedAd;
    /**
     * Read once in onCreate; while null, storeHighScore, addXp, saveCoins and checkAchievement
     * make no remote writes and openLeaderboard refuses to open.
     */
    public j9.p_2 currentUser;

    public String questionText;
    /**
     * Coin balance as the text read from MyCoins, shown as is by loadCoins before being parsed
     * into savedCoins.
     */
    public String coinsValue;
    /**
     * Mode bests as strings from loadHighScores; startMode and loadHighScores parse the selected
     * one into highScore and previousHighScore.
     */
    public String mode1HighScore, mode2HighScore, mode3HighScore, mode4HighScore;
    /**
     * Question records from TrueFalseBank keyed by question key; showNextQuestion reads name as
     * the question, picture as the answer, flags as the image resource and id as the truth value.
     */
    public HashMap<String, FriendRecord> questionItems;
    /**
     * Question keys of the current mode, taken from TrueFalseQuestions.instance in startMode;
     * shuffleQuestions makes keyList the same list object.
     */
    public ArrayList questionList = new ArrayList<>();
    public List<String> keyList = new ArrayList<>();

    /**
     * answerState holds the statement's truth value (1 true, 0 false) until a button is tapped and
     * then whether the tap was right (1) or wrong (0). modeLimit is set by each mode tap and
     * replaced in startMode by the list size minus one.
     */
    public int answerState, highScore, questionImageRes, previousHighScore, modeLimit, xp;
    public int questionsAnswered, correctAnswers, coinsEarned, xpEarned, bonusCoins;
    /**
     * plus50Bounus is the bonus coin amount chosen in showRatePrompt; lastScore and continueCoins
     * record the score and end-screen coins at the moment showEndScreen resumes play.
     */
    public int plus50Bounus, lastScore, continueCoins;
    public int score = 0;
    /**
     * Position in keyList of the next question. It starts at 1, advanceQuestion sets it back to 1,
     * and showNextQuestion increments it after each read.
     */
    public int questionIndex = 1;
    /**
     * 0 after a reset and 1 once showNextQuestion has run; the picture panel is made visible only
     * while it is 0.
     */
    public int questionShown = 0;
    /**
     * Set to 1 by a True or False tap so further taps on the same question are ignored;
     * advanceQuestion and showEndScreen set it back to 0.
     */
    public int answered = 0;
    /**
     * Set back to 0 by advanceQuestion at the start of each round.
     */
    public int streakValue = 0;
    /**
     * showRatePrompt uses a value from 50 to 75 as the bonus coin amount; advanceQuestion resets
     * it to 0, which gives the default of 50.
     */
    public int bonusRoll = 0;
    /**
     * Set to 1 by the rewarded ad's reward callback in extraCoinsLayout's handler.
     */
    public int rewardedFlag = 0;
    /**
     * 1 after showEndScreen has resumed play. Keep Going then starts a new round and sets it back
     * to 0, and the leaderboard button opens the leaderboard instead of starting a round.
     */
    public int endScreenShown = 0;
    /**
     * Set by playCelebration so the confetti and firework play only once while it stays 1.
     */
    public int celebrationPlayed = 0;
    /**
     * rewardedLoaded becomes 1 when a rewarded ad loads, and bonusTrigger is rolled again on each
     * load and each new round; showRatePrompt offers bonus coins only when both are 1.
     */
    public int rewardedLoaded = 0;
    public int bonusTrigger = 0;
    /**
     * While any of these is 1, Keep Going, advanceQuestion and back only copy it into the matching
     * hintNUsed flag and leave the round as it is.
     */
    public int usedHint1 = 0;
    public int usedHint2 = 0;
    public int usedHint3 = 0;
    /**
     * Copies of the usedHint flags, set at the points where a hint flag blocks Keep Going, a new
     * round or leaving.
     */
    public int hint2Used = 0;
    public int hint1Used = 0;
    public int hint3Used = 0;
    /**
     * Starts at 1 and advanceQuestion sets it back to 1; the Keep Going, leaderboard, menu and
     * retry handlers act only while it is 0.
     */
    public int inputLocked = 1;
    /**
     * Coin balance as a number, loaded by loadCoins; each change made here is followed by
     * saveCoins.
     */
    public int savedCoins = 0;
    /**
     * Bests of the other quizzes, read from their own preference files at the end of
     * loadHighScores.
     */
    public int classicHighScore = 0;
    public int gtcHighScore = 0;
    /**
     * Set to 1 once onWindowFocusChanged has added the coin shop fragment, so later focus changes
     * do not add it again.
     */
    public int coinShopStepDone = 0;
    public int powerHighScore = 0;
    public int speedHighScore = 0;
    /**
     * Gates for modes 2 and 3: loadHighScores sets them at a best of 15 in the mode before, and
     * checkUnlock sets them for levels 1 and 2.
     */
    public int mediumUnlocked = 0;
    public int expertUnlocked = 0;
    /**
     * 1 for mode 1 and 2 for modes 2, 3 and 4, set by the mode taps.
     */
    public int modeCategory = 1;
    /**
     * The end screen's counts: the score shown while it counts up, the coins counted to, the tick
     * delays, and the flags of the running counts and of their skips (nothing sets a skip here).
     */
    public int displayedScore, coinTarget, scoreTickDelay, coinTickDelay, bonusTickMs, basePoints;
    public int scoreAnimating, scoreSkippable, skipScoreCount, skipCoinCount, bonusMode, answeredWrong, showScoreboard;

    /**
     * Preference file names. Mode 1 scores go to the file named by mediumPrefsName, mode 2 to
     * expertPrefsName, mode 3 to masterPrefsName and mode 4 to highScoreTfPrefs.
     */
    public final String highScoreTfPrefs = "Myhighscoretf";
    public final String coinsPrefsName = "MyCoins";
    /**
     * Log tag for the interstitial load results in loadContinueAd and loadEndAd.
     */
    public final String logTag = "purchasetag";
    public final String classicPrefsName = "Myhighscore";
    public final String gtcPrefsName = "Myhighscoregtc";
    public final String powerPrefsName = "Myhighscorepower";
    public final String speedPrefsName = "Myhighscorespeed";
    public final String mediumPrefsName = "Myhighscoretfm1";
    public final String expertPrefsName = "Myhighscoretfm2";
    public final String masterPrefsName = "Myhighscoretfm3";
    public final String xpPrefsName = "MyXP";
    /**
     * Every remote save here goes through this writer, and each one is skipped while currentUser
     * is null.
     */
    public final DatabaseWriter databaseWriter = new DatabaseWriter();
    /**
     * Read from prefplayoffline in onCreate, with false as the default; openLeaderboard only shows
     * a toast while it is true.
     */
    public Boolean isOffline = false;
    /**
     * Starts as the app-wide isLoaded.ready flag and is set true by showRatePrompt once it has
     * shown the prompt.
     */
    public Boolean rateAsked = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setFlags(512, 512);
        this.setContentView(R.layout.truefalse);
        this.refreshVolume();
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.currentUser = FirebaseAuth.getInstance().f;
        // Starts loading a rewarded ad; its success callback sets rewardedLoaded and rolls
        // bonusTrigger, both of which showRatePrompt checks.
        this.loadRewardedAd();
        appContext = this.getApplicationContext();
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("item_id", "TF");
        params.putString("item_name", "TrueFalse");
        params.putString("content_type", "Quiz_selected");
        this.mFirebaseAnalytics.a(params);
        new MainActivity();
        this.leaderboardLayout = (RelativeLayout) findViewById(R.id.ly_leaderboard_f);
        this.trueFrame = (RelativeLayout) findViewById(R.id.trueframe);
        this.frame1 = (RelativeLayout) findViewById(R.id.frame1);
        this.questionTextView = (TextView) findViewById(R.id.questiontext);
        this.scoreText = (TextView) findViewById(R.id.score2);
        this.highScoreText = (TextView) findViewById(R.id.highscore2);
        this.answerFeedbackText = (TextView) findViewById(R.id.questiontext2);
        this.pictureLayout = (RelativeLayout) findViewById(R.id.picture_ly);
        this.questionImage = (ImageView) findViewById(R.id.imageViewpictf);
        this.trueButton = (Button) findViewById(R.id.trueb);
        this.falseButton = (Button) findViewById(R.id.falseb);
        this.textFieldLayout = (RelativeLayout) findViewById(R.id.textfiled);
        this.leaveScreenLayout = (RelativeLayout) findViewById(R.id.leavescreen);
        this.leaveButton = (Button) findViewById(R.id.leave);
        this.stayButton = (Button) findViewById(R.id.stay);
        this.gameModesLayout = (RelativeLayout) findViewById(R.id.ly_gamemodes);
        this.mode1Layout = (RelativeLayout) findViewById(R.id.mode1);
        this.mode2Layout = (RelativeLayout) findViewById(R.id.mode2);
        this.mode3Layout = (RelativeLayout) findViewById(R.id.mode3);
        this.mode4Layout = (RelativeLayout) findViewById(R.id.mode4);
        this.lockExpertLayout = (RelativeLayout) findViewById(R.id.lockexpert);
        this.lockMediumLayout = (RelativeLayout) findViewById(R.id.lockmedium);
        this.mode1HighScoreText = (TextView) findViewById(R.id.hsmode1);
        this.mode2HighScoreText = (TextView) findViewById(R.id.hsmode2);
        this.mode3HighScoreText = (TextView) findViewById(R.id.hsmode3);
        this.mode4HighScoreText = (TextView) findViewById(R.id.hsmode4);
        this.expertTextView = (TextView) findViewById(R.id.experttext);
        this.mediumTextView = (TextView) findViewById(R.id.mediumtext);
        this.backButton = (ImageButton) findViewById(R.id.backbutton3);
        this.retryButton = (Button) findViewById(R.id.button22);
        this.menuButton = (Button) findViewById(R.id.button21);
        this.leaderboardButton = (Button) findViewById(R.id.button20phl);
        this.keepGoingButton = (Button) findViewById(R.id.keepgoing);
        this.continueLayout = (RelativeLayout) findViewById(R.id.ly_continue);
        this.continueCoinsButton = (Button) findViewById(R.id.continuecoins);
        this.continueCoins2Button = (Button) findViewById(R.id.continuecoins2);
        this.continueWatchAdButton = (Button) findViewById(R.id.continuewathad);
        this.closeContinueButton = (ImageButton) findViewById(R.id.closecontinue);
        this.extraCoinsLayout = (RelativeLayout) findViewById(R.id.extracoinsend);
        this.endCoinsLayout = (RelativeLayout) findViewById(R.id.ly_endcoins);
        this.playerCardLayout = (RelativeLayout) findViewById(R.id.ly_playercard_f);
        this.endScoreText = (TextView) findViewById(R.id.end_score);
        this.endHighScoreText = (TextView) findViewById(R.id.end_highscore);
        this.endCoinsText = (TextView) findViewById(R.id.end_coins);
        this.scoreHeaderText = (TextView) findViewById(R.id.textView177);
        this.bonus50Text = (TextView) findViewById(R.id.bonus50);
        this.coinsText = (TextView) findViewById(R.id.endcoins);
        TextView plusText = (TextView) findViewById(R.id.plus);
        this.endScreenLayout = (RelativeLayout) findViewById(R.id.endscreen);
        this.confettiAnim = (LottieAnimationView) findViewById(R.id.confetti);
        this.coinsBonusText = (TextView) findViewById(R.id.textView31);
        this.shopButton = (ImageButton) findViewById(R.id.imageButton10);
        this.quickSetupLayout = (RelativeLayout) findViewById(R.id.ly_quicksetup);
        this.closeSettingsLayout = (RelativeLayout) findViewById(R.id.closebtnsettings);
        musicSwitch = (Switch) findViewById(R.id.switch_bgm);
        effectsSwitch = (Switch) findViewById(R.id.switch_gs);
        speedSwitch = (Switch) findViewById(R.id.switch_speedgtc);
        priceSwitch = (Switch) findViewById(R.id.switch_pricegtc);
        this.CoinShopLayout = (RelativeLayout) findViewById(R.id.ly_coinshop);
        LottieAnimationView confettiCongrats = (LottieAnimationView) findViewById(R.id.confetticongrats3);
        LottieAnimationView confettiSmall = (LottieAnimationView) findViewById(R.id.confettismall3);
        RelativeLayout falseLayout = (RelativeLayout) findViewById(R.id.ly_false);
        this.congratsLayout = (RelativeLayout) findViewById(R.id.congratsgtc);
        TextView purchaseText = (TextView) findViewById(R.id.purchasetextgtc);
        TextView congratsHeader = (TextView) findViewById(R.id.congratsheadergtc);
        this.closeCongratsButton = (ImageButton) findViewById(R.id.closecongratsgtc);
        this.achievementLayout = (RelativeLayout) findViewById(R.id.ly_achievment);
        this.achievement1Layout = (RelativeLayout) findViewById(R.id.ly_achievements1);
        this.achievement2Layout = (RelativeLayout) findViewById(R.id.ly_achievement2);
        this.achievementIcon = (ImageView) findViewById(R.id.achievement_icon);
        this.achievementHeader = (TextView) findViewById(R.id.achievemnt_header);
        this.unlockText = (TextView) findViewById(R.id.textView15);
        this.xpLayout = (RelativeLayout) findViewById(R.id.ly_xp);
        this.xpProgressLayout = (RelativeLayout) findViewById(R.id.ly_xp1);
        this.levelUpLayout = (RelativeLayout) findViewById(R.id.ly_xp2);
        this.currentLevelText = (TextView) findViewById(R.id.current_level_player);
        this.nextLevelText = (TextView) findViewById(R.id.next_level_player);
        this.earnedXpText = (TextView) findViewById(R.id.textEarnedXp);
        this.levelUpBodyText = (TextView) findViewById(R.id.levelup_body);
        this.levelProgressBar = (ProgressBar) findViewById(R.id.progressLevel);
        // Stays 0; it is only the fallback value in the banner test at the end of this method.
        int canShow = 0;
        isOffline = getSharedPreferences("prefplayoffline", MODE_PRIVATE).getBoolean("PLAYINGOFFLINE", false);
        // The application object is cast to isLoaded. Its ready flag is shared by every screen in
        // the process, and the submit, store, close and daily rate buttons below all set it true.
        final isLoaded checkrate = ((isLoaded) getApplicationContext());
        this.rateAsked = checkrate.ready;
        this.rateLayout = (RelativeLayout) findViewById(R.id.ly_rate);
        this.rateInitialLayout = (RelativeLayout) findViewById(R.id.rateapp_initial);
        this.rateDislikeLayout = (RelativeLayout) findViewById(R.id.rateapp_dislike);
        this.rateLikeLayout = (RelativeLayout) findViewById(R.id.rateapp_like);
        this.rateDislikeButton = (Button) findViewById(R.id.button_rate_dislike);
        this.rateLikeButton = (Button) findViewById(R.id.button_rateapp_like);
        this.submitFeedbackButton = (Button) findViewById(R.id.button_submit_feedback);
        this.feedbackEditText = (EditText) findViewById(R.id.feedback_et);
        this.dailyRateText = (TextView) findViewById(R.id.daa_rate);
        this.closeRateButton = (ImageButton) findViewById(R.id.closerate);
        this.rateSubmitButton = (Button) findViewById(R.id.buttonrate);
        // Dislike and Like only swap the rate panel to the matching follow-up, show the close
        // button and log an event; neither writes a rate state, so leaving afterwards still goes
        // through one of the other buttons.
        this.rateDislikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.rateInitialLayout.setVisibility(View.GONE);
                truefalse.this.rateDislikeLayout.setVisibility(View.VISIBLE);
                truefalse.this.closeRateButton.setVisibility(View.VISIBLE);
                Bundle event = new Bundle();
                event.putString("item_id", "Dislike");
                event.putString("item_name", "Rate");
                event.putString("content_type", "Rate");
                truefalse.this.mFirebaseAnalytics.a(event);
            }
        });
        this.rateLikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.rateInitialLayout.setVisibility(View.GONE);
                truefalse.this.rateLikeLayout.setVisibility(View.VISIBLE);
                truefalse.this.closeRateButton.setVisibility(View.VISIBLE);
                Bundle event = new Bundle();
                event.putString("item_id", "Like");
                event.putString("item_name", "Rate");
                event.putString("content_type", "Rate");
                truefalse.this.mFirebaseAnalytics.a(event);
            }
        });
        this.submitFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String feedback = truefalse.this.feedbackEditText.getText().toString();
                // An empty entry shows an error on the field and leaves the prompt open.
                if (feedback.equals("")) {
                    truefalse.this.feedbackEditText.setError(truefalse.this.getString(R.string.rate_et_error));
                } else {
                    ba.j_2.a().b("feedback_android").h().j(feedback);
                    truefalse.this.rateLayout.setVisibility(View.GONE);
                    Switch settingsSwitch = MainActivity.settingsSwitch;
                    Context context = truefalse.this.getApplicationContext();
                    Switch sameSwitch = MainActivity.settingsSwitch;
                    // Rate state "2" under Myrate is the value showRatePrompt checks to stop
                    // asking for good.
                    PrefsWriter.writeString(context, "Myrate", 0, "rate", "2");
                    truefalse.this.playTapSound(R.raw.tap);
                    checkrate.ready = true;
                }
            }
        });
        // Rate state "2" is written before the store is opened, so it is recorded even if neither
        // store intent can be started.
        this.rateSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Switch settingsSwitch = MainActivity.settingsSwitch;
                Context context = truefalse.this.getApplicationContext();
                Switch sameSwitch = MainActivity.settingsSwitch;
                PrefsWriter.writeString(context, "Myrate", 0, "rate", "2");
                truefalse.this.playTapSound(R.raw.tap);
                Uri marketUri = Uri.parse("market://details?id=" + truefalse.this.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                // First tries the Play Store app through the market scheme; when no activity
                // handles that, the store's web page is opened instead.
                try {
                    truefalse.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    truefalse.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + truefalse.this.getApplicationContext().getPackageName())));
                }

                truefalse.this.rateLayout.setVisibility(View.GONE);
                checkrate.ready = true;
            }
        });
        this.rateLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // On a press (action 0, MotionEvent.ACTION_DOWN) outside the focused EditText,
                // focus is cleared and the keyboard hidden. Returning false lets the touch still
                // reach the views beneath.
                if (event.getAction() == 0) {
                    View focused = truefalse.this.getCurrentFocus();
                    if (focused instanceof EditText) {
                        Rect bounds = new Rect();
                        focused.getGlobalVisibleRect(bounds);
                        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                            focused.clearFocus();
                            InputMethodManager inputManager = (InputMethodManager) truefalse.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputManager != null) {
                                inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                            }
                        }
                    }
                }

                return false;
            }
        });
        // Closing without rating writes rate state "1". showRatePrompt will ask again on a later
        // new high score and will then also show the daily option and the close button.
        this.closeRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Switch settingsSwitch = MainActivity.settingsSwitch;
                Context context = truefalse.this.getApplicationContext();
                Switch sameSwitch = MainActivity.settingsSwitch;
                PrefsWriter.writeString(context, "Myrate", 0, "rate", "1");
                truefalse.this.rateLayout.setVisibility(View.GONE);
                checkrate.ready = true;
                truefalse.this.playTapSound(R.raw.tap);
            }
        });
        // Writes daarate "1" into MyWeeklydaarate, which makes showRatePrompt stop asking. The
        // editor is cleared first, dropping any other keys in that file.
        this.dailyRateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Switch settingsSwitch = MainActivity.settingsSwitch;
                SharedPreferences.Editor editor = truefalse.this.getApplicationContext()
                        .getSharedPreferences("MyWeeklydaarate", 0).edit();
                editor.clear();
                editor.putString("daarate", "1");
                editor.apply();
                truefalse.this.rateLayout.setVisibility(View.GONE);
                checkrate.ready = true;
                truefalse.this.playTapSound(R.raw.tap);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                truefalse.this.startActivity(new Intent(truefalse.this, MainActivity.class));
                truefalse.this.overridePendingTransition(0, 0);
            }
        });
        // Each mode tap sets currentMode before calling startMode, because the fade listener there
        // chooses the list and the best from currentMode. Modes 1 and 4 are always open.
        mode1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                // This limit is replaced in startMode by the chosen list's size minus one.
                truefalse.this.modeLimit = 103;
                truefalse.currentMode = 1;
                truefalse.this.modeCategory = 1;
                truefalse.this.startMode();
            }
        });
        mode2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap on a locked mode does nothing at all, not even the tap sound; the same
                // holds for mode 3 below.
                if (truefalse.this.mediumUnlocked == 1) {
                    truefalse.this.playTapSound(R.raw.tap);
                    truefalse.this.modeLimit = 136;
                    truefalse.currentMode = 2;
                    truefalse.this.modeCategory = 2;
                    truefalse.this.startMode();
                }

            }
        });
        mode3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (truefalse.this.expertUnlocked == 1) {
                    truefalse.this.playTapSound(R.raw.tap);
                    truefalse.this.modeLimit = 58;
                    truefalse.currentMode = 3;
                    truefalse.this.modeCategory = 2;
                    truefalse.this.startMode();
                }

            }
        });
        mode4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                truefalse.this.modeLimit = 300;
                truefalse.currentMode = 4;
                truefalse.this.modeCategory = 2;
                truefalse.this.startMode();
            }
        });
        trueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // answerState 1 means the statement is true, so the feedback says correct and 1
                // stays; 0 says wrong and 0 stays. After either button, answerState therefore
                // tells whether the player was right. A value other than 0 or 1 leaves the
                // feedback text unchanged, but the question still animates and is locked.
                if (truefalse.this.answered == 0) {
                    truefalse.this.playTapSound(R.raw.tap);
                    truefalse.this.trueFrame.setVisibility(View.VISIBLE);
                    int state = truefalse.this.answerState;
                    if (state == 1) {
                        truefalse.this.answerFeedbackText.setTextColor(truefalse.this.getResources().getColor(R.color.white));
                        truefalse.this.answerFeedbackText.setText(truefalse.this.getString(R.string.yourcorrect));
                        truefalse.this.answerState = 1;
                    } else if (state == 0) {
                        truefalse.this.answerState = 0;
                        truefalse.this.answerFeedbackText.setTextColor(truefalse.this.getResources().getColor(R.color.white));
                        truefalse.this.answerFeedbackText.setText(truefalse.this.getString(R.string.yourwrong));
                    }

                    truefalse.this.animateAnswer();
                    truefalse.this.answered = 1;
                }

            }
        });
        falseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Mirrors the True handler with the outcome flipped. For example, a false
                // statement (0) tapped False becomes 1 with the correct text, and a true one (1)
                // becomes 0 with the wrong text.
                if (truefalse.this.answered == 0) {
                    truefalse.this.playTapSound(R.raw.tap);
                    truefalse.this.frame1.setVisibility(View.VISIBLE);
                    int state = truefalse.this.answerState;
                    if (state == 0) {
                        truefalse.this.answerFeedbackText.setTextColor(truefalse.this.getResources().getColor(R.color.white));
                        truefalse.this.answerFeedbackText.setText(truefalse.this.getString(R.string.yourcorrect));
                        truefalse.this.answerState = 1;
                    } else if (state == 1) {
                        truefalse.this.answerFeedbackText.setTextColor(truefalse.this.getResources().getColor(R.color.white));
                        truefalse.this.answerFeedbackText.setText(truefalse.this.getString(R.string.yourwrong));
                        truefalse.this.answerState = 0;
                    }

                    truefalse.this.animateAnswer();
                    truefalse.this.answered = 1;
                }

            }
        });
        leaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                // Starts a fresh instance of this screen, so the round in progress is not carried
                // over.
                truefalse.this.startActivity(new Intent(truefalse.this, truefalse.class));
                truefalse.this.overridePendingTransition(0, 0);
            }
        });
        stayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                truefalse.this.leaveScreenLayout.setVisibility(View.GONE);
            }
        });
        keepGoingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (truefalse.this.inputLocked == 0) {
                    truefalse.this.playTapSound(R.raw.tap);
                    // Before a continue (endScreenShown 0) this opens the continue offer, or
                    // resumes play at once through showEndScreen when rewarded ads are disabled.
                    // After a continue it starts a new round and restores the Keep Playing text,
                    // the leaderboard button's retry icon and the retry button.
                    if (truefalse.this.endScreenShown == 0) {
                        // & binds tighter than &&, so this is true only when all three hint flags
                        // are 0.
                        if (truefalse.this.usedHint1 == 0 && truefalse.this.usedHint2 == 0 & truefalse.this.usedHint3 == 0) {
                            if (LogoQuizSaveData.rewardedAdDisabled == 0) {
                                truefalse.this.continueLayout.setVisibility(View.VISIBLE);
                            } else if (LogoQuizSaveData.rewardedAdDisabled == 1) {
                                truefalse.this.showEndScreen();
                            }
                        } else {
                            if (truefalse.this.usedHint1 == 1) {
                                truefalse.this.hint1Used = 1;
                            }

                            if (truefalse.this.usedHint2 == 1) {
                                truefalse.this.hint2Used = 1;
                            }

                            if (truefalse.this.usedHint3 == 1) {
                                truefalse.this.hint3Used = 1;
                            }
                        }
                    } else if (truefalse.this.usedHint1 == 0 && truefalse.this.usedHint2 == 0 & truefalse.this.usedHint3 == 0) {
                        truefalse.this.advanceQuestion();
                        truefalse.this.endScreenShown = 0;
                        truefalse.this.keepGoingButton.setText("Keep Playing");
                        truefalse.this.keepGoingButton.setForeground(null);
                        truefalse.this.leaderboardButton.setForeground(truefalse.this.getResources().getDrawable(R.drawable.retry, truefalse.this.getApplicationContext().getTheme()));
                        truefalse.this.retryButton.setVisibility(View.VISIBLE);
                    } else {
                        if (truefalse.this.usedHint1 == 1) {
                            truefalse.this.hint1Used = 1;
                        }

                        if (truefalse.this.usedHint2 == 1) {
                            truefalse.this.hint2Used = 1;
                        }

                        if (truefalse.this.usedHint3 == 1) {
                            truefalse.this.hint3Used = 1;
                        }
                    }
                }

            }
        });
        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (truefalse.this.inputLocked == 0) {
                    truefalse.this.playTapSound(R.raw.tap);
                    // Before a continue this button starts a new round; after one, it opens the
                    // leaderboard, matching the icon showEndScreen gives it.
                    if (truefalse.this.endScreenShown == 0) {
                        truefalse.this.advanceQuestion();
                    } else {
                        truefalse.this.openLeaderboard();
                    }
                }

            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (truefalse.this.inputLocked == 0) {
                    truefalse.this.playTapSound(R.raw.tap);
                    truefalse.this.startActivity(new Intent(truefalse.this, MainActivity.class));
                    truefalse.this.overridePendingTransition(0, 0);
                }

            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (truefalse.this.inputLocked == 0) {
                    truefalse.this.playTapSound(R.raw.tap);
                    // The retry button also opens the leaderboard; showEndScreen hides it and the
                    // Keep Going handler shows it again.
                    truefalse.this.openLeaderboard();
                }

            }
        });
        shopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                // The shop button stays hidden while quick setup is open; closeSettingsLayout
                // shows it again.
                truefalse.this.shopButton.setVisibility(View.INVISIBLE);
                truefalse.this.quickSetupLayout.setVisibility(View.VISIBLE);
            }
        });
        speedSwitch.setOnCheckedChangeListener(new OptionToggleOneListener());
        priceSwitch.setOnCheckedChangeListener(new OptionToggleTwoListener());
        musicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean checked) {
                // musicOff is set to 0 before startMusic runs, because startMusic builds a player
                // only while it is 0. Turning music off tears down the current player and clears
                // the field, so a later startMusic starts from scratch.
                if (checked) {
                    LogoQuizSaveData.musicOff = 0;
                    truefalse.this.startMusic();
                } else {
                    Context context = truefalse.appContext;
                    e3.t0_2 player = truefalse.this.musicPlayer;
                    if (player != null) {
                        player.L();
                        truefalse.this.musicPlayer.F();
                        truefalse.this.musicPlayer = null;
                    }

                    LogoQuizSaveData.musicOff = 1;
                }

                // Logs the resulting musicOff value under the SETTINGS tag.
                StringBuilder message = new StringBuilder("BGMSUIC ");
                message.append(LogoQuizSaveData.musicOff);
                Log.d("SETTINGS", message.toString());
            }
        });
        effectsSwitch.setOnCheckedChangeListener(new TrueFalseGameModeToggleListener());
        closeSettingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Closing quick setup hides the panel, restores the shop button and saves the
                // settings through LogoQuizSaveData.saveSettings.
                truefalse.this.playTapSound(R.raw.tap);
                truefalse.this.quickSetupLayout.setVisibility(View.GONE);
                truefalse.this.shopButton.setVisibility(View.VISIBLE);
                (new LogoQuizSaveData()).saveSettings(3);
            }
        });
        extraCoinsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                // With no rewarded ad loaded, only a toast appears; when the ad reports a reward,
                // the callback sets rewardedFlag to 1.
                z5.c_2 ad = truefalse.this.rewardedAd;
                if (ad != null) {
                    ad.show(truefalse.this, new h5.p_2() {
                        @Override
                        public final void onUserEarnedReward(z5.b_2 reward) {
                            reward.getAmount();
                            reward.getType();
                            truefalse.this.rewardedFlag = 1;
                        }
                    });
                } else {
                    Toast.makeText(truefalse.this, truefalse.this.getString(R.string.no_ad_avl), Toast.LENGTH_SHORT).show();
                }

            }

        });
        continueCoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A continue costs 4 coins, taken off and saved before play resumes through
                // showEndScreen. For example, 10 coins become 6; with 3 coins only the not-enough
                // toast appears. The second coin button below works the same, and loadContinueAd
                // decides which of the two is visible.
                if (truefalse.this.savedCoins >= 4) {
                    truefalse.this.savedCoins = truefalse.this.savedCoins - 4;
                    truefalse.this.coinsText.setText(String.valueOf(truefalse.this.savedCoins));
                    truefalse.this.saveCoins();
                    truefalse.this.showEndScreen();
                } else {
                    Toast.makeText(truefalse.this, truefalse.this.getString(R.string.notenoughcoins), Toast.LENGTH_SHORT).show();
                }

            }
        });
        continueCoins2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (truefalse.this.savedCoins >= 4) {
                    truefalse.this.savedCoins = truefalse.this.savedCoins - 4;
                    truefalse.this.coinsText.setText(String.valueOf(truefalse.this.savedCoins));
                    truefalse.this.saveCoins();
                    truefalse.this.showEndScreen();
                } else {
                    Toast.makeText(truefalse.this, truefalse.this.getString(R.string.notenoughcoins), Toast.LENGTH_SHORT).show();
                }

            }
        });
        continueWatchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                // Works only while rewarded ads are enabled. A loaded interstitial is shown with
                // the TrueFalseAdCallback attached in loadContinueAd; otherwise a new load starts,
                // and its callbacks change which continue buttons are visible.
                if (LogoQuizSaveData.rewardedAdDisabled == 0) {
                    s5.a_2 ad = truefalse.this.mInterstitialAd;
                    if (ad != null) {
                        ad.show(truefalse.this);
                    } else {
                        truefalse.this.loadContinueAd();
                    }
                }
            }
        });
        closeContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                truefalse.this.continueLayout.setVisibility(View.GONE);
            }
        });
        endCoinsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                // Sets MainActivity.coinShopStep to 3 and, if the fragment added in
                // onWindowFocusChanged under tag COINSHOPTF is found, reloads its saved state
                // before the shop is shown; back closes it again.
                MainActivity.coinShopStep = 3;
                CoinShopFragment coinShop = (CoinShopFragment) truefalse.this.t().M("COINSHOPTF");
                if (coinShop != null) {
                    coinShop.loadSavedState();
                }

                truefalse.this.CoinShopLayout.setVisibility(View.VISIBLE);
            }
        });
        closeCongratsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                truefalse.this.playTapSound(R.raw.tap);
                truefalse.this.congratsLayout.setVisibility(View.GONE);
            }
        });
        View adLayout = (RelativeLayout) this.findViewById(R.id.ly_adview);
        // The banner request is made only when both LogoQuizSaveData.rewardedAdDisabled and
        // interstitialAdDisabled are 0; otherwise ly_adview is hidden. For example,
        // rewardedAdDisabled 1 puts canShow (0) on the left of the &, so the result is 0 whatever
        // interstitialAdDisabled holds.
        int showAd = LogoQuizSaveData.interstitialAdDisabled == 0 ? 1 : 0;
        if (((LogoQuizSaveData.rewardedAdDisabled == 0 ? 1 : canShow) & showAd) != 0) {
            this.adView = (AdView) this.findViewById(R.id.adView);
            h5.f_2.a_2 builder = new h5.f_2.a_2();
            h5.f_2 request = new h5.f_2(builder);
            this.adView.a(request);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the context stored by onCreate, so it is null until an instance of this activity has
     * been created.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Re-reads the music stream volume on each call, so a change to the system volume applies to
     * the next sound. For example, volume 6 out of a maximum 15 gives volumeRatio 0.4.
     */
    public final void refreshVolume() {
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.audioLevel = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.volumeRatio = this.audioLevel / maxVolume;
    }

    public final void startMusic() {
        // Any existing player is released first so two tracks never overlap. A new one is created
        // only while music is enabled, at the system volume ratio times LogoQuizSaveData.musicVolume.
        refreshVolume();
        e3.t0_2 player = this.musicPlayer;
        if (player != null) {
            player.L();
            this.musicPlayer.F();
            this.musicPlayer = null;
        }

        if (LogoQuizSaveData.musicOff == 0) {
            this.musicPlayer = new e3.w_2(this).a();
            s1_2 item = s1_2.a("android.resource://" + this.getPackageName() + "/2131689474");
            this.musicPlayer.v(item);
            e3.f_2 created = this.musicPlayer;
            if (created != null && !created.t()) {
                this.musicPlayer.I();
                // Music volume is volumeRatio times LogoQuizSaveData.musicVolume; for example, 0.4
                // and 0.5 give 0.2.
                this.musicPlayer.K(this.volumeRatio * LogoQuizSaveData.musicVolume);
                this.musicPlayer.E();
                this.musicPlayer.u();
            }
        }

    }

    /**
     * A missing xp key reads as 0. addXp adds to this.xp and writes the sum back, so this has to
     * run before XP is awarded; onStart, advanceQuestion and showEndScreen call it.
     */
    public final void loadXp() {
        SharedPreferences xpPrefs = this.getSharedPreferences(xpPrefsName, MODE_PRIVATE);
        if (xpPrefs != null) {
            this.xp = xpPrefs.getInt("xp", 0);
        }
    }

    // Level n needs (n + 1) * 100 more XP than level n - 1.
    public static int computeLevel(int totalXp) {
        // Example: 250 XP pays 100 for level 1 and leaves 150, which is below the 200 needed next,
        // so the result is 1. 300 XP reaches level 2 with nothing left over. Any value below 100,
        // including negatives, gives 0.
        int level = 0;
        for (int requiredXp = 100; totalXp >= requiredXp; requiredXp = level * 100 + 100) {
            totalXp = totalXp - requiredXp;
            level++;
        }
        return level;
    }

    /**
     * Fades out the mode picker. The mode setup runs in onAnimationStart, so the list, best and
     * first question are ready while the picker is still fading, and onAnimationEnd removes the
     * picker.
     */
    public final void startMode() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOut.reset();
        this.gameModesLayout = (RelativeLayout) this.findViewById(R.id.ly_gamemodes);
        this.gameModesLayout.clearAnimation();
        this.gameModesLayout.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                truefalse.this.gameModesLayout.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
                truefalse activity = truefalse.this;
                // Each mode loads its stored best into highScore and previousHighScore, shows it
                // in the header and on the end screen, and takes its key list from
                // TrueFalseQuestions.instance.
                if (truefalse.currentMode == 1) {
                    activity.highScoreText.setText(activity.getString(R.string.highscore) + " " + activity.mode1HighScore);
                    activity.highScore = Integer.parseInt(activity.mode1HighScore);
                    activity.previousHighScore = Integer.parseInt(activity.mode1HighScore);
                    activity.endHighScoreText.setText(activity.mode1HighScore);
                    activity.questionList = TrueFalseQuestions.instance.aFacts;
                } else if (truefalse.currentMode == 2) {
                    activity.highScoreText.setText(activity.getString(R.string.highscore) + " " + activity.mode2HighScore);
                    activity.highScore = Integer.parseInt(activity.mode2HighScore);
                    activity.previousHighScore = Integer.parseInt(activity.mode2HighScore);
                    activity.endHighScoreText.setText(activity.mode2HighScore);
                    activity.questionList = TrueFalseQuestions.instance.mFacts;
                } else if (truefalse.currentMode == 3) {
                    activity.highScoreText.setText(activity.getString(R.string.highscore) + " " + activity.mode3HighScore);
                    activity.highScore = Integer.parseInt(activity.mode3HighScore);
                    activity.previousHighScore = Integer.parseInt(activity.mode3HighScore);
                    activity.endHighScoreText.setText(activity.mode3HighScore);
                    activity.questionList = TrueFalseQuestions.instance.eFacts;
                } else if (truefalse.currentMode == 4) {
                    activity.highScoreText.setText(activity.getString(R.string.highscore) + " " + activity.mode4HighScore);
                    activity.highScore = Integer.parseInt(activity.mode4HighScore);
                    activity.previousHighScore = Integer.parseInt(activity.mode4HighScore);
                    activity.endHighScoreText.setText(activity.mode4HighScore);
                    activity.questionList = TrueFalseQuestions.instance.allQuestions;
                }

                activity.scoreText.setText(activity.getString(R.string.score) + " 0");
                // Replaces the limit set by the mode tap with the chosen list's size minus one;
                // for example, 120 keys give 119.
                activity.modeLimit = activity.questionList.size() - 1;
                activity.shuffleQuestions(0);
            }
        });
    }

    /**
     * keyList becomes the very list held by TrueFalseQuestions.instance, so the shuffle reorders
     * that shared list in place. advanceQuestion resets questionIndex to 1 before calling this;
     * showEndScreen does not, so play continues from the same index in the new order.
     */
    public final void shuffleQuestions(int unused) {
        this.keyList = this.questionList;
        Collections.shuffle(this.keyList);
        this.showNextQuestion();
    }

    public final void showNextQuestion() {
        // TrueFalseBank is built on first use and then reused through its static instance.
        if (TrueFalseBank.instance == null) {
            TrueFalseBank.instance = new TrueFalseBank(this);
        }

        this.questionItems = TrueFalseBank.instance.items;
        // The key at questionIndex picks a record whose name is the question, picture the answer
        // text, flags an image resource (0 for none) and id the truth value the buttons test.
        String key = currentKey = this.keyList.get(this.questionIndex);
        this.questionText = this.questionItems.get(key).name;
        currentAnswer = this.questionItems.get(currentKey).picture;
        this.questionImageRes = this.questionItems.get(currentKey).flags;
        this.answerState = this.questionItems.get(currentKey).id;
        this.questionTextView.setText(this.questionText);
        // A question without an image leaves the previous image and panel visibility as they were,
        // and the panel is made visible only on the first question after a reset, when
        // questionShown is still 0.
        if (this.questionImageRes != 0) {
            this.questionImage.setBackground(this.getResources().getDrawable(this.questionImageRes, this.getApplicationContext().getTheme()));
            if (this.questionShown == 0) {
                this.pictureLayout.setVisibility(View.VISIBLE);
            }
        }

        this.questionShown = 1;
        ++this.questionIndex;
    }

    /**
     * Two offers in one call: first the bonus coin panel, when a rewarded ad has loaded and
     * bonusTrigger is 1, then the rate prompt. & on the two tests evaluates both sides.
     */
    public final void showRatePrompt() {
        if ((rewardedLoaded == 1) & (bonusTrigger == 1)) {
            int roll = bonusRoll;
            // A bonusRoll from 50 to 75 becomes the bonus and uses the coinsx2 art; any other
            // value, including the 0 set by advanceQuestion, gives 50 with the coinsplus30 art.
            // For example, 62 gives 62 and 80 gives 50.
            if ((roll <= 75) & (roll >= 50)) {
                plus50Bounus = roll;
                coinsBonusText.setBackground(getResources().getDrawable(R.drawable.coinsx2, getApplicationContext().getTheme()));
            } else {
                coinsBonusText.setBackground(getResources().getDrawable(R.drawable.coinsplus30, getApplicationContext().getTheme()));
                plus50Bounus = 50;
            }
            extraCoinsLayout.setVisibility(View.VISIBLE);
        }

        // Missing files or keys read as "0", which none of the tests below treat as a choice
        // already made.
        SharedPreferences weeklyPrefs = this.getSharedPreferences("MyWeeklydaarate", 0);
        String rateState = "0";
        String dailyState;
        if (weeklyPrefs != null) {
            dailyState = weeklyPrefs.getString("daarate", "0");
        } else {
            dailyState = "0";
        }

        SharedPreferences ratePrefs = this.getSharedPreferences("Myrate", 0);
        if (ratePrefs != null) {
            rateState = ratePrefs.getString("rate", "0");
        }

        // The prompt shows only after a new high score (the header holds the newhighscore text)
        // over an earlier nonzero best, when the daily option was not chosen (daarate not "1"),
        // the user has neither rated nor sent feedback (rate not "2") and rateAsked is still
        // false.
        if (this.scoreHeaderText.getText().equals(this.getString(R.string.newhighscore))) {
            System.out.println("Rate Function New Highscore");
            if (this.previousHighScore != 0) {
                System.out.println("Rate Function Old != 0");
                // matches with a plain digit pattern must match the whole string, so it behaves
                // like equals here.
                if (!dailyState.matches("1")) {
                    System.out.println("Rate Function DAA != 1");
                    if (!rateState.matches("2")) {
                        System.out.println("Rate Function Save != 2");
                        if (!this.rateAsked) {
                            System.out.println("Rate Function didAsktoRate != true");
                            this.rateInitialLayout.setVisibility(View.VISIBLE);
                            this.rateDislikeLayout.setVisibility(View.GONE);
                            this.rateLikeLayout.setVisibility(View.GONE);
                            // After an earlier close (rate "1"), the daily option and the close
                            // button are shown along with the first panel.
                            if (rateState.matches("1")) {
                                this.dailyRateText.setVisibility(View.VISIBLE);
                                this.closeRateButton.setVisibility(View.VISIBLE);
                            }

                            this.rateLayout.setVisibility(View.VISIBLE);
                            this.rateAsked = Boolean.TRUE;
                        }
                    }
                }
            }
        }
    }

    public final void advanceQuestion() {
        // With all hint flags 0, this starts a new round of the same mode. The high score is
        // stored before loadHighScores re-reads the files, and score and questionIndex are reset
        // before shuffleQuestions shows the first question. With any hint flag set, nothing is
        // reset; the flags are only copied.
        if (this.usedHint1 == 0 && this.usedHint2 == 0 & this.usedHint3 == 0) {
            int currentScore = this.score;
            // A tie does not count: with a best of 12, a score of 12 is not stored, but 13 is.
            if (currentScore > this.highScore) {
                this.highScore = currentScore;
                this.storeHighScore();
            }

            this.pictureLayout.setVisibility(View.INVISIBLE);
            this.questionShown = 0;
            this.loadHighScores();
            this.loadCoins();
            this.loadXp();
            this.score = 0;
            this.questionIndex = 1;
            this.shuffleQuestions(0);
            if (this.frame1.getVisibility() == View.VISIBLE) {
                this.frame1.setVisibility(View.GONE);
            }

            if (this.trueFrame.getVisibility() == View.VISIBLE) {
                this.trueFrame.setVisibility(View.GONE);
            }

            this.answerFeedbackText.setVisibility(View.INVISIBLE);
            this.questionTextView.setVisibility(View.VISIBLE);
            this.answered = 0;
            this.scoreText.setText(this.getString(R.string.score) + " 0");
            this.endScreenLayout.setVisibility(View.GONE);
            this.inputLocked = 1;
            this.endCoinsText.setText("0");
            this.endScoreText.setText("0");
            this.bonusRoll = 0;
            this.streakValue = 0;
            this.scoreHeaderText.setText(this.getString(R.string.scorebig));
            this.scoreHeaderText.setTextColor(this.getResources().getColor(R.color.white));
            // A new rewarded ad is requested only when none has loaded and interstitial ads are
            // enabled.
            if (this.rewardedLoaded != 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
                this.loadRewardedAd();
            }

            // Rolls bonusTrigger for the new round; showRatePrompt shows the bonus panel only when
            // it is 1.
            this.bonusTrigger = RandomUtil.randomInt(2, 1);
            this.extraCoinsLayout.setVisibility(View.GONE);
        } else {
            if (this.usedHint1 == 1) {
                this.hint1Used = 1;
            }

            if (this.usedHint2 == 1) {
                this.hint2Used = 1;
            }

            if (this.usedHint3 == 1) {
                this.hint3Used = 1;
            }
        }

    }

    /**
     * Writes highScore to the mode's preferences file, clearing the editor first, and then, with a
     * signed-in user, to the remote store. Mode 1 uses highscorestfm1 and highscoretruefalsem1,
     * modes 2 and 3 the m2 and m3 keys, and mode 4 highscorestf and highscoretruefalse. Any other
     * mode writes nothing.
     */
    public final void storeHighScore() {
        int mode = currentMode;
        DatabaseWriter writer = this.databaseWriter;
        int value;
        String uid;
        String key;
        if (mode == 1) {
            SharedPreferences.Editor editor = this.getSharedPreferences(mediumPrefsName, 0).edit();
            editor.clear();
            PrefsHelper.writeInt(this.highScore, editor, "highscorestfm1");
            j9.p_2 user = this.currentUser;
            // Without a signed-in user the method ends here, after the local write; each branch
            // below does the same.
            if (user == null) {
                return;
            }
            value = this.highScore;
            uid = user.k2();
            key = "highscoretruefalsem1";
        } else if (mode == 2) {
            SharedPreferences.Editor editor = this.getSharedPreferences(expertPrefsName, 0).edit();
            editor.clear();
            PrefsHelper.writeInt(this.highScore, editor, "highscorestfm2");
            j9.p_2 user = this.currentUser;
            if (user == null) {
                return;
            }
            value = this.highScore;
            uid = user.k2();
            key = "highscoretruefalsem2";
        } else if (mode == 3) {
            SharedPreferences.Editor editor = this.getSharedPreferences(masterPrefsName, 0).edit();
            editor.clear();
            PrefsHelper.writeInt(this.highScore, editor, "highscorestfm3");
            j9.p_2 user = this.currentUser;
            if (user == null) {
                return;
            }
            value = this.highScore;
            uid = user.k2();
            key = "highscoretruefalsem3";
        } else if (mode == 4) {
            SharedPreferences.Editor editor = this.getSharedPreferences(highScoreTfPrefs, 0).edit();
            editor.clear();
            PrefsHelper.writeInt(this.highScore, editor, "highscorestf");
            j9.p_2 user = this.currentUser;
            if (user == null) {
                return;
            }
            value = this.highScore;
            uid = user.k2();
            key = "highscoretruefalse";
        } else {
            return;
        }
        // One remote write serves all four branches, using the value, key and uid each branch set.
        writer.saveHighScore(value, key, uid);
    }

    public final void showEndScreen() {
        // Resumes play after a paid or ad continue: the score is kept, the answer frames and
        // feedback are cleared, the continue offer and end screen are hidden and the keys are
        // reshuffled. XP and coins are reloaded from storage.
        this.scoreText.setText(this.getString(R.string.score) + " " + this.score);
        this.pictureLayout.setVisibility(View.INVISIBLE);
        if (this.frame1.getVisibility() == View.VISIBLE) {
            this.frame1.setVisibility(View.GONE);
        }

        if (this.trueFrame.getVisibility() == View.VISIBLE) {
            this.trueFrame.setVisibility(View.GONE);
        }

        this.answerFeedbackText.setVisibility(View.INVISIBLE);
        this.questionTextView.setVisibility(View.VISIBLE);
        this.questionShown = 0;
        this.answered = 0;
        this.continueLayout.setVisibility(View.GONE);
        this.highScoreText.setText(this.getString(R.string.highscore) + " " + this.highScore);
        // From here on, previousHighScore holds the best at the time of the continue;
        // showRatePrompt tests it against 0.
        this.previousHighScore = this.highScore;
        this.shuffleQuestions(0);
        this.loadCoins();
        this.loadXp();
        this.endScreenLayout.setVisibility(View.GONE);
        // Marks that this round has used its continue: Keep Going turns into a retry (retry icon,
        // no text) and the leaderboard button into a leaderboard opener, and the retry button is
        // hidden.
        this.endScreenShown = 1;
        // The end screen's coin text has to hold a plain integer here; advanceQuestion sets it to
        // "0".
        this.continueCoins = Integer.valueOf(this.endCoinsText.getText().toString());
        this.lastScore = this.score;
        this.extraCoinsLayout.setVisibility(View.GONE);
        this.scoreHeaderText.setText(this.getString(R.string.scorebig));
        this.scoreHeaderText.setTextColor(this.getResources().getColor(R.color.white));
        this.keepGoingButton.setText(null);
        this.keepGoingButton.setForeground(this.getResources().getDrawable(R.drawable.retry, this.getApplicationContext().getTheme()));
        this.leaderboardButton.setForeground(this.getResources().getDrawable(R.drawable.menu_leaderboards, this.getApplicationContext().getTheme()));
        this.retryButton.setVisibility(View.GONE);
    }

    public final void animateAnswer() {
        // The question slides up and is hidden when its animation ends, while the feedback text
        // slides in. What follows the feedback animation is up to TrueFalseAnimationEndListener.
        Animation questionOut = AnimationUtils.loadAnimation(this, R.anim.upquestion);
        questionOut.reset();
        this.questionTextView.clearAnimation();
        this.questionTextView.startAnimation(questionOut);
        questionOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                truefalse.this.questionTextView.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        Animation feedbackIn = AnimationUtils.loadAnimation(this, R.anim.upcorrectwrong);
        feedbackIn.reset();
        this.answerFeedbackText.clearAnimation();
        this.answerFeedbackText.startAnimation(feedbackIn);
        this.answerFeedbackText.setVisibility(View.VISIBLE);
        feedbackIn.setAnimationListener(new TrueFalseAnimationEndListener(this));
    }

    public final void playCelebration(int animationState) {
        // Guarded by celebrationPlayed, which this method sets. The confetti is hidden again after
        // 3000 ms, and the firework sound plays only when soundEnabled is 0, the same test
        // playTapSound uses.
        if (this.celebrationPlayed == 0) {
            this.celebrationPlayed = 1;
            this.confettiAnim.setVisibility(View.VISIBLE);
            this.confettiAnim.playAnimation();
            if (LogoQuizSaveData.soundEnabled == 0) {
                MediaPlayer player = MediaPlayer.create(this, R.raw.firework);
                float sfxVolume = volumeRatio * LogoQuizSaveData.soundVolume;
                player.setVolume(sfxVolume, sfxVolume);
                // The firework player is not kept in a field, so it releases itself when playback
                // completes.
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    truefalse.this.confettiAnim.setVisibility(View.GONE);
                }
            }, 3000L);
        }
    }

    @Override
    public final void onStart() {
        // Sets seven spacer views to the system insets, loads settings and saved data through
        // LogoQuizSaveData, starts music and reloads high scores, coins and XP. super.onStart runs
        // last.
        View achievementsMargin = this.findViewById(R.id.margin_top_achvtf);
        View gameModesMargin = this.findViewById(R.id.margin_top_gmtf);
        View quickSetupMargin = this.findViewById(R.id.margin_top_quickstf);
        View topMargin = this.findViewById(R.id.margin_top_tf);
        View bottomMargin = this.findViewById(R.id.margin_bottom_tf);
        View endTopMargin = this.findViewById(R.id.margin_top_endtf);
        View endBottomMargin = this.findViewById(R.id.margin_bottom_endtf);
        ViewGroup.LayoutParams achievementsParams = achievementsMargin.getLayoutParams();
        ViewGroup.LayoutParams gameModesParams = gameModesMargin.getLayoutParams();
        ViewGroup.LayoutParams quickSetupParams = quickSetupMargin.getLayoutParams();
        ViewGroup.LayoutParams topParams = topMargin.getLayoutParams();
        ViewGroup.LayoutParams bottomParams = bottomMargin.getLayoutParams();
        ViewGroup.LayoutParams endTopParams = endTopMargin.getLayoutParams();
        ViewGroup.LayoutParams endBottomParams = endBottomMargin.getLayoutParams();
        // Top spacers take DisplayUtils.topInset and the two bottom spacers take bottomInset.
        achievementsParams.height = DisplayUtils.topInset(this);
        gameModesParams.height = DisplayUtils.topInset(this);
        quickSetupParams.height = DisplayUtils.topInset(this);
        topParams.height = DisplayUtils.topInset(this);
        bottomParams.height = DisplayUtils.bottomInset(this);
        endTopParams.height = DisplayUtils.topInset(this);
        endBottomParams.height = DisplayUtils.bottomInset(this);
        achievementsMargin.setLayoutParams(achievementsParams);
        gameModesMargin.setLayoutParams(gameModesParams);
        quickSetupMargin.setLayoutParams(quickSetupParams);
        topMargin.setLayoutParams(topParams);
        bottomMargin.setLayoutParams(bottomParams);
        endTopMargin.setLayoutParams(endTopParams);
        endBottomMargin.setLayoutParams(endBottomParams);
        LogoQuizSaveData settings = new LogoQuizSaveData();
        settings.loadSettings(3);
        settings.loadFollowInsta(3);
        settings.loadAllData(202);
        this.startMusic();
        this.loadHighScores();
        this.loadCoins();
        this.loadXp();
        (new LogoQuizSaveData()).loadPremium(3, 2);
        (new LogoQuizSaveData()).loadRemoveAds(3, 2);
        // The premium and remove-ads data are loaded before these two flags are tested; an
        // interstitial is requested only for a flag that is not 1.
        if (LogoQuizSaveData.rewardedAdDisabled != 1) {
            this.loadContinueAd();
        }
        if (LogoQuizSaveData.interstitialAdDisabled != 1) {
            this.loadEndAd();
        }

        super.onStart();
    }

    @Override
    public final void onPause() {
        // Acts only while music is on and a player exists; onResume makes the matching H(true)
        // call under the opposite t() result.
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

        // Refreshes the score label each time the screen comes back to the foreground.
        this.scoreText.setText(this.getString(R.string.score) + " " + this.score);
        super.onResume();
    }

    /**
     * On failure, rewardedAd is cleared but rewardedLoaded keeps its value. On success the ad is
     * stored, rewardedLoaded becomes 1, bonusTrigger is rolled again and TrueFalseRewardAdCallback
     * is attached.
     */
    public final void loadRewardedAd() {
        h5.f_2.a_2 builder = new h5.f_2.a_2();
        h5.f_2 request = new h5.f_2(builder);
        z5.c_2.load(this, this.getString(R.string.rewarded_ad), request, new z5.d_2() {
            @Override
            public final void onAdFailedToLoad(h5.k_2 error) {
                Log.d("RewardedX", error.b);
                truefalse.this.rewardedAd = null;
            }

            @Override
            public final void onAdLoaded(Object ad) {
                z5.c_2 loaded = (z5.c_2) ad;
                truefalse activity = truefalse.this;
                activity.rewardedAd = loaded;
                Log.d("RewardedX", "Ad was loaded.");
                activity.rewardedLoaded = 1;
                activity.bonusTrigger = RandomUtil.randomInt(2, 1);
                activity.rewardedAd.setFullScreenContentCallback(new TrueFalseRewardAdCallback(activity));
            }
        });
    }

    /**
     * Reads the four mode bests as strings with "0" as the default, unlocks the next mode at a
     * best of 15 or more and shows a mode's best only once it is open. It then loads the selected
     * mode's best and the bests of the other quizzes.
     */
    public final void loadHighScores() {
        SharedPreferences mediumPrefs = this.getSharedPreferences(mediumPrefsName, 0);
        if (mediumPrefs != null) {
            this.mode1HighScore = mediumPrefs.getString("highscorestfm1", "0");
            this.mode1HighScoreText.setText(this.getString(R.string.highscore) + " " + this.mode1HighScore);
            // Example: a mode 1 best of 14 keeps mode 2 locked and 15 unlocks it. This method only
            // sets the unlock flags, so a lower stored best later does not relock a mode.
            if (Integer.parseInt(this.mode1HighScore) >= 15) {
                this.lockMediumLayout.setVisibility(View.GONE);
                this.mediumTextView.setVisibility(View.VISIBLE);
                this.mediumUnlocked = 1;
            }
        }

        SharedPreferences expertPrefs = this.getSharedPreferences(expertPrefsName, 0);
        if (expertPrefs != null) {
            this.mode2HighScore = expertPrefs.getString("highscorestfm2", "0");
            if (this.mediumUnlocked == 1) {
                this.mode2HighScoreText.setText(this.getString(R.string.highscore) + " " + this.mode2HighScore);
            }

            if (Integer.parseInt(this.mode2HighScore) >= 15) {
                this.lockExpertLayout.setVisibility(View.GONE);
                this.expertTextView.setVisibility(View.VISIBLE);
                this.expertUnlocked = 1;
            }
        }

        SharedPreferences masterPrefs = this.getSharedPreferences(masterPrefsName, 0);
        if (masterPrefs != null) {
            this.mode3HighScore = masterPrefs.getString("highscorestfm3", "0");
            if (this.expertUnlocked == 1) {
                this.mode3HighScoreText.setText(this.getString(R.string.highscore) + " " + this.mode3HighScore);
            }
        }

        SharedPreferences tfPrefs = this.getSharedPreferences(highScoreTfPrefs, 0);
        if (tfPrefs != null) {
            this.mode4HighScore = tfPrefs.getString("highscorestf", "0");
            this.mode4HighScoreText.setText(this.getString(R.string.highscore) + " " + this.mode4HighScore);
        }

        // Same per-mode setup as in startMode, so highScore, previousHighScore and the labels
        // match the stored best after each reload, such as the one advanceQuestion does after
        // storing a new best.
        if (currentMode == 1) {
            this.highScoreText.setText(this.getString(R.string.highscore) + " " + this.mode1HighScore);
            this.highScore = Integer.parseInt(this.mode1HighScore);
            this.previousHighScore = Integer.parseInt(this.mode1HighScore);
            this.endHighScoreText.setText(this.mode1HighScore);
        } else if (currentMode == 2) {
            this.highScoreText.setText(this.getString(R.string.highscore) + " " + this.mode2HighScore);
            this.highScore = Integer.parseInt(this.mode2HighScore);
            this.previousHighScore = Integer.parseInt(this.mode2HighScore);
            this.endHighScoreText.setText(this.mode2HighScore);
        } else if (currentMode == 3) {
            this.highScoreText.setText(this.getString(R.string.highscore) + " " + this.mode3HighScore);
            this.highScore = Integer.parseInt(this.mode3HighScore);
            this.previousHighScore = Integer.parseInt(this.mode3HighScore);
            this.endHighScoreText.setText(this.mode3HighScore);
        } else if (currentMode == 4) {
            this.highScoreText.setText(this.getString(R.string.highscore) + " " + this.mode4HighScore);
            this.highScore = Integer.parseInt(this.mode4HighScore);
            this.previousHighScore = Integer.parseInt(this.mode4HighScore);
            this.endHighScoreText.setText(this.mode4HighScore);
        }

        this.scoreText.setText(this.getString(R.string.score) + " 0");
        // Bests of the other quizzes are read with PrefsReader.readInt and "0" as the default.
        SharedPreferences powerPrefs = this.getSharedPreferences(powerPrefsName, 0);
        if (powerPrefs != null) {
            powerHighScore = PrefsReader.readInt(powerPrefs, "highscorepower", "0");
        }

        SharedPreferences classicPrefs = this.getSharedPreferences(classicPrefsName, 0);
        if (classicPrefs != null) {
            classicHighScore = PrefsReader.readInt(classicPrefs, "highscores", "0");
        }

        SharedPreferences gtcPrefs = this.getSharedPreferences(gtcPrefsName, 0);
        if (gtcPrefs != null) {
            gtcHighScore = PrefsReader.readInt(gtcPrefs, "highscoresgtc", "0");
        }

        SharedPreferences speedPrefs = this.getSharedPreferences(speedPrefsName, 0);
        if (speedPrefs != null) {
            speedHighScore = PrefsReader.readInt(speedPrefs, "highscoresspeed", "0");
        }
    }

    public final void loadCoins() {
        SharedPreferences coinsPrefs = this.getSharedPreferences(coinsPrefsName, 0);
        if (coinsPrefs != null) {
            // The text is parsed into savedCoins and shown unchanged. The continue buttons and
            // addXp work on savedCoins, so after the coin shop closes, onBackPressed reloads it
            // here.
            this.savedCoins = Integer.valueOf(this.coinsValue = coinsPrefs.getString("coins", "0"));
            this.coinsText.setText(this.coinsValue);
        }

    }

    @Override
    public final void onStop() {
        // Releases the tap sound player, shuts down the music player and clears the field, so
        // startMusic in the next onStart builds a fresh one.
        super.onStop();
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
            this.mediaPlayer = null;
        }

        e3.t0_2 music = this.musicPlayer;
        if (music != null) {
            music.H(false);
            this.musicPlayer.F();
            this.musicPlayer = null;
        }

    }

    public final void playTapSound(int soundRes) {
        // Plays only when soundEnabled is 0. The previous tap player is stopped and released
        // first, so quick taps restart the sound rather than piling up players. With a ratio of
        // 0.4 and soundVolume 0.5, both channels play at 0.2.
        this.refreshVolume();
        if (LogoQuizSaveData.soundEnabled == 0) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }

            this.mediaPlayer = MediaPlayer.create(this, soundRes);
            this.mediaPlayer.setVolume(this.volumeRatio * LogoQuizSaveData.soundVolume, this.volumeRatio * LogoQuizSaveData.soundVolume);
            this.mediaPlayer.start();
        }

    }

    public final void loadContinueAd() {
        // The two outcomes set the continue buttons: after a load the watch-ad button and the
        // first coin button are visible, after a failure only the second coin button. Both coin
        // buttons cost 4 coins, so a failed load still leaves a paid continue.
        h5.f_2.a_2 builder = new h5.f_2.a_2();
        h5.f_2 request = new h5.f_2(builder);
        s5.a_2.load(this, this.getString(R.string.continue_interstitial), request, new s5.b_2() {
            @Override
            public final void onAdFailedToLoad(h5.k_2 error) {
                truefalse activity = truefalse.this;
                Log.i(activity.logTag, error.b);
                activity.mInterstitialAd = null;
                activity.continueWatchAdButton.setVisibility(View.GONE);
                activity.continueCoinsButton.setVisibility(View.GONE);
                activity.continueCoins2Button.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onAdLoaded(Object ad) {
                s5.a_2 loaded = (s5.a_2) ad;
                truefalse activity = truefalse.this;
                activity.mInterstitialAd = loaded;
                Log.i(activity.logTag, "onAdLoaded");
                activity.continueWatchAdButton.setVisibility(View.VISIBLE);
                activity.continueCoinsButton.setVisibility(View.VISIBLE);
                activity.continueCoins2Button.setVisibility(View.GONE);
                activity.mInterstitialAd.setFullScreenContentCallback(new TrueFalseAdCallback(activity));
            }
        });
    }

    public final void loadEndAd() {
        h5.f_2.a_2 builder = new h5.f_2.a_2();
        h5.f_2 request = new h5.f_2(builder);
        // Keeps the interstitial in endAd with TrueFalseAdCallback2 attached, or sets endAd to
        // null when the load fails.
        s5.a_2.load(this, this.getString(R.string.end_interstitial), request, new s5.b_2() {
            @Override
            public final void onAdFailedToLoad(h5.k_2 error) {
                truefalse activity = truefalse.this;
                Log.i(activity.logTag, error.b);
                activity.endAd = null;
            }

            @Override
            public final void onAdLoaded(Object ad) {
                s5.a_2 loaded = (s5.a_2) ad;
                truefalse activity = truefalse.this;
                activity.endAd = loaded;
                Log.i(activity.logTag, "onAdLoaded");
                activity.endAd.setFullScreenContentCallback(new TrueFalseAdCallback2(activity));
            }
        });
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Adds the coin shop fragment into fragmentcoinstf on the first focus change only, since
        // coinShopStepDone is set right after. COINSHOPTF is the tag endCoinsLayout's handler
        // looks up.
        if (this.coinShopStepDone != 1) {
            androidx.fragment.app.m_2 manager = this.t();
            androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
            transaction.d(R.id.fragmentcoinstf, new CoinShopFragment(), "COINSHOPTF", 1);
            transaction.g();
            this.coinShopStepDone = 1;
        }

    }

    public final void checkUnlock(int level) {
        // Each unlock fires only while its flag is 0 and then sets it, so repeated calls with the
        // same level show the banner once. Level 1 sets mediumUnlocked (the mode 2 gate) and level
        // 2 sets expertUnlocked (the mode 3 gate). Level 4 sets LogoQuizSaveData.quiz3Unlocked and
        // calls saveUnlock.
        if (level == 1 && this.mediumUnlocked == 0) {
            this.mediumUnlocked = 1;
            this.unlockText.setText(this.getString(R.string.mediumunlocked));
            this.achievement1Layout.setVisibility(View.VISIBLE);
            this.achievement2Layout.setVisibility(View.GONE);
            // ViewUtils.applyVisibility gets 0, the value of View.VISIBLE, and the Handler it
            // returns hides the banner after 3200 ms; the other two unlocks below do the same.
            ViewUtils.applyVisibility(this.achievementLayout, 0).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    truefalse.this.achievementLayout.setVisibility(View.GONE);
                    truefalse.this.achievement1Layout.setVisibility(View.GONE);
                }
            }, 3200L);
        }

        if (level == 2 && this.expertUnlocked == 0) {
            this.expertUnlocked = 1;
            this.unlockText.setText(this.getString(R.string.expertunlocked));
            this.achievement1Layout.setVisibility(View.VISIBLE);
            this.achievement2Layout.setVisibility(View.GONE);
            ViewUtils.applyVisibility(this.achievementLayout, 0).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    truefalse.this.achievementLayout.setVisibility(View.GONE);
                    truefalse.this.achievement1Layout.setVisibility(View.GONE);
                }
            }, 3200L);
        }

        if (level == 4 && LogoQuizSaveData.quiz3Unlocked == 0) {
            LogoQuizSaveData.quiz3Unlocked = 1;
            (new LogoQuizSaveData()).saveQuizFlags(3, 3);
            this.unlockText.setText(this.getString(R.string.lqunlocked));
            this.achievement1Layout.setVisibility(View.VISIBLE);
            this.achievement2Layout.setVisibility(View.GONE);
            ViewUtils.applyVisibility(this.achievementLayout, 0).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    truefalse.this.achievementLayout.setVisibility(View.GONE);
                    truefalse.this.achievement1Layout.setVisibility(View.GONE);
                }
            }, 3200L);
        }

    }

    public final void addXp(int amount, boolean show) {
        // Adds the amount, saves the total locally (clearing the editor first) and, with a
        // signed-in user, remotely, then pays coins if the level rose.
        this.xp += amount;
        SharedPreferences.Editor editor = this.getSharedPreferences(xpPrefsName, 0).edit();
        editor.clear();
        editor.putInt("xp", this.xp);
        editor.apply();
        j9.p_2 user = this.currentUser;
        if (user != null) {
            int totalXp = this.xp;
            String uid = user.k2();
            databaseWriter.saveXp(totalXp, uid);
        }

        int level = computeLevel(this.xp);
        int reward;
        // The level is compared before and after the addition. The reward is the new level times
        // 30 below level 5 and 150 from level 5 on, and a jump over several levels pays only for
        // the level reached. For example, 90 + 20 = 110 XP moves from level 0 to 1 and pays 30
        // coins.
        if (level > computeLevel(this.xp - amount)) {
            if (level < 5) {
                reward = level * 30;
            } else {
                reward = 150;
            }

            int coins = this.savedCoins += reward;
            this.coinsText.setText(String.valueOf(coins));
            this.saveCoins();
        } else {
            reward = 0;
        }

        // Without show, nothing appears; checkAchievement and awardPoints pass false when an
        // achievement banner takes the screen instead.
        if (show) {
            this.earnedXpText.setText("+" + String.valueOf(amount) + " XP");
            this.currentLevelText.setText(String.valueOf(level));
            this.nextLevelText.setText(String.valueOf(level + 1));
            boolean leveledUp;
            if (level > computeLevel(this.xp - amount)) {
                leveledUp = true;
            } else {
                leveledUp = false;
            }
            this.levelProgressBar.setProgress(0);
            Handler delayHandler;
            Runnable hideTask;
            long delay;
            // A level-up shows the reward text for 5000 ms; otherwise the progress bar animates
            // and the panel hides after 3000 ms through HideTrueFalseViewsTask.
            if (leveledUp) {
                this.levelUpBodyText.setText(this.getString(R.string.levelupt1) + " " + String.valueOf(level) + " " + this.getString(R.string.levelupt2) + " " + String.valueOf(reward) + " " + this.getString(R.string.levelupt3));
                this.levelUpLayout.setVisibility(View.VISIBLE);
                this.xpProgressLayout.setVisibility(View.GONE);
                delayHandler = ViewUtils.applyVisibility(this.xpLayout, 0);
                hideTask = new TrueFalseHideRunnable(this);
                delay = 5000L;
            } else {
                this.levelUpLayout.setVisibility(View.GONE);
                this.xpProgressLayout.setVisibility(View.VISIBLE);
                this.xpLayout.setVisibility(View.VISIBLE);
                this.animateXpBar(this.levelProgressBar, this.xp);
                delayHandler = new Handler();
                hideTask = new HideTrueFalseViewsTask(this);
                delay = 3000L;
            }

            delayHandler.postDelayed(hideTask, delay);
        }

    }

    public final void awardPoints(int xpReward, int points) {
        // | on the two 0/1 values is 1 when either points or highScore is 100 or more.
        if (((points >= 100 ? 1 : 0) | (highScore >= 100 ? 1 : 0)) != 0) {
            // In mode 4 with state 3 still 0, the reward is added silently and checkAchievement(3)
            // runs even for a reward of 0, showing its banner and adding 100 XP. For example, 120
            // points with a reward of 15 gives +15 silent, +100 from the achievement and state 2;
            // the next such call shows the +15 normally. Other modes ignore the 100 test, and a
            // reward of 0 or less adds nothing.
            if (currentMode == 4) {
                if (AchievementStore.achievementState3 == 0) {
                    if (xpReward > 0) {
                        this.addXp(xpReward, false);
                    }
                    this.checkAchievement(3);
                } else if (xpReward > 0) {
                    this.addXp(xpReward, true);
                }
                return;
            }
            if (xpReward <= 0) {
                return;
            }
        } else if (xpReward <= 0) {
            return;
        }
        this.addXp(xpReward, true);
    }

    public final void animateXpBar(ProgressBar xpBar, int totalXp) {
        // Sums the steps 100, 200, 300 and so on to find the XP where the current and next levels
        // start. The bar's maximum is the gap between them, and over 1000 ms the value runs from 0
        // to the XP earned within the level. For example, 350 XP is level 2, spanning 300 to 600,
        // so the maximum is 300 and the animation ends at 50.
        int currentLevel = computeLevel(totalXp);
        int xpForCurrentLevel = 0;
        int levelThreshold = 100;
        for (int i = 0; i < currentLevel; i++) {
            xpForCurrentLevel = xpForCurrentLevel + levelThreshold;
            levelThreshold = levelThreshold + 100;
        }
        int xpForNextLevel = 0;
        int threshold = 100;
        for (int i = 0; i < currentLevel + 1; i++) {
            xpForNextLevel = xpForNextLevel + threshold;
            threshold = threshold + 100;
        }
        xpBar.setMax(xpForNextLevel - xpForCurrentLevel);
        ValueAnimator xpAnimator = ValueAnimator.ofInt(0, totalXp - xpForCurrentLevel);
        xpAnimator.setDuration(1000);
        xpAnimator.addUpdateListener(new TrueFalseProgressListener(xpBar));
        xpAnimator.start();
    }

    public final void saveCoins() {
        // Writes savedCoins to MyCoins under coins after clearing the editor, and to the remote
        // store while a user is signed in.
        SharedPreferences.Editor editor = this.getSharedPreferences(coinsPrefsName, 0).edit();
        editor.clear();
        PrefsHelper.writeInt(this.savedCoins, editor, "coins");
        j9.p_2 user = this.currentUser;
        if (user != null) {
            int coins = this.savedCoins;
            String uid = user.k2();
            this.databaseWriter.saveCoins(coins, uid);
        }
    }

    public final void checkAchievement(int achievement) {
        // Handles achievements 3, 9 and 8; any other number does nothing. Each sets its state to
        // 2, saves the states, adds XP silently (100, 200 and 100), writes the state remotely
        // under ach_tf, ach_ce or ach_qe when signed in, and shows a banner that hides after 2000
        // ms. The current state is not checked here, so callers test it first, as awardPoints does
        // for 3.
        AchievementStore store = new AchievementStore();
        DatabaseWriter writer = this.databaseWriter;
        if (achievement == 3) {
            AchievementStore.achievementState3 = 2;
            store.saveAchievementStates(3);
            this.addXp(100, false);
            j9.p_2 user = this.currentUser;
            if (user != null) {
                writer.saveAchievement(AchievementStore.achievementState3, "ach_tf", user.k2());
            }

            this.achievementIcon.setBackground(this.getResources().getDrawable(R.drawable.achvmnt_tf_master, this.getApplicationContext().getTheme()));
            this.achievementHeader.setText(this.getString(R.string.achievemnt_3));
            this.achievement1Layout.setVisibility(View.VISIBLE);
            this.achievement2Layout.setVisibility(View.GONE);
            ViewUtils.applyVisibility(this.achievementLayout, 0).postDelayed(new TrueFalseHideBannerRunnable(this), 2000L);
        }

        if (achievement == 9) {
            AchievementStore.achievementState9 = 2;
            store.saveAchievementStates(3);
            this.addXp(200, false);
            j9.p_2 user = this.currentUser;
            if (user != null) {
                writer.saveAchievement(AchievementStore.achievementState9, "ach_ce", user.k2());
            }

            this.achievementIcon.setBackground(this.getResources().getDrawable(R.drawable.achvmnt_carexpert, this.getApplicationContext().getTheme()));
            this.achievementHeader.setText(this.getString(R.string.achievemnt_9));
            this.achievement1Layout.setVisibility(View.VISIBLE);
            this.achievement2Layout.setVisibility(View.GONE);
            ViewUtils.applyVisibility(this.achievementLayout, 0).postDelayed(new TrueFalseHideBannerQuestionRunnable(this), 2000L);
        }

        if (achievement == 8) {
            AchievementStore.achievementState8 = 2;
            store.saveAchievementStates(3);
            this.addXp(100, false);
            j9.p_2 user = this.currentUser;
            if (user != null) {
                writer.saveAchievement(AchievementStore.achievementState8, "ach_qe", user.k2());
            }

            this.achievementIcon.setBackground(this.getResources().getDrawable(R.drawable.achvmnt_quiz_master, this.getApplicationContext().getTheme()));
            this.achievementHeader.setText(this.getString(R.string.achievemnt_8));
            this.achievement1Layout.setVisibility(View.VISIBLE);
            this.achievement2Layout.setVisibility(View.GONE);
            ViewUtils.applyVisibility(this.achievementLayout, 0).postDelayed(new TrueFalseHideBannerOverlayRunnable(this), 2000L);
        }

    }

    @Override
    public final void onGameChosen(Friend friend, PlayerInfo info, String source) {
        String name;
        String photo;
        String extra;
        String uid;
        // A null info gives empty strings for every field; when info is present, the two extra
        // arguments are the text "null".
        if (info != null) {
            name = info.username;
            photo = info.picture;
            uid = info.uid;
            extra = "null";
        } else {
            uid = "";
            name = "";
            photo = "";
            extra = "";
        }

        PlayerCardFragment card = PlayerCardFragment.newInstance(uid, name, photo, "LB", extra, extra, false, 0);
        androidx.fragment.app.m_2 manager = this.t();
        androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
        // The card is added and playerCardLayout shown only when manager.L finds nothing in
        // fragment_playercardTF.
        if (manager.L(R.id.fragment_playercardTF) == null) {
            transaction.e(R.id.fragment_playercardTF, card);
            transaction.c();
            transaction.g();
            manager.J();
            this.playerCardLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPlayerAction(String source, boolean refresh) {
        // For source LB with refresh true, the leaderboard fragment reloads its friends before the
        // card is hidden and its fragment removed.
        if (source.equals("LB") && refresh) {
            LeaderboardFragment leaderboard = (LeaderboardFragment) this.t().L(R.id.fragmentleaderboard);
            if (leaderboard != null) {
                leaderboard.reloadFriends();
            }
        }
        View card = this.playerCardLayout;
        if (card != null) {
            card.setVisibility(View.GONE);
            androidx.fragment.app.m_2 manager = this.t();
            if (manager != null) {
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                transaction.n(manager.L(R.id.fragment_playercardTF));
                transaction.g();
                manager.Z();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        View target;
        // Back closes panels in this order: the leaderboard, then the coin shop (only when
        // CoinShopFragment.dismissPromos() allows). It is ignored while settings or the rate prompt are
        // open, then closes the continue offer, and otherwise leaves the screen.
        if (this.leaderboardLayout.getVisibility() != View.VISIBLE) {
            if (this.CoinShopLayout.getVisibility() == View.VISIBLE) {
                if (CoinShopFragment.dismissPromos()) {
                    this.CoinShopLayout.setVisibility(View.GONE);
                    this.loadCoins();
                }
                return;
            }

            // The & is 0 when quick setup or the rate prompt is visible, and back is then ignored.
            if (((this.quickSetupLayout.getVisibility() != View.VISIBLE ? 1 : 0) & (this.rateLayout.getVisibility() != View.VISIBLE ? 1 : 0)) == 0) {
                return;
            }

            if (this.continueLayout.getVisibility() != View.VISIBLE) {
                int currentScore = this.score;
                this.playTapSound(R.raw.tap);
                Intent intent;
                // With points on the board and play still on screen, back only asks for
                // confirmation. From the end screen with no hint flags, or with a score of 0, the
                // activity is replaced: by MainActivity when the mode picker is showing, otherwise
                // by a fresh copy of this screen, and finish drops this one.
                if (currentScore > 0) {
                    if (this.endScreenLayout.getVisibility() != View.VISIBLE) {
                        this.leaveScreenLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Any hint flag set: the flags are copied and back is ignored.
                    if (!(this.usedHint3 == 0 && this.usedHint2 == 0 & this.usedHint1 == 0)) {
                        if (this.usedHint1 == 1) {
                            this.hint1Used = 1;
                        }

                        if (this.usedHint2 == 1) {
                            this.hint2Used = 1;
                        }

                        if (this.usedHint3 == 1) {
                            this.hint3Used = 1;
                        }
                        return;
                    }
                    intent = this.gameModesLayout.getVisibility() == View.VISIBLE ? new Intent(this, MainActivity.class)
                            : new Intent(this, truefalse.class);
                } else {
                    intent = this.gameModesLayout.getVisibility() == View.VISIBLE ? new Intent(this, MainActivity.class)
                            : new Intent(this, truefalse.class);
                }
                this.startActivity(intent);
                this.overridePendingTransition(0, 0);
                this.finish();
                return;
            }

            this.playTapSound(R.raw.tap);
            target = this.continueLayout;
        } else {
            target = this.leaderboardLayout;
        }

        target.setVisibility(View.GONE);
    }

    public final void openLeaderboard() {
        // Needs a signed-in user and online play; a toast tells which one is missing. The
        // leaderboard fragment goes into fragmentleaderboard with the tag highscoretruefalse.
        if (this.currentUser != null) {
            if (!this.isOffline) {
                androidx.fragment.app.m_2 manager = this.t();
                androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
                transaction.d(R.id.fragmentleaderboard, new LeaderboardFragment(), "highscoretruefalse", 2);
                transaction.g();
                this.leaderboardLayout.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this, this.getString(R.string.offline_toast), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, this.getString(R.string.create_for_lb), Toast.LENGTH_LONG).show();
        }

    }

}
