/*
 * Runs the screen for one turn-based, two-player quiz game. View creation reads the game from the
 * fragment arguments and works out whether this user is the challenged side. It loads the six
 * round nodes from the realtime database and sets the play button through updateGameState. Each
 * turn runs startRound, then showQuestion and onAnswerSelected for each of three questions, with
 * round, roundKey, questionNumber, order1–3 and the choice fields carrying state between these
 * calls, so updateRoundKey must run whenever round changes and before startRound reads roundKey.
 * Rewards go through addXp and saveCoins, which write shared preferences and, for a signed-in
 * user, statsUploader, while updateScoreboard and showRoundResults paint the six-round scoreboard
 * from gameState.
 */
package com.gardanor.cmrg.carquiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import display.DisplayUtils;
import prefs.PrefsReader;
import text.Builders;
import ui.Backgrounds;
import util.RandomUtil;
import ui.TextFormatter;
import util.Strings;
import ui.ViewUtils;

import quiz.AchievementHideRunnable;
import app.quiz.AchievementStore;
import app.quiz.LogoQuizSaveData;
import app.quiz.TokenTable;
import app.quiz.ModeClickListener;
import app.quiz.SetOpponentClickListener;
import app.quiz.HidePanelListener;
import app.quiz.HideOnTapListener;
import app.quiz.RoundNextClickListener;
import app.quiz.UnlockHelper;
import app.quiz.FirstAnswerClickListener;
import app.quiz.FirstMultiplayerClickListener;
import app.quiz.AnswerButtonListener;
import app.quiz.InterstitialCallback;
import app.quiz.DelayedHideRunnable;
import app.quiz.PrefsHelper;
import app.quiz.ProgressUpdateListener2;
import app.quiz.IndexedStrings;
import app.quiz.CardCatalog;
import app.quiz.GameCountDownTimer;
import app.quiz.ReminderClickListener;
import app.quiz.SecondAnswerClickListener;
import quiz.StatsTracker;
import app.quiz.EndGameClickListener;
import app.quiz.ThirdAnswerClickListener;
import app.quiz.DatabaseWriter;
import app.quiz.Arithmetic;
import quiz.XpPanelHideRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

/**
 * Implements RoundData.Listener so the RoundData filled by the six round loaders started at view
 * creation can hand its results back to this fragment.
 */
public final class MultiplayerFragment extends androidx.fragment.app.f_2 implements RoundData.Listener {
    public static boolean debugFlag;
    /** Set once a turn's answers are uploaded (RoundNextClickListener). */
    public static boolean roundUploaded;
    public View rightR2P2;
    public TextView tRound6;
    /**
     * Countdown for the current question. Cancel it only while timerRunning is true; showQuestion
     * and onAnswerSelected keep that flag in step with the timer.
     */
    public CountDownTimer roundTimer;
    public View rightR2P3;
    public TextView tCategory1;
    public j9.p_2 currentUser;
    public View rightR3P1;
    public TextView tCategory2;
    public View rightR3P2;
    public TextView tCategory3;
    /**
     * Maps a question key to its IndexedStrings. In that entry, index is an image resource (0
     * means a text-only question), values[0] is the question text, values[1] is the correct answer
     * and values[2..4] are the wrong answers. The map is refreshed from CardCatalog at the top of
     * each showQuestion.
     */
    public HashMap<String, IndexedStrings> categoryMap;
    public View rightR3P3;
    public TextView tCategory4;
    public View rightR4P1;
    public TextView tCategory5;
    /**
     * Per-round categories, question keys, answer-order strings and result strings for both sides.
     * A new game gets a fresh RoundData(0), and started games get a RoundData filled
     * asynchronously. startRound writes the current round into it so updateScoreboard can read it
     * without another database read.
     */
    public RoundData gameState;
    public View rightR4P2;
    public TextView tCategory6;
    public RelativeLayout lyXp;
    public ba.j_2 firebaseDatabase;
    public View rightR4P3;
    public TextView textChoose1;
    public RelativeLayout lyXp1;
    public ba.g_2 gamesReference;
    public View rightR5P1;
    public TextView textChoose2;
    public RelativeLayout lyXp2;
    public ba.g_2 usersReference;
    public View rightR5P2;
    public TextView textChooseCategory;
    public RelativeLayout textLyCat1;
    public View rightR5P3;
    public TextView winLooseIndicator;
    public RelativeLayout textLyCat2;
    public View rightR6P1;
    public TextView roundEndHeader;
    public RelativeLayout leaveScreen;
    public View rightR6P2;
    public TextView roundEndBody;
    public TextView currentLevelPlayer;
    public View rightR6P3;
    public TextView earnedCoins;
    public TextView nextLevelPlayer;
    public Button playButton;
    public RelativeLayout lyProgressBarRemind;
    public TextView surrenderHeader;
    public TextView textEarnedXp;
    public Button continueGameButton;
    public RelativeLayout firstGameInfo;
    public TextView surrenderBody;
    public TextView levelupBody;
    public Button answerButton1;
    public RelativeLayout lyQuestionPicture;
    public ProgressBar timeProgress;
    public TextView lvlXp1;
    public Button answerButton2;
    public RelativeLayout lyQuestionRegular;
    /**
     * Game summary taken from the "game" argument. It stays null when the bundle has no game.
     */
    public GameData gameData;
    public TextView lvlXp2;
    public Button answerButton3;
    public RelativeLayout lyGameCategoryInfo;
    public String playerName;
    public TextView lvlXp3;
    public Button answerButton4;
    public RelativeLayout answerButtons;
    public String playerProfilePicture;
    public TextView lvlXp4;
    public ImageButton closeEndOfRoundButton;
    public RelativeLayout lyGame;
    public String myUid;
    public ProgressBar progressLevel;
    public ImageView profilePicPlayer;
    public RelativeLayout progressBarLayout;
    /**
     * Keys into categoryMap for this turn's three questions, picked by startRound from the
     * shuffled category list.
     */
    public String question1;
    /**
     * Total multiplayer XP, persisted under "xp" in the "MyXP" preferences and mirrored to
     * statsUploader by addXp.
     */
    public int friendsXp;
    public ImageView profilePicOpp;
    public RelativeLayout chooseCategory;
    public String question2;
    public ImageView gameProfilePicPlayer;
    public RelativeLayout category1Layout;
    public String question3;
    public Context attachedContext;
    public Listener callback;
    public ImageView gameProfilePicOpponent;
    public RelativeLayout category2Layout;
    /**
     * Set by buildAnswerOrder. Button texts are compared against these four strings to recover
     * which answer index a button holds.
     */
    public String correctAnswer;
    public LottieAnimationView confettiAnimation;
    public ImageView questionPicture;
    public RelativeLayout choose1Layout;
    public String answer2;
    public MediaPlayer mediaPlayer;
    public ImageView iconOpponent1;
    public RelativeLayout choose2Layout;
    public String answer3;
    public AudioManager audioManager;
    public ImageView iconOpponent2;
    public RelativeLayout lyEndOfRound;
    public String answer4;
    public float volume;
    public ImageView iconOpponent3;
    public View lineCategory;
    /**
     * Database child for the round being played, "R1" to "R6". It is derived from round by
     * updateRoundKey.
     */
    public String roundKey;
    /**
     * Music-stream volume divided by its maximum, so it runs from 0 to 1. playSound refreshes it,
     * and playFireworks reuses the last value, which stays 0 until playSound has run once.
     */
    public float volumeScale;
    public ImageView iconOpponent4;
    public View playerP1;
    public View leftR1P1;
    public View playerP2;
    public String opponentUid;
    public View leftR1P2;
    public View playerP3;
    public int spareValue1;
    public s5.a_2 interstitialAd;
    public View leftR1P3;
    public View opponentP1;
    public int spareValue2;
    public View leftR2P1;
    public View opponentP2;
    public int spareValue3;
    public ImageButton closeSurrenderButton;
    public View leftR2P2;
    public View opponentP3;
    public int spareValue4;
    public ImageButton surrenderButton;
    public View leftR2P3;
    public View pictureCover1;
    /**
     * Category slot from 0 to 13. It indexes categoryNames, both icon arrays and the question-list
     * switch in startRound, which all share one order.
     */
    public int categoryIndex;
    public ImageButton rememberButton;
    public View leftR3P1;
    public View pictureCover2;
    /**
     * Permutation id from 0 to 9 for question 1's answer layout. buildAnswerOrder and
     * markOpponentAnswer decode it the same way.
     */
    public int order1;
    public Button continueWithGameButton;
    public View leftR3P2;
    public TextView questionTextPicture;
    public int order2;
    public Button surrenderDialogButton;
    public View leftR3P3;
    public TextView questionText;
    public int order3;
    public RelativeLayout lyAchievement;
    public View leftR4P1;
    public TextView gameQuestion;
    public RelativeLayout lyAchievements1;
    public View leftR4P2;
    public TextView gamePlayerName;
    /**
     * This player's running total. markPlayerAnswer adds one per correct answer, and the maximum
     * over six rounds of three questions is 18.
     */
    public int playerScore;
    public RelativeLayout lyAchievement2;
    public View leftR4P3;
    public TextView gameOpponentName;
    public int opponentScore;
    public ImageView achievementIcon;
    public View leftR5P1;
    public TextView textCategory;
    /**
     * Answer index chosen for question 1: 1 is the correct answer, 2 to 4 are the wrong answers in
     * catalog order, and 0 means unanswered this round.
     */
    public int playerChoice1;
    public ImageView imageChoose1;
    public View leftR5P2;
    public TextView textRoundIndicator;
    public int playerChoice2;
    public ImageView imageChoose2;
    public View leftR5P3;
    public TextView totalScore;
    public int playerChoice3;
    public ImageView imageCategoryInfo;
    public View leftR6P1;
    public TextView playerNameText;
    /**
     * The opponent's answer index for question 1, in the same 1–4 scheme as playerChoice1. A value
     * of 1 paints the opponent's dot green.
     */
    public int opponentChoice1;
    public ImageView categoryIndicatorImg;
    public View leftR6P2;
    public TextView opponentNameText;
    public int opponentChoice2;
    public TextView achievementHeader;
    public View leftR6P3;
    public TextView tRound1;
    public int opponentChoice3;
    public View rightR1P1;
    public TextView tRound2;
    public View rightR1P2;
    public TextView tRound3;
    public FirebaseAnalytics firebaseAnalytics;
    public View rightR1P3;
    public TextView tRound4;
    public View rightR2P1;
    public TextView tRound5;
    public final String coinsPrefsName;
    public int coins;
    public final String purchaseTag;
    /**
     * True when the game's playerOne is the string "null". The opponent then shows the
     * random-player name and the surrender button gets the close icon.
     */
    public boolean randomOpponent;
    public boolean firstGamePlayed;
    /**
     * Turn counter from 0 to 12. Two turns make one round, and 12 means both players have finished
     * all six rounds.
     */
    public int round;
    public final DatabaseWriter statsUploader;
    public final StatsTracker statsTracker;
    /**
     * "w", "l" or "d" once updateGameState has scored a finished game, and empty before that.
     */
    public String gameResult;
    /**
     * True when this user is not playerOne. It selects the turn table in updateGameState and which
     * gameState result fields count as this player's own.
     */
    public Boolean isChallenged;
    public Boolean playEnabled;
    /**
     * Gates revealing the opponent's pick in onAnswerSelected. With it false, the opponent's dots
     * and icons stay untouched.
     */
    public Boolean opponentAnswered;
    public final Handler handler;
    public final Handler handler2;
    public final Handler handler3;
    public final AchievementStore achievements;
    /**
     * Three result slots at characters 0, 2 and 4, matching the format that countFlags and
     * showResults read. "x" marks a slot not yet answered.
     */
    public String answerResults;
    /**
     * Which of the three questions is on screen, from 1 to 3. It is 0 before the first startRound.
     */
    public int questionNumber;
    /**
     * Set to 1 while the confetti plays and back to 0 after five seconds, so overlapping
     * playFireworks calls are ignored.
     */
    public int fireworksPlaying;
    public String[] categoryNames;
    public Integer[] categoryIcons;
    public Integer[] categoryIconsSelected;
    /**
     * Time allowed per question in milliseconds. showQuestion resets it to 20000 each time.
     */
    public long roundTimeMillis;
    public boolean timerRunning;
    public ArrayList questionList;
    public final String xpPrefsName;

    /**
     * Starts with two-element placeholder category arrays. View creation replaces them with 14
     * entries, so categoryIndex above 1 is only valid after that. All three Booleans share one
     * FALSE instance.
     */
    public MultiplayerFragment() {
        coinsPrefsName = "MyCoins";
        Integer zero = 0;
        coins = 0;
        purchaseTag = "purchasetag";
        randomOpponent = false;
        firstGamePlayed = false;
        round = 0;
        statsUploader = new DatabaseWriter();
        statsTracker = new StatsTracker();
        gameResult = "";
        Boolean no = Boolean.FALSE;
        isChallenged = no;
        playEnabled = no;
        opponentAnswered = no;
        handler = new Handler();
        handler2 = new Handler();
        handler3 = new Handler();
        achievements = new AchievementStore();
        answerResults = "x_x_x";
        questionNumber = 0;
        fireworksPlaying = 0;
        categoryNames = new String[]{"", ""};
        categoryIcons = new Integer[]{zero, zero};
        categoryIconsSelected = new Integer[]{zero, zero};
        roundTimeMillis = 20000L;
        timerRunning = false;
        questionList = new ArrayList<>();
        xpPrefsName = "MyXP";
    }

    // Counts the correct answers in a result string like "1_0_1"
    public static int countFlags(final String s) {
        int i = 0;
        int j = s.length();
        // Reads only characters 0, 2 and 4, so "1_0_1" gives 2. An empty string gives 0. A
        // non-empty string shorter than five characters throws StringIndexOutOfBoundsException.
        if (j > 0) {
            int n = 0;
            if (s.charAt(0) == '1') {
                n = 1;
            }
            if (s.charAt(2) == '1') {
                ++n;
            }
            if (s.charAt(4) == '1') {
                ++n;
            }
            i = n;
        }
        return i;
    }

    @Override
    public final void B() {
        H = true;
        callback = null;
        attachedContext = null;
        System.out.println("Multiplayer onDetach");
    }

    @Override
    public final void D() {
        H = true;
    }

    /**
     * Handles a tap on one of the four answer buttons. It locks all four so a second tap can't
     * overwrite the choice, stops the countdown, stores the chosen answer index in the choice
     * field for questionNumber, and reveals the opponent's pick when opponentAnswered is set. It
     * neither scores the answer nor colours the player's own dot.
     */
    public final void onAnswerSelected(Button button) {
        playSound(R.raw.tap);
        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);
        continueGameButton.setVisibility(View.VISIBLE);
        // The countdown is cancelled only when it is running. timerRunning is cleared with it so
        // showQuestion won't cancel it again.
        if (timerRunning) {
            roundTimer.cancel();
            timerRunning = false;
        }
        int choice;
        // The chosen index comes from the button text, not from button identity, because
        // showQuestion shuffles which button holds which answer. For example, under order 3 the
        // last button shows the correct answer, so tapping it still yields 1. A text matching none
        // of the four strings also yields 1.
        if (!button.getText().equals(correctAnswer)) {
            if (button.getText().equals(answer2)) {
                choice = 2;
            } else if (button.getText().equals(answer3)) {
                choice = 3;
            } else if (button.getText().equals(answer4)) {
                choice = 4;
            } else {
                choice = 1;
            }
        } else {
            choice = 1;
        }
        // Values of questionNumber outside 1 to 3 leave every choice field unchanged.
        if (questionNumber == 1) {
            playerChoice1 = choice;
        } else if (questionNumber == 2) {
            playerChoice2 = choice;
        } else if (questionNumber == 3) {
            playerChoice3 = choice;
        }
        // Shows the opponent's pick for the same question: an icon on the button holding their
        // choice and a green dot when their choice was 1, red otherwise. Any other questionNumber
        // returns before touching the dots.
        if (opponentAnswered) {
            View indicator;
            Resources resources;
            int background;
            if (questionNumber == 1) {
                markOpponentAnswer(order1, opponentChoice1);
                indicator = opponentP1;
                resources = r();
                background = opponentChoice1 != 1 ? R.drawable.button_red : R.drawable.button_green;
            } else if (questionNumber == 2) {
                markOpponentAnswer(order2, opponentChoice2);
                indicator = opponentP2;
                resources = r();
                background = opponentChoice2 != 1 ? R.drawable.button_red : R.drawable.button_green;
            } else {
                if (questionNumber != 3) {
                    return;
                }
                markOpponentAnswer(order3, opponentChoice3);
                indicator = opponentP3;
                resources = r();
                background = opponentChoice3 != 1 ? R.drawable.button_red : R.drawable.button_green;
            }
            indicator.setBackground(resources.getDrawable(background));
        }
    }

    /**
     * Converts total XP to a level, where reaching level k+1 costs (k+1)×100 more XP. The
     * cumulative thresholds are therefore 100, 300, 600 and 1000. For example, 350 XP subtracts
     * 100 (level 1, 250 left), then 200 (level 2, 50 left), and stops because 50 is below 300,
     * giving level 2. Negative or small input gives 0.
     */
    public final int levelForXp(int xp) {
        int level = 0;
        for (int needed = 100; xp >= needed; needed = level * 100 + 100) {
            xp -= needed;
            level++;
        }
        return level;
    }

    /**
     * Refreshes volumeScale from the device's music stream on every call, even when sound is off,
     * because playFireworks depends on the value. It then plays the tap sound at volumeScale ×
     * LogoQuizSaveData.soundVolume.
     */
    public final void playSound(int soundRes) {
        audioManager = (AudioManager) q().getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeScale = volume / maxVolume;
        // A soundEnabled value of 0 means sound is on here. Any other value plays nothing.
        if (LogoQuizSaveData.soundEnabled == 0) {
            // Stops and releases the previous player before creating a new one, so rapid taps
            // don't keep several MediaPlayer instances alive.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(q(), R.raw.tap);
            float playerVolume = volumeScale * LogoQuizSaveData.soundVolume;
            mediaPlayer.setVolume(playerVolume, playerVolume);
            mediaPlayer.start();
        }
    }

    /**
     * Colours the scoreboard from gameState: the left column always shows this player's results
     * and the right column the opponent's. A round's cells appear once the turn counter shows both
     * halves of the turns needed have happened, and nothing happens before gameState exists.
     */
    public final void showRoundResults() {
        if (gameState == null) {
            return;
        }
        // For the challenged side, their own R1 shows from turn 1. The challenger's R1 shows from
        // turn 2, after the challenger finished it.
        if (isChallenged) {
            if (round >= 1) {
                showResults(leftR1P1, leftR1P2, leftR1P3, gameState.round1ChallengedResult);
            }
            if (round >= 2) {
                showResults(rightR1P1, rightR1P2, rightR1P3, gameState.round1ChallengerResult);
            }
            // The challenger plays R2 first, at turn 2, but both R2 rows appear together only at
            // turn 4, after the challenged side has also played R2 at turn 3. This keeps the
            // opponent's answers hidden until the player has answered the same questions. R4 and
            // R6 follow the same pattern at turns 8 and 12.
            if (round >= 4) {
                showResults(rightR2P1, rightR2P2, rightR2P3, gameState.round2ChallengerResult);
                showResults(leftR2P1, leftR2P2, leftR2P3, gameState.round2ChallengedResult);
            }
            if (round >= 5) {
                showResults(leftR3P1, leftR3P2, leftR3P3, gameState.round3ChallengedResult);
            }
            if (round >= 6) {
                showResults(rightR3P1, rightR3P2, rightR3P3, gameState.round3ChallengerResult);
            }
            if (round >= 8) {
                showResults(rightR4P1, rightR4P2, rightR4P3, gameState.round4ChallengerResult);
                showResults(leftR4P1, leftR4P2, leftR4P3, gameState.round4ChallengedResult);
            }
            if (round >= 9) {
                showResults(leftR5P1, leftR5P2, leftR5P3, gameState.round5ChallengedResult);
            }
            if (round >= 10) {
                showResults(rightR5P1, rightR5P2, rightR5P3, gameState.round5ChallengerResult);
            }
            // Turn 12 is the finished game and the highest value round takes, so only there are
            // both R6 rows coloured.
            if (round != 12) {
                return;
            }
            showResults(rightR6P1, rightR6P2, rightR6P3, gameState.round6ChallengerResult);
            showResults(leftR6P1, leftR6P2, leftR6P3, gameState.round6ChallengedResult);
        } else {
            // Mirror image for the challenger. Their own R2 appears from turn 3, while the
            // challenged side's R1, R3 and R5 appear together with the challenger's own at turns
            // 2, 6 and 10.
            if (round >= 2) {
                showResults(leftR1P1, leftR1P2, leftR1P3, gameState.round1ChallengerResult);
                showResults(rightR1P1, rightR1P2, rightR1P3, gameState.round1ChallengedResult);
            }
            if (round >= 3) {
                showResults(leftR2P1, leftR2P2, leftR2P3, gameState.round2ChallengerResult);
            }
            if (round >= 4) {
                showResults(rightR2P1, rightR2P2, rightR2P3, gameState.round2ChallengedResult);
            }
            if (round >= 6) {
                showResults(leftR3P1, leftR3P2, leftR3P3, gameState.round3ChallengerResult);
                showResults(rightR3P1, rightR3P2, rightR3P3, gameState.round3ChallengedResult);
            }
            if (round >= 7) {
                showResults(leftR4P1, leftR4P2, leftR4P3, gameState.round4ChallengerResult);
            }
            if (round >= 8) {
                showResults(rightR4P1, rightR4P2, rightR4P3, gameState.round4ChallengedResult);
            }
            if (round >= 10) {
                showResults(leftR5P1, leftR5P2, leftR5P3, gameState.round5ChallengerResult);
                showResults(rightR5P1, rightR5P2, rightR5P3, gameState.round5ChallengedResult);
            }
            if (round >= 11) {
                showResults(leftR6P1, leftR6P2, leftR6P3, gameState.round6ChallengerResult);
            }
            if (round < 12) {
                return;
            }
            showResults(rightR6P1, rightR6P2, rightR6P3, gameState.round6ChallengedResult);
        }
    }

    // Reminders are allowed at most once per hour
    public final void checkReminder(String key) {
        // Reads the timestamp stored under the given key of this game and decides whether a
        // reminder may be sent now. The answer goes to showReminderScreen.
        gamesReference.f(gameData.gameId).f(key).a(new ba.v_2() {
            @Override
            public final void a(ba.b_2 snapshot) {
                Boolean canRemind;
                if (snapshot.b()) {
                    Long lastReminder = snapshot.e(Long.class);
                    // A missing, null or 0 timestamp counts as never reminded, so a reminder is
                    // allowed.
                    if (lastReminder != null && lastReminder.longValue() != 0L) {
                        long oneHourAgo = System.currentTimeMillis() - 3600000L;
                        // Blocks a reminder when the last one was less than 3,600,000 ms (one
                        // hour) ago. For example, a reminder sent 30 minutes ago gives FALSE, and
                        // one sent 61 minutes ago gives TRUE.
                        if (lastReminder >= oneHourAgo) {
                            canRemind = Boolean.FALSE;
                        } else {
                            canRemind = Boolean.TRUE;
                        }
                    } else {
                        canRemind = Boolean.TRUE;
                    }
                } else {
                    canRemind = Boolean.TRUE;
                }
                MultiplayerFragment.this.showReminderScreen(canRemind);
            }

            @Override
            public final void b(ba.c_2 error) {
                Log.w("TAG", "Failed to read value.", error.c());
                MultiplayerFragment fragment = MultiplayerFragment.this;
                // On a read error, hides the reminder spinner and makes the remember button
                // clickable again so the user can retry. No dialog opens.
                fragment.lyProgressBarRemind.setVisibility(View.GONE);
                fragment.rememberButton.setClickable(true);
            }
        });
    }

    /**
     * Builds the four answers for a question in one of ten fixed layouts selected by choice 0–9.
     * It also stores correctAnswer and answer2–4, which onAnswerSelected and revealCorrectAnswer
     * later compare button texts against. The result depends only on its inputs, so repeated calls
     * with the same arguments give the same list.
     */
    public final ArrayList buildAnswerOrder(int choice, String questionKey) {
        // values[1] is always the correct answer and values[2..4] the wrong ones, while values[0]
        // is the question text used by showQuestion. A key absent from categoryMap throws
        // NullPointerException here.
        String correct = categoryMap.get(questionKey).values[1];
        answer2 = categoryMap.get(questionKey).values[2];
        answer3 = categoryMap.get(questionKey).values[3];
        answer4 = categoryMap.get(questionKey).values[4];
        correctAnswer = correct;
        ArrayList list = new ArrayList<>(Arrays.asList(new String[]{correct, answer2, answer3, answer4}));
        // Each case lists, by button position, which answer goes where. For example, case 3 places
        // answer2, answer4, answer3, then correct. The table in markOpponentAnswer must mirror
        // these ten cases exactly, or the opponent's icon lands on the wrong button.
        switch (choice) {
            case 0:
                list = new ArrayList<>(Arrays.asList(new String[]{correct, answer2, answer3, answer4}));
                break;
            case 1:
                list = new ArrayList<>(Arrays.asList(new String[]{correct, answer3, answer4, answer2}));
                break;
            case 2:
                list = new ArrayList<>(Arrays.asList(new String[]{answer2, correct, answer3, answer4}));
                break;
            case 3:
                list = new ArrayList<>(Arrays.asList(new String[]{answer2, answer4, answer3, correct}));
                break;
            case 4:
                list = new ArrayList<>(Arrays.asList(new String[]{answer3, correct, answer2, answer4}));
                break;
            case 5:
                list = new ArrayList<>(Arrays.asList(new String[]{answer3, answer4, answer2, correct}));
                break;
            case 6:
                list = new ArrayList<>(Arrays.asList(new String[]{answer4, correct, answer3, answer2}));
                break;
            case 7:
                list = new ArrayList<>(Arrays.asList(new String[]{answer4, answer2, answer3, correct}));
                break;
            case 8:
                list = new ArrayList<>(Arrays.asList(new String[]{correct, answer4, answer2, answer3}));
                break;
            case 9:
                list = new ArrayList<>(Arrays.asList(new String[]{answer2, answer3, correct, answer4}));
                break;
            // A choice outside 0–9 keeps the catalog order with the correct answer first, the same
            // as case 0.
            default:
                break;
        }
        return list;
    }

    /**
     * Begins this player's turn in the chosen category. It clears the question dots, labels the
     * round, shuffles the category's question keys and takes the first three. It draws three
     * answer layouts, writes questions and layouts under roundKey in the game node and into
     * gameState, then shows question 1. updateRoundKey must already reflect the current round.
     */
    public final void startRound() {
        GameFlags.pendingUpdate = false;
        // Clears the previous turn's green and red dots and choice fields so they don't carry into
        // this round.
        resetRoundIndicators();
        gamePlayerName.setText(playerName);
        gameOpponentName.setText(gameData.username);
        setProfilePicture(gameProfilePicPlayer, playerProfilePicture);
        setProfilePicture(gameProfilePicOpponent, gameData.picture);
        String roundLabel = s(R.string.round);
        int currentRound = this.round;
        StringBuilder builder;
        String number;
        // Turns map to rounds in pairs, the same way as updateRoundKey: turns 0–1 are round 1, 2–3
        // round 2, and turn 10 or later is round 6.
        if (currentRound < 2) {
            builder = Builders.withText(roundLabel);
            number = " 1";
        } else if (currentRound < 4) {
            builder = Builders.withText(roundLabel);
            number = " 2";
        } else if (currentRound < 6) {
            builder = Builders.withText(roundLabel);
            number = " 3";
        } else if (currentRound < 8) {
            builder = Builders.withText(roundLabel);
            number = " 4";
        } else if (currentRound < 10) {
            builder = Builders.withText(roundLabel);
            number = " 5";
        } else {
            builder = Builders.withText(roundLabel);
            number = " 6";
        }
        String roundText = builder.append(number).toString();
        textCategory.setText(categoryNames[categoryIndex]);
        categoryIndicatorImg.setImageDrawable(r().getDrawable(categoryIconsSelected[categoryIndex].intValue()));
        textRoundIndicator.setText(roundText);
        ArrayList list = new ArrayList<>();
        // Slots 0 to 13 pick the question-key list for the category and share their order with
        // categoryNames and the icon arrays set up at view creation.
        switch (categoryIndex) {
            case 0:
                list = TokenTable.INSTANCE.mcTokens;
                break;
            case 1:
                list = TokenTable.INSTANCE.trTokens;
                break;
            case 2:
                list = TokenTable.INSTANCE.svTokens;
                break;
            case 3:
                list = TokenTable.INSTANCE.jdTokens;
                break;
            case 4:
                list = TokenTable.INSTANCE.coTokens;
                break;
            case 5:
                list = TokenTable.INSTANCE.lxTokens;
                break;
            case 6:
                list = TokenTable.INSTANCE.ccTokens;
                break;
            case 7:
                list = TokenTable.INSTANCE.tvTokens;
                break;
            case 8:
                list = TokenTable.INSTANCE.cgTokens;
                break;
            case 9:
                list = TokenTable.INSTANCE.chTokens;
                break;
            case 10:
                list = TokenTable.INSTANCE.rsTokens;
                break;
            case 11:
                list = TokenTable.INSTANCE.exTokens;
                break;
            case 12:
                list = TokenTable.INSTANCE.ttTokens;
                break;
            case 13:
                list = TokenTable.INSTANCE.evTokens;
                break;
            // Any other index leaves an empty list, so the get(0) below throws
            // IndexOutOfBoundsException. The chosen list needs at least three keys.
            default:
                break;
        }
        // Shuffles the TokenTable list itself in place rather than a copy, so the first three keys
        // differ from turn to turn.
        Collections.shuffle(list);
        questionList = list;
        question1 = (String) list.get(0);
        question2 = (String) questionList.get(1);
        question3 = (String) questionList.get(2);
        // Each order is drawn independently from 0 to 9, so two questions may share a layout.
        Random random = new Random();
        order1 = random.nextInt(10);
        order2 = random.nextInt(10);
        order3 = random.nextInt(10);
        StringBuilder orderBuilder = new StringBuilder();
        Strings.appendInt(order1, orderBuilder, "_");
        Strings.appendInt(order2, orderBuilder, "_");
        // The three orders are joined with "_" into one string, for example "3_7_0", and saved as
        // "r". The opponent reads it back so both players see the same answer layout.
        String orders = orderBuilder.append(String.valueOf(order3)).toString();
        // All writes for this turn go under games/<gameId>/<roundKey>, with the category, q1, q2,
        // q3 and the order string r as children.
        ba.g_2 roundRef = gamesReference.f(gameData.gameId).f(roundKey);
        ba.g_2 categoryRef = roundRef.f("cat");
        UnlockHelper.unlock(categoryIndex, categoryRef, roundRef, "q1").j(question1);
        roundRef.f("q2").j(question2);
        roundRef.f("q3").j(question3);
        roundRef.f("r").j(orders);
        // Mirrors the same questions, category and orders into the matching gameState round. The
        // scoreboard then shows this round's category without waiting for the database. An unknown
        // roundKey updates nothing locally.
        switch (roundKey) {
            case "R1": {
                RoundData state = gameState;
                state.round1Category = categoryIndex;
                state.round1Question1 = question1;
                state.round1Question2 = question2;
                state.round1Question3 = question3;
                state.round1Order = orders;
                break;
            }
            case "R2": {
                RoundData state = gameState;
                state.round2Category = categoryIndex;
                state.round2Question1 = question1;
                state.round2Question2 = question2;
                state.round2Question3 = question3;
                state.round2Order = orders;
                break;
            }
            case "R3": {
                RoundData state = gameState;
                state.round3Category = categoryIndex;
                state.round3Question1 = question1;
                state.round3Question2 = question2;
                state.round3Question3 = question3;
                state.round3Order = orders;
                break;
            }
            case "R4": {
                RoundData state = gameState;
                state.round4Category = categoryIndex;
                state.round4Question1 = question1;
                state.round4Question2 = question2;
                state.round4Question3 = question3;
                state.round4Order = orders;
                break;
            }
            case "R5": {
                RoundData state = gameState;
                state.round5Category = categoryIndex;
                state.round5Question1 = question1;
                state.round5Question2 = question2;
                state.round5Question3 = question3;
                state.round5Order = orders;
                break;
            }
            case "R6": {
                RoundData state = gameState;
                state.round6Category = categoryIndex;
                state.round6Question1 = question1;
                state.round6Question2 = question2;
                state.round6Question3 = question3;
                state.round6Order = orders;
                break;
            }
            default:
                break;
        }
        // questionNumber must be set before showQuestion, because the answer handlers use it to
        // decide which choice field and dot to update.
        questionNumber = 1;
        showQuestion(1);
    }

    /**
     * Requests a full-screen ad with the end_interstitial unit id. The result arrives
     * asynchronously and is kept in interstitialAd for maybeShowInterstitial.
     */
    public final void loadInterstitialAd() {
        h5.f_2.a_2 requestBuilder = new h5.f_2.a_2();
        h5.f_2 adRequest = new h5.f_2(requestBuilder);
        s5.a_2.load(q(), s(R.string.end_interstitial), adRequest, new s5.b_2() {
            @Override
            public final void onAdFailedToLoad(h5.k_2 error) {
                MultiplayerFragment fragment = MultiplayerFragment.this;
                Log.i(fragment.purchaseTag, error.b);
                // A failed load leaves interstitialAd null, so the next maybeShowInterstitial
                // starts another load instead of showing.
                fragment.interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(Object ad) {
                s5.a_2 loadedAd = (s5.a_2) ad;
                MultiplayerFragment fragment = MultiplayerFragment.this;
                fragment.interstitialAd = loadedAd;
                Log.i(fragment.purchaseTag, "onAdLoaded");
                // The full-screen callback is attached only after a successful load, so
                // InterstitialCallback sees only ads that actually loaded.
                fragment.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(fragment));
            }
        });
    }

    /**
     * Resets the three player dots and three opponent dots to grey, answerResults to "x_x_x" and
     * all three player choices to 0. The opponent choice fields are not touched.
     */
    public final void resetRoundIndicators() {
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, playerP1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, playerP2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, playerP3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, opponentP1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, opponentP2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, opponentP3);
        answerResults = "x_x_x";
        playerChoice1 = 0;
        playerChoice2 = 0;
        playerChoice3 = 0;
    }

    /**
     * Persists coins to the "MyCoins" preferences under "coins" and, only when a user is signed
     * in, to statsUploader under their uid.
     */
    public final void saveCoins() {
        SharedPreferences.Editor editor = l().getSharedPreferences(coinsPrefsName, Context.MODE_PRIVATE).edit();
        // clear() wipes every key in the "MyCoins" file before the write, so "coins" is the only
        // value it keeps.
        editor.clear();
        PrefsHelper.writeInt(this.coins, editor, "coins");
        j9.p_2 user = currentUser;
        if (user != null) {
            int currentCoins = this.coins;
            String uid = user.k2();
            statsUploader.saveCoins(currentCoins, uid);
        }
    }

    /**
     * Adds earnedXp to friendsXp, saves it, and awards coins when the total crosses a level
     * threshold. With showPanel it shows a level-up panel for 5 s, or an animated progress panel
     * for 6 s. For example, going from 250 to 310 XP moves from level 1 to level 2 and grants 2 ×
     * 30 = 60 coins.
     */
    public final void addXp(int earnedXp, boolean showPanel) {
        friendsXp += earnedXp;
        System.out.println("Friends XP: " + friendsXp);
        SharedPreferences.Editor editor = l().getSharedPreferences(xpPrefsName, Context.MODE_PRIVATE).edit();
        // clear() wipes the whole "MyXP" file, so "xp" is its only entry afterwards.
        editor.clear();
        editor.putInt("xp", friendsXp);
        editor.apply();
        if (currentUser != null) {
            System.out.println("Friends XP 2: " + friendsXp);
            int xp = friendsXp;
            String uid = currentUser.k2();
            statsUploader.saveXp(xp, uid);
        }
        // A level-up is detected by comparing the level after the gain with the level of friendsXp
        // − earnedXp. A gain large enough to skip several levels still pays only the bonus of the
        // final level.
        int level = levelForXp(friendsXp);
        int bonusCoins;
        // The bonus is level × 30 below level 5 (30, 60, 90, 120) and a flat 150 from level 5 on.
        // It is saved at once through saveCoins.
        if (level > levelForXp(friendsXp - earnedXp)) {
            if (level < 5) {
                bonusCoins = level * 30;
            } else {
                bonusCoins = 150;
            }
            coins += bonusCoins;
            saveCoins();
        } else {
            bonusCoins = 0;
        }
        // Without showPanel, the XP and coins are saved but nothing is displayed.
        // unlockAchievement uses this path so its own banner isn't covered.
        if (showPanel) {
            textEarnedXp.setText("+" + String.valueOf(earnedXp) + " XP");
            currentLevelPlayer.setText(String.valueOf(level));
            nextLevelPlayer.setText(String.valueOf(level + 1));
            boolean levelUp = level > levelForXp(friendsXp - earnedXp);
            progressLevel.setProgress(0);
            Handler panelHandler;
            Runnable hideRunnable;
            long delay;
            // Level-up panel: a text built from three string pieces with the new level and the
            // coin bonus, hidden by DelayedHideRunnable after 5000 ms. The progress bar stays at 0
            // here.
            if (levelUp) {
                levelupBody.setText(s(R.string.levelupt1) + " " + String.valueOf(level) + " "
                        + s(R.string.levelupt2) + " " + String.valueOf(bonusCoins) + " "
                        + s(R.string.levelupt3));
                lyXp2.setVisibility(View.VISIBLE);
                lyXp1.setVisibility(View.GONE);
                panelHandler = ViewUtils.applyVisibility(lyXp, 0);
                hideRunnable = new DelayedHideRunnable(this);
                delay = 5000L;
            } else {
                lyXp2.setVisibility(View.GONE);
                lyXp1.setVisibility(View.VISIBLE);
                lyXp.setVisibility(View.VISIBLE);
                animateLevelProgress(progressLevel, friendsXp);
                panelHandler = new Handler();
                hideRunnable = new XpPanelHideRunnable(this);
                delay = 6000L;
            }
            panelHandler.postDelayed(hideRunnable, delay);
        }
    }

    /**
     * Looks up the target user's fcmToken under users/<userId> and, when one is stored, hands
     * token, title and body to SendNotificationTask in that order. A user without a token gets
     * nothing, and a read error is only printed.
     */
    public final void sendPushNotification(String userId, String title, String body) {
        System.out.println("FCM Friend Request Sent 1");
        ba.j_2.a().b("users").f(userId).a(new ba.v_2() {
            @Override
            public final void a(ba.b_2 snapshot) {
                String token = snapshot.a("fcmToken").e(String.class);
                if (token != null) {
                    System.out.println("FCM Token found");
                    MultiplayerFragment fragment = MultiplayerFragment.this;
                    fragment.new SendNotificationTask().execute(new String[]{token, title, body});
                }
            }

            @Override
            public final void b(ba.c_2 error) {
                System.out.println("FCM Friend Request Sent 2");
            }
        });
    }

    /**
     * Colours three scoreboard cells from a result string such as "1_0_1": character '1' gives
     * green, and any other character, including 'x', gives red. The string must have at least five
     * characters.
     */
    public final void showResults(View first, View second, View third, String result) {
        if (!t()) {
            return;
        }
        boolean firstCorrect = result.charAt(0) == '1';
        boolean secondCorrect = result.charAt(2) == '1';
        boolean thirdCorrect = result.charAt(4) == '1';
        first.setBackground(firstCorrect ? r().getDrawable(R.drawable.button_green)
                : r().getDrawable(R.drawable.button_red));
        Resources resources = r();
        second.setBackground(secondCorrect ? resources.getDrawable(R.drawable.button_green)
                : resources.getDrawable(R.drawable.button_red));
        Resources resources1 = r();
        third.setBackground(thirdCorrect ? resources1.getDrawable(R.drawable.button_green)
                : resources1.getDrawable(R.drawable.button_red));
    }

    /**
     * Highlights whichever button holds correctAnswer with the main green style. It then records
     * the current question as not answered correctly, which paints its dot red without adding a
     * point. Only the first matching button is highlighted.
     */
    public final void revealCorrectAnswer() {
        if (answerButton1.getText().equals(correctAnswer)) {
            answerButton1.setBackground(t.a_2.getDrawable(q(), R.drawable.green_button_main));
        } else if (answerButton2.getText().equals(correctAnswer)) {
            answerButton2.setBackground(t.a_2.getDrawable(q(), R.drawable.green_button_main));
        } else if (answerButton3.getText().equals(correctAnswer)) {
            answerButton3.setBackground(t.a_2.getDrawable(q(), R.drawable.green_button_main));
        } else if (answerButton4.getText().equals(correctAnswer)) {
            answerButton4.setBackground(t.a_2.getDrawable(q(), R.drawable.green_button_main));
        }
        // markPlayerAnswer(0) never increments playerScore, because only an argument of 1 scores.
        markPlayerAnswer(0);
    }

    /**
     * Each argument names the answer index shown on that button. The icon appears on every button
     * whose index equals choice. Since the ten layouts never repeat an index, at most one icon
     * shows, and a choice of 0 shows none.
     */
    public final void showOpponentIcon(int button1Answer, int button2Answer, int button3Answer, int button4Answer,
            int choice) {
        if (choice == button1Answer) {
            iconOpponent1.setVisibility(View.VISIBLE);
        }
        if (choice == button2Answer) {
            iconOpponent2.setVisibility(View.VISIBLE);
        }
        if (choice == button3Answer) {
            iconOpponent3.setVisibility(View.VISIBLE);
        }
        if (choice == button4Answer) {
            iconOpponent4.setVisibility(View.VISIBLE);
        }
    }

    // The answer index shown on each button for every order produced by buildAnswerOrder
    public final void markOpponentAnswer(int order, int choice) {
        // For example, order 3 lays out answer2, answer4, answer3 and correct, so an opponent
        // choice of 1 (correct) puts the icon on button 4. Orders outside 0–9 show nothing, while
        // buildAnswerOrder falls back to the catalog order for them.
        switch (order) {
            case 0:
                showOpponentIcon(1, 2, 3, 4, choice);
                return;
            case 1:
                showOpponentIcon(1, 3, 4, 2, choice);
                return;
            case 2:
                showOpponentIcon(2, 1, 3, 4, choice);
                return;
            case 3:
                showOpponentIcon(2, 4, 3, 1, choice);
                return;
            case 4:
                showOpponentIcon(3, 1, 2, 4, choice);
                return;
            case 5:
                showOpponentIcon(3, 4, 2, 1, choice);
                return;
            case 6:
                showOpponentIcon(4, 1, 3, 2, choice);
                return;
            case 7:
                showOpponentIcon(4, 2, 3, 1, choice);
                return;
            case 8:
                showOpponentIcon(1, 4, 2, 3, choice);
                return;
            case 9:
                showOpponentIcon(2, 3, 1, 4, choice);
                return;
            default:
                return;
        }
    }

    /**
     * Sets the play button and the side buttons from the game status and the turn counter. It
     * distinguishes a surrendered game, a finished game (round 12), and an ongoing game where
     * either this player or the opponent is due to play.
     */
    public final void updateGameState() {
        System.out.println("Round is set played" + round);
        // A "surrender" status wins over everything else: the game can only be deleted, and
        // surrender and reminder are hidden.
        if (gameData.status.equals("surrender")) {
            surrenderButton.setVisibility(View.GONE);
            rememberButton.setVisibility(View.GONE);
            playButton.setText(s(R.string.delete));
            playButton.setBackground(q().getDrawable(R.drawable.orange_circle_button));
            playButton.setTextColor(q().getColor(R.color.white));
            playEnabled = Boolean.TRUE;
            winLooseIndicator.setText(s(R.string.surrender_title));
            winLooseIndicator.setVisibility(View.VISIBLE);
            return;
        }
        // At turn 12 the game is over. A "past" game only offers deletion. Otherwise the button
        // becomes play-again and the win, loss or draw summary is filled in.
        if (round == 12) {
            surrenderButton.setVisibility(View.GONE);
            rememberButton.setVisibility(View.GONE);
            if (gameData.status.equals("past")) {
                playButton.setText(s(R.string.delete));
                playButton.setBackground(q().getDrawable(R.drawable.orange_circle_button));
                playButton.setTextColor(q().getColor(R.color.white));
                playEnabled = Boolean.TRUE;
                return;
            }
            playButton.setText(s(R.string.playagain));
            playButton.setBackground(q().getDrawable(R.drawable.orange_circle_button_filled));
            playButton.setTextColor(q().getColor(R.color.darkgrey_newui));
            playEnabled = Boolean.TRUE;
            winLooseIndicator.setVisibility(View.VISIBLE);
            // The XP breakdown shown is 5 per correct answer, plus 20 for a perfect 18, plus 10
            // for a win. For example, a 14–11 win shows 70, 0 and 10, for a total of 80. This
            // method only fills the labels and grants neither XP nor coins.
            int myScore = this.playerScore;
            int scoreXp = myScore * 5;
            int perfectBonus;
            if (myScore == 18) {
                perfectBonus = 20;
            } else {
                perfectBonus = 0;
            }
            int theirScore = this.opponentScore;
            int winBonus;
            // A strictly higher score is a win (+50 coins shown), strictly lower is a loss (+15),
            // and equal is a draw (+30).
            if (myScore > theirScore) {
                gameResult = "w";
                winLooseIndicator.setText(s(R.string.youwon));
                roundEndHeader.setText(s(R.string.youwon));
                roundEndBody.setText(s(R.string.win_text1) + " " + gameData.username + " "
                        + s(R.string.win_text2));
                earnedCoins.setText("+50");
                winBonus = 10;
            } else {
                TextView coinsView;
                String coinsText;
                if (myScore < theirScore) {
                    gameResult = "l";
                    winLooseIndicator.setText(s(R.string.youlost));
                    roundEndHeader.setText(s(R.string.youlost));
                    roundEndBody.setText(s(R.string.lost_text));
                    coinsView = earnedCoins;
                    coinsText = "+15";
                } else {
                    gameResult = "d";
                    winLooseIndicator.setText(s(R.string.itsadraw));
                    roundEndHeader.setText(s(R.string.itsadraw));
                    roundEndBody.setText(s(R.string.draw_text));
                    coinsView = earnedCoins;
                    coinsText = "+30";
                }
                coinsView.setText(coinsText);
                winBonus = 0;
            }
            lvlXp1.setText(String.valueOf(scoreXp));
            lvlXp2.setText(String.valueOf(perfectBonus));
            lvlXp3.setText(String.valueOf(winBonus));
            lvlXp4.setText(String.valueOf(scoreXp + perfectBonus + winBonus));
            // The end-of-game panel and fireworks are shown only to the challenger, and only while
            // the status is exactly "e".
            if (isChallenged || !gameData.status.equals("e")) {
                return;
            }
            GameData game = gameData;
            // The status becomes "e2" locally and is also passed with gamesReference and the game
            // id to f3.n.a. Re-entering this method then finds "e2" and skips the panel.
            game.status = "e2";
            f3.n.a(gamesReference, game.gameId, "status", "e2");
            if (gameResult.equals("w")) {
                playFireworks(2);
            }
            lyEndOfRound.setVisibility(View.VISIBLE);
            return;
        }
        // Outside the finished states, the turn counter decides whose move it is. Any value
        // outside 0–11 returns without changing the button.
        boolean myTurn;
        if (isChallenged) {
            System.out.println("Round is Challenged" + round);
            // The challenged side plays turns 0, 3, 4, 7, 8 and 11, and the challenger plays 1, 2,
            // 5, 6, 9 and 10. After the first turn each side therefore plays two turns back to
            // back: the second half of one round and the first half of the next.
            switch (round) {
                case 0:
                case 3:
                case 4:
                case 7:
                case 8:
                case 11:
                    myTurn = true;
                    break;
                case 1:
                case 2:
                case 5:
                case 6:
                case 9:
                case 10:
                    myTurn = false;
                    break;
                default:
                    return;
            }
        } else {
            System.out.println("Round is Challenger" + round);
            switch (round) {
                case 0:
                case 3:
                case 4:
                case 7:
                case 8:
                case 11:
                    myTurn = false;
                    break;
                case 1:
                case 2:
                case 5:
                case 6:
                case 9:
                case 10:
                    myTurn = true;
                    break;
                default:
                    return;
            }
        }
        // On this player's turn the button reads play, becomes enabled, and the reminder button is
        // hidden.
        if (myTurn) {
            playButton.setText(s(R.string.play));
            playButton.setBackground(q().getDrawable(R.drawable.orange_circle_button_filled));
            playButton.setTextColor(q().getColor(R.color.darkgrey_newui));
            playEnabled = Boolean.TRUE;
            rememberButton.setVisibility(View.GONE);
            return;
        }
        // On the opponent's turn the button reads playing and is disabled.
        playButton.setText(s(R.string.playing));
        playButton.setBackground(q().getDrawable(R.drawable.orange_circle_button));
        playButton.setTextColor(q().getColor(R.color.white));
        playEnabled = Boolean.FALSE;
        // The reminder button stays hidden while playerOne is the string "null", the case set up
        // for a random opponent at view creation.
        if (gameData.playerOne.equals("null")) {
            return;
        }
        rememberButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a profile picture given as a drawable resource name. A null picture or the string
     * "null" falls back to a white round background with the default profile icon in the
     * foreground.
     */
    public final void setProfilePicture(ImageView view, String picture) {
        Drawable foreground;
        if (picture != null && !picture.equals("null")) {
            // The name is resolved with getIdentifier. An unknown name resolves to 0, and
            // getDrawable(0) then throws Resources.NotFoundException.
            int identifier = r().getIdentifier(picture, "drawable", q().getPackageName());
            view.setBackground(r().getDrawable(identifier));
            foreground = null;
        } else {
            view.setBackground(r().getDrawable(R.drawable.white_round_achievement));
            foreground = r().getDrawable(R.drawable.menu_profil);
        }
        view.setForeground(foreground);
    }

    /**
     * Variant that sets the picture as the image with an orange ring in the foreground. The
     * fallback uses an orange outline background and the default profile icon, and clears the
     * foreground.
     */
    public final void setCircleProfilePicture(ImageView view, String picture) {
        if (picture != null && !picture.equals("null")) {
            int identifier = r().getIdentifier(picture, "drawable", q().getPackageName());
            view.setImageDrawable(r().getDrawable(identifier));
            view.setForeground(r().getDrawable(R.drawable.orange_circle_line));
            view.setBackground(null);
        } else {
            view.setBackground(r().getDrawable(R.drawable.orange_outline_circle));
            view.setImageDrawable(r().getDrawable(R.drawable.menu_profil));
            view.setForeground(null);
        }
    }

    /**
     * Reuses the surrender dialog's header, body and button for the reminder prompt, then opens
     * that dialog. It also clears the spinner and re-enables the remember button, just like the
     * error path in checkReminder.
     */
    public final void showReminderScreen(Boolean canRemind) {
        if (!t()) {
            return;
        }
        surrenderHeader.setText(s(R.string.remind1));
        // When a reminder is allowed the button is live. Otherwise it is grey and unclickable and
        // the body text explains the wait.
        if (canRemind) {
            surrenderBody.setText(s(R.string.remind2));
            surrenderDialogButton.setText(s(R.string.remind3));
            surrenderDialogButton.setBackground(r().getDrawable(R.drawable.button_premium));
            surrenderDialogButton.setClickable(true);
        } else {
            surrenderBody.setText(s(R.string.remind4));
            surrenderDialogButton.setText(s(R.string.remind3));
            surrenderDialogButton.setBackground(r().getDrawable(R.drawable.button_grey));
            surrenderDialogButton.setClickable(false);
        }
        surrenderDialogButton.setTextColor(r().getColor(R.color.darkgrey_newui));
        leaveScreen.setVisibility(View.VISIBLE);
        lyProgressBarRemind.setVisibility(View.GONE);
        rememberButton.setClickable(true);
    }

    /**
     * Possibly shows an interstitial after a game, gated by RandomUtil.randomInt(2, 1) returning 1
     * and by rewardedAdDisabled being 0.
     */
    public final void maybeShowInterstitial() {
        int roll = RandomUtil.randomInt(2, 1);
        System.out.println("Ad: " + roll);
        if (roll == 1 && LogoQuizSaveData.rewardedAdDisabled == 0) {
            s5.a_2 ad = this.interstitialAd;
            if (ad != null) {
                ad.show(l());
            } else {
                // With no ad ready, this call only starts a load, so an ad can be shown on a later
                // call.
                loadInterstitialAd();
            }
        }
    }

    /**
     * Plays the confetti animation once, with a firework sound when sound is on. Calls made while
     * it is playing are ignored until the 5-second reset.
     */
    public final void playFireworks(int type) {
        if (fireworksPlaying == 0) {
            fireworksPlaying = 1;
            confettiAnimation.setVisibility(View.VISIBLE);
            confettiAnimation.playAnimation();
            if (LogoQuizSaveData.soundEnabled == 0) {
                MediaPlayer player = MediaPlayer.create(q(), R.raw.firework);
                // The firework volume uses the volumeScale left by the last playSound, so it is
                // silent if playSound has not run yet.
                float playerVolume = volumeScale * LogoQuizSaveData.soundVolume;
                player.setVolume(playerVolume, playerVolume);
                // Each firework player releases itself on completion. No field holds it, so
                // playSound's stop and release logic never touches it.
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
            // After 5000 ms the animation is hidden and fireworksPlaying returns to 0, allowing
            // the next celebration.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MultiplayerFragment fragment = MultiplayerFragment.this;
                    fragment.confettiAnimation.setVisibility(View.GONE);
                    fragment.fireworksPlaying = 0;
                }
            }, 5000L);
        }
    }

    public final void showQuestion(int number) {
        androidx.fragment.app.g_2 activity = l();
        CardCatalog bank;
        // Creates the shared CardCatalog on first use under the class lock. Concurrent first calls
        // therefore build a single instance.
        synchronized (CardCatalog.class) {
            if (CardCatalog.sInstance == null) {
                CardCatalog.sInstance = new CardCatalog(activity);
            }
            bank = CardCatalog.sInstance;
        }
        categoryMap = bank.entries;
        String questionKey = "";
        int order;
        // Question numbers 1 to 3 select the key and layout stored by startRound.
        if (number != 1) {
            if (number != 2) {
                if (number != 3) {
                    order = 0;
                } else {
                    order = order3;
                    questionKey = question3;
                }
            } else {
                order = order2;
                questionKey = question2;
            }
        } else {
            order = order1;
            questionKey = question1;
        }
        // A non-zero index is a drawable shown above the text in the picture layout, with both
        // cover views. A zero index uses the text-only layout.
        int imageRes = categoryMap.get(questionKey).index;
        String text = categoryMap.get(questionKey).values[0];
        lyGameCategoryInfo.setVisibility(View.GONE);
        if (imageRes == 0) {
            questionText.setText(text);
            lyQuestionPicture.setVisibility(View.GONE);
            lyQuestionRegular.setVisibility(View.VISIBLE);
            pictureCover1.setVisibility(View.GONE);
            pictureCover2.setVisibility(View.GONE);
        } else {
            questionTextPicture.setText(text);
            questionPicture.setImageDrawable(r().getDrawable(imageRes));
            lyQuestionPicture.setVisibility(View.VISIBLE);
            lyQuestionRegular.setVisibility(View.GONE);
            pictureCover1.setVisibility(View.VISIBLE);
            pictureCover2.setVisibility(View.VISIBLE);
        }
        // Each button takes one slot of the same layout. Because buildAnswerOrder is
        // deterministic, the four calls agree, and the last one leaves correctAnswer and answer2–4
        // set for this question.
        answerButton1.setText((CharSequence) buildAnswerOrder(order, questionKey).get(0));
        answerButton2.setText((CharSequence) buildAnswerOrder(order, questionKey).get(1));
        answerButton3.setText((CharSequence) buildAnswerOrder(order, questionKey).get(2));
        answerButton4.setText((CharSequence) buildAnswerOrder(order, questionKey).get(3));
        // Buttons are made clickable again because onAnswerSelected locked them for the previous
        // question.
        answerButton1.setClickable(true);
        answerButton2.setClickable(true);
        answerButton3.setClickable(true);
        answerButton4.setClickable(true);
        answerButtons.setVisibility(View.VISIBLE);
        timeProgress.setVisibility(View.VISIBLE);
        continueGameButton.setVisibility(View.GONE);
        chooseCategory.setVisibility(View.GONE);
        lyGame.setVisibility(View.VISIBLE);
        chooseCategory.setVisibility(View.GONE);
        category1Layout.setVisibility(View.GONE);
        category2Layout.setVisibility(View.GONE);
        textChooseCategory.setVisibility(View.GONE);
        choose1Layout.setVisibility(View.GONE);
        choose2Layout.setVisibility(View.GONE);
        lineCategory.setVisibility(View.GONE);
        // Every question gets a full 20 seconds. Any countdown still running from the previous
        // question is cancelled before a new one starts.
        roundTimeMillis = 20000L;
        timeProgress.setProgress(timeProgress.getMax());
        if (timerRunning) {
            roundTimer.cancel();
            timerRunning = false;
        }
        long interval = 100;
        // With 100 ms ticks, the progress bar runs over 20000 / 100 = 200 steps, and
        // GameCountDownTimer receives the same interval.
        timeProgress.setMax((int) (roundTimeMillis / interval));
        roundTimer = new GameCountDownTimer(this, roundTimeMillis, interval).start();
        timerRunning = true;
    }

    /**
     * Marks an achievement as unlocked, saves it, grants its XP without the XP panel, and reports
     * it for a signed-in user. It then shows a banner that AchievementHideRunnable hides after
     * 2000 ms, passing showNext on.
     */
    public final void unlockAchievement(int achievementId, int xp, int iconRes, String achievementKey, String title,
            boolean showNext) {
        // Only ids 10 to 13 have a static state field here. They are set to 2 before the states
        // are saved, and other ids still get the XP, the upload and the banner.
        if (achievementId == 10) {
            AchievementStore.achievementState10 = 2;
        }
        if (achievementId == 11) {
            AchievementStore.achievementState11 = 2;
        }
        if (achievementId == 12) {
            AchievementStore.achievementState12 = 2;
        }
        if (achievementId == 13) {
            AchievementStore.achievementState13 = 2;
        }
        achievements.saveAchievementStates(1);
        // Passing false keeps the XP panel from opening over the achievement banner. A level-up
        // bonus is still paid in coins.
        addXp(xp, false);
        j9.p_2 user = currentUser;
        if (user != null) {
            statsUploader.saveAchievement(2, achievementKey, user.k2());
        }
        achievementIcon.setBackground(r().getDrawable(iconRes));
        achievementHeader.setText(title);
        lyAchievements1.setVisibility(View.VISIBLE);
        lyAchievement2.setVisibility(View.GONE);
        ViewUtils.applyVisibility(lyAchievement, 0).postDelayed(new AchievementHideRunnable(this, showNext), 2000L);
    }

    public final void animateLevelProgress(ProgressBar bar, int xp) {
        int level = levelForXp(xp);
        int levelStart = 0;
        // Both loops add up, through Arithmetic.multiplyAdd, the XP at which the current level
        // begins and at which the next level begins, one step per level, using the same cost
        // progression as levelForXp.
        for (int i = 0; i < level; i++) {
            levelStart = Arithmetic.multiplyAdd(i, 100, 100, levelStart);
        }
        int nextLevel = level + 1;
        int levelEnd = 0;
        for (int i = 0; i < nextLevel; i++) {
            levelEnd = Arithmetic.multiplyAdd(i, 100, 100, levelEnd);
        }
        // The bar spans only the current level, so the animation runs from 0 to the XP earned
        // since the level began, over one second.
        bar.setMax(levelEnd - levelStart);
        ValueAnimator animator = ValueAnimator.ofInt(0, xp - levelStart);
        animator.setDuration(1000);
        animator.addUpdateListener(new ProgressUpdateListener2(bar));
        animator.start();
    }

    // Two turns make one round: R1 covers turns 0 and 1, R2 turns 2 and 3, and so on
    public final void updateRoundKey() {
        // Turns 10 and above, including the finished value 12, all map to "R6".
        int currentRound = this.round;
        roundKey = currentRound < 2 ? "R1" : currentRound < 4 ? "R2" : currentRound < 6 ? "R3"
                : currentRound < 8 ? "R4" : currentRound < 10 ? "R5" : "R6";
    }

    /**
     * Fills each round's category label once that round has a first question, repaints the result
     * cells, and writes the score line. The opponent's points from a half-round the player hasn't
     * answered yet are held back.
     */
    public final void updateScoreboard() {
        // An empty first-question key means the round hasn't been started. Its label keeps the
        // "--" set at view creation.
        if (!gameState.round1Question1.equals("")) {
            tCategory1.setText(categoryNames[gameState.round1Category]);
        }
        if (!gameState.round2Question1.equals("")) {
            tCategory2.setText(categoryNames[gameState.round2Category]);
        }
        if (!gameState.round3Question1.equals("")) {
            tCategory3.setText(categoryNames[gameState.round3Category]);
        }
        if (!gameState.round4Question1.equals("")) {
            tCategory4.setText(categoryNames[gameState.round4Category]);
        }
        if (!gameState.round5Question1.equals("")) {
            tCategory5.setText(categoryNames[gameState.round5Category]);
        }
        if (!gameState.round6Question1.equals("")) {
            tCategory6.setText(categoryNames[gameState.round6Category]);
        }
        // Result cells follow the same turn rules as these score adjustments, so hidden points and
        // hidden cells stay in step.
        showRoundResults();
        TextView scoreView = this.totalScore;
        StringBuilder builder = new StringBuilder();
        Strings.appendInt(playerScore, builder, " - ");
        int shownOpponentScore = 0;
        // The opponent's points of a round the player has not played yet stay hidden
        if (isChallenged) {
            // The challenged side at turns 3, 7 and 11 is about to play R2, R4 or R6, which the
            // challenger has already finished. Those points are subtracted. For example, an
            // opponentScore of 5 with round2ChallengerResult "1_1_0" shows 3.
            int currentRound = this.round;
            if (currentRound != 3 && currentRound != 7 && currentRound != 11) {
                shownOpponentScore = this.opponentScore;
            }
            if (currentRound == 3) {
                shownOpponentScore = this.opponentScore - countFlags(gameState.round2ChallengerResult);
            }
            if (this.round == 7) {
                shownOpponentScore = this.opponentScore - countFlags(gameState.round4ChallengerResult);
            }
            if (this.round == 11) {
                shownOpponentScore = this.opponentScore - countFlags(gameState.round6ChallengerResult);
            }
        } else {
            // The challenger at turns 1, 5 and 9 faces R1, R3 or R5 already played by the
            // challenged side. Those points are hidden the same way, and an empty result string
            // subtracts 0.
            int currentRound = this.round;
            if (currentRound != 1 && currentRound != 5 && currentRound != 9) {
                shownOpponentScore = this.opponentScore;
            }
            if (currentRound == 1) {
                shownOpponentScore = this.opponentScore - countFlags(gameState.round1ChallengedResult);
            }
            if (this.round == 5) {
                shownOpponentScore = this.opponentScore - countFlags(gameState.round3ChallengedResult);
            }
            if (this.round == 9) {
                shownOpponentScore = this.opponentScore - countFlags(gameState.round5ChallengedResult);
            }
        }
        TextFormatter.show(shownOpponentScore, builder, scoreView);
    }

    /**
     * Scores only when correct is 1, then paints the dot for the current question green or red.
     * questionNumber outside 1 to 3 still scores but paints nothing.
     */
    public final void markPlayerAnswer(int correct) {
        if (correct == 1) {
            playerScore++;
        }
        if (questionNumber == 1) {
            View indicator = this.playerP1;
            Resources resources = r();
            indicator.setBackground(correct == 1 ? resources.getDrawable(R.drawable.button_green)
                    : resources.getDrawable(R.drawable.button_red));
        }
        if (questionNumber == 2) {
            View indicator = this.playerP2;
            Resources resources = r();
            indicator.setBackground(correct == 1 ? resources.getDrawable(R.drawable.button_green)
                    : resources.getDrawable(R.drawable.button_red));
        }
        if (questionNumber == 3) {
            View indicator;
            Drawable drawable;
            if (correct == 1) {
                indicator = this.playerP3;
                drawable = r().getDrawable(R.drawable.button_green);
            } else {
                indicator = this.playerP3;
                drawable = r().getDrawable(R.drawable.button_red);
            }
            indicator.setBackground(drawable);
        }
    }

    @Override
    public final void w(Context context) {
        super.w(context);
        // The host becomes the callback only when it implements Listener. Otherwise callback stays
        // null and failed loads just return the view without navigating.
        if (context instanceof Listener) {
            callback = (Listener) context;
        }
        System.out.println("Multiplayer onAttach");
        attachedContext = context;
    }

    @Override
    public final void x(Bundle bundle) {
        super.x(bundle);
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup group) {
        // Inflates the screen and prepares the category tables. It stops early without a signed-in
        // user, reads coins, XP and profile data from preferences, loads the passed game, and
        // wires all click listeners.
        View view = inflater.inflate(R.layout.multiplayer, group, false);
        String[] names = new String[14];
        names[0] = s(R.string.category_mc);
        names[1] = s(R.string.category_tr);
        names[2] = s(R.string.category_sv);
        names[3] = s(R.string.category_jd);
        names[4] = s(R.string.category_co);
        names[5] = s(R.string.category_lx);
        names[6] = s(R.string.category_cc);
        names[7] = s(R.string.category_tv);
        names[8] = s(R.string.category_cg);
        names[9] = s(R.string.category_ch);
        names[10] = s(R.string.category_rs);
        names[11] = s(R.string.category_ex);
        names[12] = s(R.string.category_tt);
        names[13] = s(R.string.category_ev);
        categoryNames = names;
        // The names and both icon arrays follow the same 14-slot order as the TokenTable switch in
        // startRound. Reordering one means reordering all four.
        categoryIcons = new Integer[]{R.drawable.cat_mc, R.drawable.cat_tr,
                R.drawable.cat_sv, R.drawable.cat_jd,
                R.drawable.cat_co, R.drawable.cat_lx,
                R.drawable.cat_cc, R.drawable.cat_tv,
                R.drawable.cat_cg, R.drawable.cat_ch,
                R.drawable.cat_rs, R.drawable.cat_ex,
                R.drawable.cat_tt, R.drawable.cat_ev};
        categoryIconsSelected = new Integer[]{R.drawable.cat_mc2, R.drawable.cat_tr2,
                R.drawable.cat_sv2, R.drawable.cat_jd2,
                R.drawable.cat_co2, R.drawable.cat_lx2,
                R.drawable.cat_cc2, R.drawable.cat_tv2,
                R.drawable.cat_cg2, R.drawable.cat_ch2,
                R.drawable.cat_rs2, R.drawable.cat_ex2,
                R.drawable.cat_tt2, R.drawable.cat_ev2};
        j9.p_2 user = FirebaseAuth.getInstance().f;
        currentUser = user;
        // With no user the player can't be identified. The host is asked to open screen 1, the
        // toast appears only while a context is attached, and the view is returned with no click
        // listeners set.
        if (user == null) {
            Listener listener = callback;
            if (listener != null) {
                listener.openScreen(1);
                if (attachedContext != null) {
                    Toast.makeText(q(), "This game could not be loaded, please try again", Toast.LENGTH_LONG).show();
                }
            }
            return view;
        } else {
            myUid = user.k2();
        }
        usersReference = (firebaseDatabase = ba.j_2.a()).b("users");
        gamesReference = firebaseDatabase.b("games");
        LogoQuizSaveData settings = new LogoQuizSaveData();
        settings.loadPremium(1, 2);
        settings.loadRemoveAds(1, 2);
        // An interstitial is preloaded only when both ad flags are 0. maybeShowInterstitial can
        // still start a load later.
        if (LogoQuizSaveData.rewardedAdDisabled == 0 && LogoQuizSaveData.interstitialAdDisabled == 0) {
            loadInterstitialAd();
        }
        // Analytics logging is wrapped in a catch for IllegalStateException so a detached fragment
        // does not crash view creation.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(M());
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "MP");
            bundle.putString("item_name", "Multiplayer");
            bundle.putString("content_type", "Quiz_selected");
            firebaseAnalytics.a(bundle);
        } catch (IllegalStateException e) {
            Log.e("Firebase", "Activity is not attached, cannot load animation");
        }
        progressBarLayout = (RelativeLayout) view.findViewById(R.id.progressBarLayout);
        playButton = (Button) view.findViewById(R.id.play_button);
        chooseCategory = (RelativeLayout) view.findViewById(R.id.choose_category);
        category1Layout = (RelativeLayout) view.findViewById(R.id.category1);
        category2Layout = (RelativeLayout) view.findViewById(R.id.category2);
        choose1Layout = (RelativeLayout) view.findViewById(R.id.choose_1);
        choose2Layout = (RelativeLayout) view.findViewById(R.id.choose_2);
        lineCategory = view.findViewById(R.id.line_category);
        textChoose1 = (TextView) view.findViewById(R.id.text_choose_1);
        textChoose2 = (TextView) view.findViewById(R.id.text_choose_2);
        textLyCat1 = (RelativeLayout) view.findViewById(R.id.text_ly_cat1);
        textLyCat2 = (RelativeLayout) view.findViewById(R.id.text_ly_cat2);
        imageChoose1 = (ImageView) view.findViewById(R.id.image_choose1);
        imageChoose2 = (ImageView) view.findViewById(R.id.image_choose2);
        textChooseCategory = (TextView) view.findViewById(R.id.text_choose_category);
        winLooseIndicator = (TextView) view.findViewById(R.id.win_loose_inidcator);
        firstGameInfo = (RelativeLayout) view.findViewById(R.id.first_game_info);
        lyProgressBarRemind = (RelativeLayout) view.findViewById(R.id.ly__progressBar_remind);
        continueWithGameButton = (Button) view.findViewById(R.id.continue_w_game);
        totalScore = (TextView) view.findViewById(R.id.total_score);
        playerNameText = (TextView) view.findViewById(R.id.player_name);
        opponentNameText = (TextView) view.findViewById(R.id.opponent_name);
        tRound1 = (TextView) view.findViewById(R.id.t_round1);
        tRound2 = (TextView) view.findViewById(R.id.t_round2);
        tRound3 = (TextView) view.findViewById(R.id.t_round3);
        tRound4 = (TextView) view.findViewById(R.id.t_round4);
        tRound5 = (TextView) view.findViewById(R.id.t_round5);
        tRound6 = (TextView) view.findViewById(R.id.t_round6);
        tCategory1 = (TextView) view.findViewById(R.id.t_category1);
        tCategory2 = (TextView) view.findViewById(R.id.t_category2);
        tCategory3 = (TextView) view.findViewById(R.id.t_category3);
        tCategory4 = (TextView) view.findViewById(R.id.t_category4);
        tCategory5 = (TextView) view.findViewById(R.id.t_category5);
        tCategory6 = (TextView) view.findViewById(R.id.t_category6);
        profilePicPlayer = (ImageView) view.findViewById(R.id.profile_pic_player);
        profilePicOpp = (ImageView) view.findViewById(R.id.profile_pic_opp);
        leftR1P1 = view.findViewById(R.id.l_r1_p1);
        leftR1P2 = view.findViewById(R.id.l_r1_p2);
        leftR1P3 = view.findViewById(R.id.l_r1_p3);
        leftR2P1 = view.findViewById(R.id.l_r2_p1);
        leftR2P2 = view.findViewById(R.id.l_r2_p2);
        leftR2P3 = view.findViewById(R.id.l_r2_p3);
        leftR3P1 = view.findViewById(R.id.l_r3_p1);
        leftR3P2 = view.findViewById(R.id.l_r3_p2);
        leftR3P3 = view.findViewById(R.id.l_r3_p3);
        leftR4P1 = view.findViewById(R.id.l_r4_p1);
        leftR4P2 = view.findViewById(R.id.l_r4_p2);
        leftR4P3 = view.findViewById(R.id.l_r4_p3);
        leftR5P1 = view.findViewById(R.id.l_r5_p1);
        leftR5P2 = view.findViewById(R.id.l_r5_p2);
        leftR5P3 = view.findViewById(R.id.l_r5_p3);
        leftR6P1 = view.findViewById(R.id.l_r6_p1);
        leftR6P2 = view.findViewById(R.id.l_r6_p2);
        leftR6P3 = view.findViewById(R.id.l_r6_p3);
        rightR1P1 = view.findViewById(R.id.r_r1_p1);
        rightR1P2 = view.findViewById(R.id.r_r1_p2);
        rightR1P3 = view.findViewById(R.id.r_r1_p3);
        rightR2P1 = view.findViewById(R.id.r_r2_p1);
        rightR2P2 = view.findViewById(R.id.r_r2_p2);
        rightR2P3 = view.findViewById(R.id.r_r2_p3);
        rightR3P1 = view.findViewById(R.id.r_r3_p1);
        rightR3P2 = view.findViewById(R.id.r_r3_p2);
        rightR3P3 = view.findViewById(R.id.r_r3_p3);
        rightR4P1 = view.findViewById(R.id.r_r4_p1);
        rightR4P2 = view.findViewById(R.id.r_r4_p2);
        rightR4P3 = view.findViewById(R.id.r_r4_p3);
        rightR5P1 = view.findViewById(R.id.r_r5_p1);
        rightR5P2 = view.findViewById(R.id.r_r5_p2);
        rightR5P3 = view.findViewById(R.id.r_r5_p3);
        rightR6P1 = view.findViewById(R.id.r_r6_p1);
        rightR6P2 = view.findViewById(R.id.r_r6_p2);
        rightR6P3 = view.findViewById(R.id.r_r6_p3);
        lyGame = (RelativeLayout) view.findViewById(R.id.ly_game);
        answerButtons = (RelativeLayout) view.findViewById(R.id.answer_buttons);
        lyQuestionPicture = (RelativeLayout) view.findViewById(R.id.ly_question_picture);
        lyQuestionRegular = (RelativeLayout) view.findViewById(R.id.ly_question_regular);
        lyGameCategoryInfo = (RelativeLayout) view.findViewById(R.id.ly_game_categoryinfo);
        gameProfilePicPlayer = (ImageView) view.findViewById(R.id.game_profile_pic_player);
        gameProfilePicOpponent = (ImageView) view.findViewById(R.id.game_profile_pic_opponent);
        questionPicture = (ImageView) view.findViewById(R.id.question_picture);
        continueGameButton = (Button) view.findViewById(R.id.continue_game);
        answerButton1 = (Button) view.findViewById(R.id.button_answer1);
        answerButton2 = (Button) view.findViewById(R.id.button_answer2);
        answerButton3 = (Button) view.findViewById(R.id.button_answer3);
        answerButton4 = (Button) view.findViewById(R.id.button_answer4);
        surrenderButton = (ImageButton) view.findViewById(R.id.btn_surrender);
        rememberButton = (ImageButton) view.findViewById(R.id.btn_remember);
        leaveScreen = (RelativeLayout) view.findViewById(R.id.leavescreen);
        surrenderDialogButton = (Button) view.findViewById(R.id.surrender);
        surrenderHeader = (TextView) view.findViewById(R.id.surrender_heaer);
        surrenderBody = (TextView) view.findViewById(R.id.surrender_body);
        closeSurrenderButton = (ImageButton) view.findViewById(R.id.closeSurrender);
        playerP1 = view.findViewById(R.id.player_p1);
        playerP2 = view.findViewById(R.id.player_p2);
        playerP3 = view.findViewById(R.id.player_p3);
        opponentP1 = view.findViewById(R.id.opponent_p1);
        opponentP2 = view.findViewById(R.id.opponent_p2);
        opponentP3 = view.findViewById(R.id.opponent_p3);
        pictureCover1 = view.findViewById(R.id.picture_cover1);
        pictureCover2 = view.findViewById(R.id.picture_cover2);
        iconOpponent1 = (ImageView) view.findViewById(R.id.icon_opponent_1);
        iconOpponent2 = (ImageView) view.findViewById(R.id.icon_opponent_2);
        iconOpponent3 = (ImageView) view.findViewById(R.id.icon_opponent_3);
        iconOpponent4 = (ImageView) view.findViewById(R.id.icon_opponent_4);
        questionTextPicture = (TextView) view.findViewById(R.id.question_text_picture);
        questionText = (TextView) view.findViewById(R.id.question_text);
        gameQuestion = (TextView) view.findViewById(R.id.game_question);
        imageCategoryInfo = (ImageView) view.findViewById(R.id.image_categoryinfo);
        categoryIndicatorImg = (ImageView) view.findViewById(R.id.category_indicator_img);
        gamePlayerName = (TextView) view.findViewById(R.id.game_player_name);
        gameOpponentName = (TextView) view.findViewById(R.id.game_opponent_name);
        textCategory = (TextView) view.findViewById(R.id.text_category);
        textRoundIndicator = (TextView) view.findViewById(R.id.text_round_indicator);
        timeProgress = (ProgressBar) view.findViewById(R.id.time_progress);
        earnedCoins = (TextView) view.findViewById(R.id.earned_coins);
        lvlXp1 = (TextView) view.findViewById(R.id.lvl_xp1);
        lvlXp2 = (TextView) view.findViewById(R.id.lvl_xp2);
        lvlXp3 = (TextView) view.findViewById(R.id.lvl_xp3);
        lvlXp4 = (TextView) view.findViewById(R.id.lvl_xp4);
        lyEndOfRound = (RelativeLayout) view.findViewById(R.id.ly_endOfRound);
        roundEndHeader = (TextView) view.findViewById(R.id.round_end_heaer);
        roundEndBody = (TextView) view.findViewById(R.id.round_end_body);
        closeEndOfRoundButton = (ImageButton) view.findViewById(R.id.closEndOfRound);
        confettiAnimation = (LottieAnimationView) view.findViewById(R.id.confettismall5);
        lyXp = (RelativeLayout) view.findViewById(R.id.ly_xp);
        lyXp1 = (RelativeLayout) view.findViewById(R.id.ly_xp1);
        lyXp2 = (RelativeLayout) view.findViewById(R.id.ly_xp2);
        currentLevelPlayer = (TextView) view.findViewById(R.id.current_level_player);
        nextLevelPlayer = (TextView) view.findViewById(R.id.next_level_player);
        textEarnedXp = (TextView) view.findViewById(R.id.textEarnedXp);
        levelupBody = (TextView) view.findViewById(R.id.levelup_body);
        progressLevel = (ProgressBar) view.findViewById(R.id.progressLevel);
        lyAchievement = (RelativeLayout) view.findViewById(R.id.ly_achievment);
        lyAchievements1 = (RelativeLayout) view.findViewById(R.id.ly_achievements1);
        lyAchievement2 = (RelativeLayout) view.findViewById(R.id.ly_achievement2);
        achievementIcon = (ImageView) view.findViewById(R.id.achievement_icon);
        achievementHeader = (TextView) view.findViewById(R.id.achievemnt_header);
        // All 36 scoreboard cells start grey. showRoundResults colours only the finished ones.
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR1P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR1P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR1P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR2P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR2P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR2P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR3P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR3P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR3P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR4P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR4P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR4P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR5P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR5P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR5P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR6P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR6P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, leftR6P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR1P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR1P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR1P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR2P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR2P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR2P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR3P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR3P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR3P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR4P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR4P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR4P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR5P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR5P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR5P3);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR6P1);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR6P2);
        Backgrounds.apply(this, R.drawable.button_lightdarkgrey, rightR6P3);
        tRound1.setText(s(R.string.round) + " 1");
        tRound2.setText(s(R.string.round) + " 2");
        tRound3.setText(s(R.string.round) + " 3");
        tRound4.setText(s(R.string.round) + " 4");
        tRound5.setText(s(R.string.round) + " 5");
        tRound6.setText(s(R.string.round) + " 6");
        // "--" marks a round without a category. updateScoreboard replaces it once the round's
        // first question exists.
        tCategory1.setText("--");
        tCategory2.setText("--");
        tCategory3.setText("--");
        tCategory4.setText("--");
        tCategory5.setText("--");
        tCategory6.setText("--");
        SharedPreferences coinsPrefs = l().getSharedPreferences(coinsPrefsName, Context.MODE_PRIVATE);
        if (coinsPrefs != null) {
            coins = PrefsReader.readInt(coinsPrefs, "coins", "0");
        }
        SharedPreferences xpPrefs = l().getSharedPreferences(xpPrefsName, Context.MODE_PRIVATE);
        if (xpPrefs != null) {
            friendsXp = xpPrefs.getInt("xp", 0);
        }
        View marginBottom = view.findViewById(R.id.margin_bottom_lq);
        View marginTop = view.findViewById(R.id.margin_top_lq);
        ViewGroup.LayoutParams bottomParams = marginBottom.getLayoutParams();
        ViewGroup.LayoutParams topParams = marginTop.getLayoutParams();
        // The top and bottom spacer views are sized to the display insets reported by
        // DisplayUtils, so content clears them.
        bottomParams.height = DisplayUtils.bottomInset(q());
        topParams.height = DisplayUtils.topInset(q());
        marginBottom.setLayoutParams(bottomParams);
        marginTop.setLayoutParams(topParams);
        // A null bundle skips game setup entirely. A bundle whose "game" entry is missing sends
        // the host to screen 1.
        Bundle arguments = this.e_4;
        if (arguments != null) {
            GameData game = (GameData) arguments.getSerializable("game");
            gameData = game;
            if (game == null) {
                Listener listener = callback;
                if (listener != null) {
                    listener.openScreen(1);
                    if (attachedContext != null) {
                        Toast.makeText(q(), "This game could not be loaded, please try again", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                String challenger = game.playerOne;
                // The string "null" as playerOne marks a game against a random player who hasn't
                // joined. The opponent gets the random-player name and the default picture.
                if (challenger != null && !challenger.equals("null")) {
                    opponentNameText.setText(gameData.username);
                    setProfilePicture(profilePicOpp, gameData.picture);
                } else {
                    game.username = s(R.string.radnomp1);
                    opponentNameText.setText(gameData.username);
                    setProfilePicture(profilePicOpp, "null");
                    randomOpponent = true;
                    surrenderButton.setImageResource(R.drawable.close_new);
                }
                String opponent;
                // isChallenged is false only when this user is playerOne. The opponent uid is then
                // the other player field.
                if (myUid.equals(gameData.playerOne)) {
                    isChallenged = Boolean.FALSE;
                    opponent = gameData.playerTwo;
                } else {
                    isChallenged = Boolean.TRUE;
                    opponent = gameData.playerOne;
                }
                opponentUid = opponent;
                System.out.println("Challenged is" + isChallenged);
                SharedPreferences usernamePrefs = l().getSharedPreferences("MyUsername", Context.MODE_PRIVATE);
                if (usernamePrefs != null) {
                    String name = playerName = usernamePrefs.getString("usernameS", "Guest");
                    playerNameText.setText(name);
                }
                SharedPreferences picturePrefs = l().getSharedPreferences("prefprofilpicture", Context.MODE_PRIVATE);
                if (picturePrefs != null) {
                    String picture = playerProfilePicture = picturePrefs.getString("PROFILEPICTURE", "null");
                    setProfilePicture(profilePicPlayer, picture);
                }
                GameData current = gameData;
                // The games lists keep this player's score in opponentScore (see OpenGamesAdapter).
                playerScore = current.opponentScore;
                opponentScore = current.myScore;
                // The scores and the turn counter are set before updateGameState, because at turn
                // 12 it builds the result summary from them.
                round = current.rounds;
                System.out.println("Round is" + round);
                updateGameState();
                updateRoundKey();
                // A new game has no round data to load. The progress overlay is dropped at once,
                // the score line is written directly, and gameState starts empty.
                if (round == 0) {
                    progressBarLayout.setVisibility(View.GONE);
                    TextView scoreView = this.totalScore;
                    StringBuilder builder = new StringBuilder();
                    Strings.appendInt(playerScore, builder, " - ");
                    scoreView.setText(builder.append(String.valueOf(opponentScore)).toString());
                    gameState = new RoundData(0);
                } else {
                    // A started game fires one read per round node, R1 to R6, with slot indexes 0
                    // to 5. All six loaders fill the same RoundData, which reports to this
                    // fragment as its listener, and they share one roundHolder array.
                    RoundData loadedRounds = new RoundData();
                    loadedRounds.listener = this;
                    String gameId = gameData.gameId;
                    ba.g_2 games = ba.j_2.a().b("games");
                    RoundData[] roundHolder = {new RoundData(0)};
                    for (int roundNumber = 1; roundNumber <= 6; roundNumber++) {
                        games.f(gameId).f("R" + roundNumber)
                                .a(new RoundDataLoader(loadedRounds, roundNumber - 1, roundHolder));
                    }
                }
            }
        }
        SharedPreferences firstGamePrefs = l().getSharedPreferences("prefFirstMP", Context.MODE_PRIVATE);
        if (firstGamePrefs != null) {
            firstGamePlayed = firstGamePrefs.getBoolean("FIRSTMPGAME", false);
        }
        // The first-game explanation stays visible while FIRSTMPGAME in "prefFirstMP" is false.
        if (!firstGamePlayed) {
            firstGameInfo.setVisibility(View.VISIBLE);
        }
        continueWithGameButton.setOnClickListener(new FirstMultiplayerClickListener(this));
        ((ImageButton) view.findViewById(R.id.backbutton)).setOnClickListener(new TapSoundClickListener(this));
        // Each control gets its own listener class holding this fragment, which then drives the
        // methods above, such as startRound, onAnswerSelected and checkReminder.
        rememberButton.setOnClickListener(new ReminderClickListener(this));
        surrenderButton.setOnClickListener(new EndGameClickListener(this));
        surrenderDialogButton.setOnClickListener(new SurrenderOrRemindListener(this));
        closeSurrenderButton.setOnClickListener(new HideOnTapListener(this));
        playButton.setOnClickListener(new GameActionClickListener(this));
        continueGameButton.setOnClickListener(new RoundNextClickListener(this));
        choose1Layout.setOnClickListener(new ModeClickListener(this));
        choose2Layout.setOnClickListener(new SetOpponentClickListener(this));
        answerButton1.setOnClickListener(new FirstAnswerClickListener(this));
        answerButton2.setOnClickListener(new SecondAnswerClickListener(this));
        answerButton3.setOnClickListener(new ThirdAnswerClickListener(this));
        answerButton4.setOnClickListener(new AnswerButtonListener(this));
        closeEndOfRoundButton.setOnClickListener(new HidePanelListener(this));
        return view;
    }

    /**
     * Implemented by the host. The fragment calls openScreen(1) when it cannot load the game or
     * the user.
     */
    public interface Listener {
        void openScreen(int screen);
    }

    /**
     * Sends one push message through the Firebase Cloud Messaging HTTP v1 API off the main thread.
     * The three params are token, title and body, in the order sendPushNotification passes them.
     */
    public final class SendNotificationTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            String[] values = (String[]) params;
            try {
                String token = values[0];
                String title = values[1];
                String body = values[2];
                // Credentials are read from a raw resource and scoped to Firebase messaging. The
                // access token obtained from them becomes the Bearer header below.
                u8.o_2 credentials = u8.j_2.m(MultiplayerFragment.this.r().openRawResource(R.raw.service_account_file))
                        .l(w8.u_2.j(new String[]{"https://www.googleapis.com/auth/firebase.messaging"}));
                u8.o_2.j(credentials.d());
                String accessToken = credentials.e().a;
                // The request body has the form {"message": {token, notification {title, body},
                // data {title, body}, android {notification {channel_id}}}}. Title and body are
                // sent both as the visible notification and as data.
                JSONObject message = new JSONObject();
                message.put("token", token);
                JSONObject notification = new JSONObject();
                notification.put("title", title);
                notification.put("body", body);
                JSONObject data = new JSONObject();
                data.put("title", title);
                data.put("body", body);
                JSONObject androidConfig = new JSONObject();
                JSONObject androidNotification = new JSONObject();
                androidNotification.put("channel_id", "friend_request_channel");
                androidConfig.put("notification", androidNotification);
                JSONObject extraPayload = new JSONObject();
                message.put("notification", notification);
                extraPayload.put("data", data);
                extraPayload.put("android", androidConfig);
                message.put("data", data);
                message.put("android", androidConfig);
                JSONObject root = new JSONObject();
                root.put("message", message);
                OkHttpClient client = new OkHttpClient();
                String json = root.toString();
                // The JSON is posted as application/json in UTF-8, with the access token in the
                // Authorization header.
                RequestBody requestBody = RequestBody.create(json,
                        MediaType.get("application/json; charset=utf-8"));
                Request.Builder builder = new Request.Builder();
                builder.url("https://fcm.googleapis.com/v1/projects/YOUR_PROJECT_ID/messages:send");
                builder.method("POST", requestBody);
                builder.addHeader("Authorization", "Bearer " + accessToken);
                builder.addHeader("Content-Type", "application/json; UTF-8");
                Request request = builder.build();
                // The call is enqueued, so the HTTP exchange runs on OkHttp's own thread and
                // NotificationCallback handles the response. doInBackground returns null before
                // that finishes.
                new RealCall(client, request, false).enqueue(new NotificationCallback());
            } catch (Exception e) {
                Log.e("FCM", "Failed to create notification payload", e);
            }
            return null;
        }
    }
}
