/*
 * Runs the main menu and the screens layered on it, set up in onCreate in a fixed order. First
 * comes the account part: local coins, name, picture, XP and achievements, the picture grids, the
 * sign-in forms and the cloud profile load. Then come the leaderboard and player card, the shop
 * (quiz tiles, interstitial pacing, billing, coin shop), and last friends and multiplayer. Local
 * state lives in SharedPreferences files and in static fields of LogoQuizSaveData,
 * AchievementStore and this class, which other screens and listeners also read and write. The
 * cloud profile is read by listeners on users/<uid>, and the picture listener, attached last, ends
 * the load through onProfileLoaded. The overlay screens are fragment containers whose layouts are
 * shown directly, and onBackPressed asks each part in turn to close what it shows, top first.
 */
package com.gardanor.cmrg.carquiz;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.AchievementStore;
import app.quiz.AchievementsValueListener;
import app.quiz.Arithmetic;
import app.quiz.ContentFilter;
import app.quiz.DatabaseWriter;
import app.quiz.FcmTokenListener;
import app.quiz.GameFetchListener;
import app.quiz.GamesListListener;
import app.quiz.HideOverlayRunnable;
import app.quiz.HideViewRunnable;
import app.quiz.HighscoreListener;
import app.quiz.ImageItem;
import app.quiz.LogoQuizSaveData;
import app.quiz.NotifyMeListener;
import app.quiz.PictureChangeClickListener;
import app.quiz.PrefsHelper;
import app.quiz.ProgressAnimationListener2;
import app.quiz.RankResultListener;
import app.quiz.ScoreAnimatorListener;
import app.quiz.ScoreComparator;
import app.quiz.ShowButtonRunnable;
import app.quiz.ShowPanelClickListener;
import app.quiz.ShowPanelClickListener2;
import app.quiz.ShowPanelListener;
import app.quiz.SignInCompleteListener;
import app.quiz.UserDataListener;
import app.quiz.UsernameCheckListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import android.widget.RelativeLayout;
import android.widget.Toast;
import app.quiz.FragmentHelper;
import app.quiz.PlayerInfo;
import android.content.SharedPreferences;
import com.android.billingclient.api.e_2;
import app.quiz.MainActivityAdCallback;
import app.quiz.PurchasesResponseListener;
import app.quiz.PurchasesUpdateListener;
import prefs.PrefsReader;
import util.RandomUtil;

/** The main menu, started by the splash screen's thread. */
public class MainActivity extends f.b_2 implements LeaderboardFragment.ItemActionListener, PlayerCardFragment.PlayerCardListener,
        CoinShopFragment.CoinShopListener, ManageFriendsFragment.FriendSelectListener, PlayWithFriendFragment.FriendActionListener,
        PlayWithFriendFragment.GameStatusListener, OpenGamesFragment.NavigationListener, MultiplayerFragment.Listener,
        OpenGamesFragment.GameSelectedListener {

    /**
     * The parts are set up in this order, each binding its own views. setupShop must run before
     * any tile tap, because the taps that wireTile attaches look up quizTiles, which setupShop
     * fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come first: LogoQuizSaveData and AchievementStore reach their prefs through this
        // field. The settings holder returns without reading or writing while it is null, so
        // setting it later would leave the defaults in place.
        appContext = getApplicationContext();
        setupAccount();
        setupLeaderboard();
        setupShop();
        // Each tile opens its quiz through openQuiz, which checks the tile's unlock state and may
        // show an interstitial first.
        wireTile(R.id.tile_logoquiz, levelslogoquiz.class);
        wireTile(R.id.tile_speedhl, speedhl.class);
        wireTile(R.id.tile_powerhl, powerhl.class);
        wireTile(R.id.tile_pricehl, pricehl.class);
        wireTile(R.id.tile_guessthecar, guessthecar.class);
        wireTile(R.id.tile_truefalse, truefalse.class);
        // Friends and multiplayer come last; both only attach click listeners to their main-menu
        // buttons.
        setupFriends();
        setupMultiplayer();
    }

    // Statics that other screens and listeners read or write.
    public static Switch settingsSwitch;
    public static Switch sharedSwitch;
    /** Which screen opened the coin shop: 1 main, 2 pricehl, 3 truefalse, 4 speedhl, 5 guessthecar, 6 powerhl, 7 logoquiz. */
    public static int coinShopStep;
    public static int levelCount;
    /**
     * Shown by updateBadges on requestBadge and by updateOtherBadge on turnBadge.
     * loadUserProfileFromFirebase zeroes each one just before attaching the friends and
     * activeGames listeners.
     */
    public static int requestBadgeCount;
    public static int turnBadgeCount;

    // Shared pieces: the context the settings holder and AchievementStore read their prefs with.
    public static Context appContext;

    // Account part: account, profile load, header, high scores and ranks, pictures, achievements, stats, badges, prompts.
    /** High-score slots 1..8 of saveHighScore: local prefs file, local key, cloud key. */
    public static final String[] HS_FILES = {"Myhighscore", "Myhighscoretf", "Myhighscoregtc", "Myhighscorepower",
            "Myhighscorespeed", "Myhighscoretfm1", "Myhighscoretfm2", "Myhighscoretfm3"};
    /**
     * Same order as HS_FILES: index slot - 1 for saveHighScore's 1-based slot.
     */
    public static final String[] HS_KEYS = {"highscores", "highscorestf", "highscoresgtc", "highscorepower",
            "highscoresspeed", "highscorestfm1", "highscorestfm2", "highscorestfm3"};
    /**
     * saveResults uploads all eight. loadUserProfileFromFirebase listens only to the first five,
     * not the three truefalsem keys.
     */
    public static final String[] HS_CLOUD = {"highscorepriceml", "highscoretruefalse", "highscoregtc", "highscorepwhl",
            "highscoreshl", "highscoretruefalsem1", "highscoretruefalsem2", "highscoretruefalsem3"};
    /** Achievements 1..15 of AchievementStore: cloud key and icon. */
    public static final String[] ACH_KEYS = {"ach_rf", "ach_pml", "ach_tf", "ach_lq", "ach_gtc", "ach_pwml", "ach_sml",
            "ach_qe", "ach_ce", "ach_mp1", "ach_mp2", "ach_mp3", "ach_mp4", "ach_mp5", "ach_mp6"};
    /**
     * Parallel to ACH_KEYS and to achievementStates(): index i is achievement i + 1, used by
     * updateAchievementIcons and saveResults.
     */
    public static final int[] ACH_ICONS = {R.drawable.achvmnt_rightfeeling, R.drawable.achvmnt_pml_master,
            R.drawable.achvmnt_tf_master, R.drawable.achvmnt_lq_master, R.drawable.achvmnt_gtc_master,
            R.drawable.achvmnt_pwml_master, R.drawable.achvmnt_sml_master, R.drawable.achvmnt_quiz_master, R.drawable.achvmnt_carexpert,
            R.drawable.achvmnt_mp1_c, R.drawable.achvmnt_mp2_c, R.drawable.achvmnt_mp3_c, R.drawable.achvmnt_mp4_c,
            R.drawable.achvmnt_mp5_c, R.drawable.achvmnt_mp6_c};
    /** Multiplayer categories c0..c13, as their icons cat_xx are named. */
    public static final String[] CATEGORY_CODES = {"mc", "tr", "sv", "jd", "co", "lx", "cc", "tv", "cg", "ch", "rs", "ex", "tt", "ev"};
    /** The XP the header last showed in this process: a higher stored XP on return from a quiz is counted up. */
    public static int shownXp = -1;

    public FirebaseAuth firebaseAuth;
    /**
     * Read once in setupAccount; null means a guest. Every cloud access here checks it first
     * except onUserCreated, which requires it to be set.
     */
    public j9.p_2 currentUser;
    /**
     * The users node. A user's record is its uid child, and createAccount queries this node by
     * username.
     */
    public ba.g_2 databaseRef;
    public final String logTag = "MainActivity";
    public final String userNamePrefsName = "MyUsername";
    public final String xpPrefsName = "MyXP";
    public final String notifyPrefsName = "prefnotifymulti";
    /**
     * Loads and saves the static AchievementStore states that achievementStates() collects.
     */
    public final AchievementStore achievementChecker = new AchievementStore();
    /**
     * onProfileLoaded removes hideSignInRunnable from this handler and loadingTimeout from
     * timeoutHandler.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public Runnable loadingTimeout;
    public Runnable hideSignInRunnable;
    /** Registration in progress. */
    public boolean isLoaded;
    public boolean isPremium;
    /** The XP info line and the notification prompt show once per process. */
    public static boolean promptAllowed;
    /**
     * Read from prefnotifymulti at start. toggleNotifyMe writes its inverse to the cloud.
     */
    public boolean multiNotificationsEnabled;
    /** What the confirm button does: 1 delete the account, 2 sign in, 3 play as guest, 4 create an account. */
    public int pendingAction;
    /**
     * The raw sound that playSound plays; set it before each call.
     */
    public int currentRawResId;
    /**
     * Mirrors MyCoins/coins: loadCoins reads it, and refreshCoins shows it and writes it back.
     */
    public int coins;
    public int xp;
    /**
     * The running total the XP count-up shows. animateCounter adds each finished count to it, and
     * refreshXpUi sets it to xp.
     */
    public int animatedTotal;
    public int bonusCount, correctAnswers, losses, draws, hintsUsed;
    /**
     * Slots 1..8 of saveHighScore, in this order, matching HS_FILES.
     */
    public int highScore, highScoreTf, gtcHighScore, highScorePower, highScoreSpeed, highScoreM1, highScoreM2, highScoreM3;
    public int defaultMode;
    public String usernameCache;
    /**
     * The four picture grids. Each holds references to all four, itself included, so a pick in one
     * clears the selection in every grid.
     */
    public ImagePickerAdapter flagsAdapter, favatarAdapter, mavatarAdapter, premiumAdapter;

    public View tapToStartLayout, loadingLayout, loadingView, loadingText, retryView, menuLayout, revealLayout, resultLayout;
    public View signInPromptLayout, errorLayout, signInLayout, signupLayout, loginLayout, formLayout, accountLayout, resetRow;
    public View overlayLayer, promptLayer, xpInfoLayout, xpLayout, snackbarHost, rewardPanel, profilePopup, emptyStatsView;
    public View statsScrollView, alternateStatsView, coinsBar, popupBar, contactCreditsAboutLayout, contactLayout, aboutLayout;
    public View bannerPanel, animatedLayout, rankLoading, gtcRankBadge, shlRankBadge, pwhlRankBadge, pricemlRankBadge, truefalseRankBadge;
    public EditText usernameInput, emailInput, passwordInput, resetEmailField;
    public CheckBox rememberMeBox;
    public ImageView passwordToggleIcon, profileImage, rewardIcon, pickedImage;
    public TextView displayNameText, nameText, coinsText, levelText, levelText2, progressLevelText, progressNextLevelText;
    public TextView guessesText, categoryText, scoreTotalText, counterView, nextCounterView, rankText, confirmText, rewardText;
    public TextView claimPanel, statsHeaderView, requestBadge, turnBadge;
    public TextView gtcRankText, shlRankText, pwhlRankText, pricemlRankText, truefalseRankText;
    public Button xpButton, bestXpButton, editProfileButton, shareButton, signInButton, createButton;
    public ProgressBar firstProgressBar, secondProgressBar, levelProgressNext;
    public LinearLayout achievementsRow, bestCategoriesRow;

    /**
     * animateCounter calls it when a count has finished and animatedTotal holds the new total, so
     * counts can be chained.
     */
    public interface AnimationDoneListener {
        void onDone();
    }

    public interface Marker {
    }

    public interface ProfileLoadedCallback extends Marker {
        void a();
    }

    /**
     * Totals for one multiplayer category: points scored and questions asked. buildCategoryScores
     * ranks categories by points per question.
     */
    public static final class CategoryStats {
        public final int points;
        public final int questions;

        public CategoryStats(int points, int questions) {
            this.points = points;
            this.questions = questions;
        }
    }

    /**
     * A category key and its points-per-question ratio. The key's first character is dropped and
     * the rest is parsed as the index into CATEGORY_CODES.
     */
    public static final class CategoryRatio {
        public final String key;
        public final double ratio;

        public CategoryRatio(String key, double ratio) {
            this.key = key;
            this.ratio = ratio;
        }
    }

    /**
     * Binds the views, reads local state, builds the picture grids and wires the account buttons.
     * The cloud profile loads at once only when the application object's loaded flag is set;
     * otherwise it waits for the tap-to-start listener.
     */
    public final void setupAccount() {
        tapToStartLayout = findViewById(R.id.tapToStartLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingView = findViewById(R.id.loadingView);
        loadingText = findViewById(R.id.loadingText);
        retryView = findViewById(R.id.retryView);
        menuLayout = findViewById(R.id.menuLayout);
        revealLayout = findViewById(R.id.revealLayout);
        resultLayout = findViewById(R.id.resultLayout);
        signInPromptLayout = findViewById(R.id.signInPromptLayout);
        errorLayout = findViewById(R.id.errorLayout);
        signInLayout = findViewById(R.id.signInLayout);
        signupLayout = findViewById(R.id.signupLayout);
        loginLayout = findViewById(R.id.loginLayout);
        formLayout = findViewById(R.id.formLayout);
        accountLayout = findViewById(R.id.accountLayout);
        resetRow = findViewById(R.id.resetRow);
        overlayLayer = findViewById(R.id.overlayLayer);
        promptLayer = findViewById(R.id.promptLayer);
        xpInfoLayout = findViewById(R.id.xpInfoLayout);
        xpLayout = findViewById(R.id.xpLayout);
        snackbarHost = findViewById(R.id.snackbarHost);
        rewardPanel = findViewById(R.id.rewardPanel);
        profilePopup = findViewById(R.id.profilePopup);
        emptyStatsView = findViewById(R.id.emptyStatsView);
        statsScrollView = findViewById(R.id.statsScrollView);
        alternateStatsView = findViewById(R.id.alternateStatsView);
        coinsBar = findViewById(R.id.coinsBar);
        popupBar = findViewById(R.id.popupBar);
        contactCreditsAboutLayout = findViewById(R.id.contactCreditsAboutLayout);
        contactLayout = findViewById(R.id.contactLayout);
        aboutLayout = findViewById(R.id.aboutLayout);
        bannerPanel = findViewById(R.id.bannerPanel);
        animatedLayout = findViewById(R.id.animatedLayout);
        rankLoading = findViewById(R.id.rankLoading);
        gtcRankBadge = findViewById(R.id.gtcRankBadge);
        shlRankBadge = findViewById(R.id.shlRankBadge);
        pwhlRankBadge = findViewById(R.id.pwhlRankBadge);
        pricemlRankBadge = findViewById(R.id.pricemlRankBadge);
        truefalseRankBadge = findViewById(R.id.truefalseRankBadge);
        usernameInput = findViewById(R.id.usernameInput);
        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);
        resetEmailField = findViewById(R.id.resetEmailField);
        rememberMeBox = findViewById(R.id.rememberMeBox);
        passwordToggleIcon = findViewById(R.id.passwordToggleIcon);
        profileImage = findViewById(R.id.profileImage);
        rewardIcon = findViewById(R.id.rewardIcon);
        pickedImage = findViewById(R.id.pickedImage);
        displayNameText = findViewById(R.id.displayNameText);
        nameText = findViewById(R.id.nameText);
        coinsText = findViewById(R.id.coinsText);
        levelText = findViewById(R.id.levelText);
        levelText2 = findViewById(R.id.levelText2);
        progressLevelText = findViewById(R.id.progressLevelText);
        progressNextLevelText = findViewById(R.id.progressNextLevelText);
        guessesText = findViewById(R.id.guessesText);
        categoryText = findViewById(R.id.categoryText);
        scoreTotalText = findViewById(R.id.scoreTotalText);
        counterView = findViewById(R.id.counterView);
        nextCounterView = findViewById(R.id.nextCounterView);
        rankText = findViewById(R.id.rankText);
        confirmText = findViewById(R.id.confirmText);
        rewardText = findViewById(R.id.rewardText);
        claimPanel = findViewById(R.id.claimPanel);
        statsHeaderView = findViewById(R.id.statsHeaderView);
        requestBadge = findViewById(R.id.requestBadge);
        turnBadge = findViewById(R.id.turnBadge);
        gtcRankText = findViewById(R.id.gtcRankText);
        shlRankText = findViewById(R.id.shlRankText);
        pwhlRankText = findViewById(R.id.pwhlRankText);
        pricemlRankText = findViewById(R.id.pricemlRankText);
        truefalseRankText = findViewById(R.id.truefalseRankText);
        xpButton = findViewById(R.id.xpButton);
        bestXpButton = findViewById(R.id.bestXpButton);
        editProfileButton = findViewById(R.id.editProfileButton);
        shareButton = findViewById(R.id.shareButton);
        signInButton = findViewById(R.id.signInButton);
        createButton = findViewById(R.id.createButton);
        firstProgressBar = findViewById(R.id.firstProgressBar);
        secondProgressBar = findViewById(R.id.secondProgressBar);
        levelProgressNext = findViewById(R.id.levelProgressNext);
        achievementsRow = findViewById(R.id.achievementsRow);
        bestCategoriesRow = findViewById(R.id.bestCategoriesRow);

        firebaseAuth = FirebaseAuth.getInstance();
        // A snapshot taken once here. The guest checks below and the listeners attached later all
        // use this value.
        currentUser = firebaseAuth.f;
        databaseRef = ba.j_2.a().b("users");
        // Fills LogoQuizSaveData's sound, music and switch statics from Mysettings. Caller 1 sets
        // no switches.
        new LogoQuizSaveData().loadSettings(1);
        // Fills AchievementStore's static states, which updateAchievementIcons and saveResults
        // read below.
        achievementChecker.loadAchievementStates();
        // The channel the push service posts on; the service checks the permission asked in showPromptLayer.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                "friend_request_channel", NotificationManagerCompat.IMPORTANCE_HIGH).setName(getString(R.string.friend_request_channel)).build());
        ((com.gardanor.cmrg.carquiz.isLoaded) getApplicationContext()).markShown();

        loadCoins();
        // An empty string when no name is stored. Both name labels show the cached name.
        usernameCache = getSharedPreferences(userNamePrefsName, 0).getString("usernameS", "");
        displayNameText.setText(usernameCache);
        nameText.setText(usernameCache);
        // The stored picture name, or "null" when there is none. saveProfilePicture writes it back
        // and shows it.
        saveProfilePicture(getSharedPreferences("prefprofilpicture", 0).getString("PROFILEPICTURE", "null"));
        multiNotificationsEnabled = getSharedPreferences(notifyPrefsName, 0).getBoolean("NOTIFYMULTI", false);
        xp = getSharedPreferences(xpPrefsName, 0).getInt("xp", 0);
        // shownXp is -1 until the first creation in this process, so the first start shows the XP
        // without a count-up. For example, shownXp 500 and a stored xp of 650 hand 500 and 150 to
        // ChainedViewAction, which is given refreshXpUi to run at the end.
        if (shownXp >= 0 && xp > shownXp) {
            // Back from a quiz: count up the XP held before, then the XP won, to the new total.
            xpLayout.setVisibility(View.VISIBLE);
            // The count-up starts from zero.
            animatedTotal = 0;
            new ChainedViewAction(this, shownXp, xp - shownXp, this::refreshXpUi).onDone();
        } else {
            refreshXpUi();
        }
        // Recorded after the comparison, so the next creation compares against the XP shown now.
        // showReward and resetAllProgress also set it.
        shownXp = xp;
        updateAchievementIcons();
        // The account box for a signed-in user, the sign-in choices for a guest.
        setAccountState(currentUser != null ? 0 : 1);
        showLoginChoice();

        // Each picker builds one horizontal list of these drawables. The selected picture is then
        // the drawable's resource entry name, as ImageClickListener stores it.
        flagsAdapter = picker(R.id.flagsList, R.drawable.it, R.drawable.ca, R.drawable.es, R.drawable.pe, R.drawable.pl,
                R.drawable.pr, R.drawable.de, R.drawable.pt, R.drawable.pw, R.drawable.py, R.drawable.re, R.drawable.us,
                R.drawable.ve, R.drawable.vn);
        favatarAdapter = picker(R.id.favatarList, R.drawable.f_a_s4, R.drawable.f_a_s5, R.drawable.f_e_b1,
                R.drawable.f_e_b2, R.drawable.f_e_c1, R.drawable.f_h_s1, R.drawable.f_e_g1, R.drawable.f_n_b1);
        mavatarAdapter = picker(R.id.mavatarList, R.drawable.m_a_s5, R.drawable.m_e_b1, R.drawable.m_h_s2,
                R.drawable.m_e_b3, R.drawable.m_e_g1, R.drawable.m_r_b1, R.drawable.m_e_g3, R.drawable.m_n_b1);
        premiumAdapter = picker(R.id.premiumList, R.drawable.pp_c_audi1, R.drawable.pp_c_bmw1, R.drawable.pp_c_ferrari3,
                R.drawable.pp_c_bugatti1, R.drawable.pp_h_x3, R.drawable.pp_c_dodge2, R.drawable.pp_c_porsche2,
                R.drawable.pp_c_nissan1, R.drawable.pp_c_mustang1, R.drawable.pp_c_koenig1);
        // Every adapter gets the same four references, so ImageClickListener clears the selection
        // in all four grids before recording the new one.
        for (ImagePickerAdapter adapter : new ImagePickerAdapter[] {flagsAdapter, favatarAdapter, mavatarAdapter, premiumAdapter}) {
            adapter.topPicker = flagsAdapter;
            adapter.leftPicker = favatarAdapter;
            adapter.rightPicker = mavatarAdapter;
            adapter.bottomPicker = premiumAdapter;
        }

        tapToStartLayout.setOnClickListener(new DelayedRevealClickListener(this));
        findViewById(R.id.confirmButton).setOnClickListener(new DeleteAccountClickListener(this));
        // askConfirm stores the action number (1 to 4, see pendingAction) and copies the tapped
        // view's text into the confirm prompt.
        findViewById(R.id.deleteButton).setOnClickListener(v -> askConfirm(1, v));
        findViewById(R.id.signInChoice).setOnClickListener(v -> askConfirm(2, v));
        loginLayout.setOnClickListener(v -> askConfirm(3, v));
        findViewById(R.id.createChoice).setOnClickListener(v -> askConfirm(4, v));
        signInButton.setOnClickListener(v -> signIn());
        createButton.setOnClickListener(v -> createAccount());
        findViewById(R.id.resetButton).setOnClickListener(new ResetPasswordClickListener(this));
        findViewById(R.id.overlayCloseButton).setOnClickListener(new ShowPanelClickListener(this));
        // Opens the picture popup, where the premium grid is shown only to premium players.
        profileImage.setOnClickListener(v -> openProfilePopup());
        findViewById(R.id.savePictureButton).setOnClickListener(new PictureChangeClickListener(this));
        coinsBar.setOnClickListener(new ShowPanelClickListener2(this));
        popupBar.setOnClickListener(new ShowPanelListener(this));
        editProfileButton.setOnClickListener(v -> toggleNotifyMe());
        findViewById(R.id.aboutButton).setOnClickListener(v -> openAbout());
        findViewById(R.id.closeAboutButton).setOnClickListener(new FadeOutClickListener(this));
        shareButton.setOnClickListener(v -> share());
        // Once this process has loaded a profile, the tap-to-start step is skipped.
        if (((com.gardanor.cmrg.carquiz.isLoaded) getApplicationContext()).loaded) {
            tapToStartLayout.setVisibility(View.GONE);
            loadUserProfileFromFirebase();
        }
    }

    /**
     * Builds one grid from the given drawables, lays it out horizontally in listId and returns its
     * adapter for the cross-grid wiring.
     */
    ImagePickerAdapter picker(int listId, int... pictures) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int picture : pictures) items.add(new ImageItem(picture));
        ImagePickerAdapter adapter = new ImagePickerAdapter(items);
        // The listener receives the tapped drawable id (ImageClickListener passes item.resId), and
        // pickedImage shows it as a preview.
        adapter.setListener(pickedImage::setImageResource);
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        return adapter;
    }

    /** Reads the signed-in user's profile; its picture, read last, ends the load. A guest has none. */
    public final void loadUserProfileFromFirebase() {
        loadingLayout.setVisibility(View.VISIBLE);
        // A guest has no cloud data, so loading ends at once with the local values.
        if (currentUser == null) {
            // Posted, so the caller's reveal timeout is already set when it is removed.
            uiHandler.post(this::onProfileLoaded);
            return;
        }
        // Each listener below is attached to a path under users/<uid>. Only
        // ProfilePictureListener, attached last, is given onProfileLoaded as its completion.
        String uid = currentUser.k2();
        ba.g_2 user = databaseRef.f(uid);
        user.a(new UserDataListener(this));
        user.f("scores").a(new HighscoreListener(this, uid));
        user.f("achievements").a(new AchievementsValueListener(this, uid));
        user.a(new NotifyMeListener(this));
        user.f("xp").a(new RankResultListener(this));
        // Slots 0..4 are the five quizzes' cloud best scores. The truefalse mode scores at 5..7
        // are not read back here.
        for (int slot = 0; slot < 5; slot++) {
            user.f("scores").f(HS_CLOUD[slot]).a(new HighScoreListener(this, HS_CLOUD[slot]));
        }
        // Zeroed before the friends listener is attached; updateBadges later shows whatever count
        // it holds.
        requestBadgeCount = 0;
        ba.j_2.a().b("friends").f(uid).a(new GamesListListener(this));
        turnBadgeCount = 0;
        user.f("activeGames").a(new GameFetchListener(this, ba.j_2.a().b("games"), uid));
        // Hands this device's messaging token, once it is fetched, to FcmTokenListener together
        // with the uid.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this, uid));
        user.a(new ProfilePictureListener(this, this::onProfileLoaded));
    }

    /**
     * Ends loading on either path, signed-in or guest. It cancels the pending sign-in hide and the
     * loading timeout, hides the start and loading layers, shows the menu and refreshes the
     * achievement icons. The fade-in button is posted one second later unless animatedLayout is
     * already visible.
     */
    public final void onProfileLoaded() {
        uiHandler.removeCallbacks(hideSignInRunnable);
        timeoutHandler.removeCallbacks(loadingTimeout);
        tapToStartLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        revealLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        showScreen(1);
        updateAchievementIcons();
        if (animatedLayout.getVisibility() != View.VISIBLE) {
            uiHandler.postDelayed(new ShowButtonRunnable(this, AnimationUtils.loadAnimation(this, R.anim.fade_in)), 1000);
        }
    }

    /** 0: the profile is loading after a sign-in; 1: the menu. */
    public final void showScreen(int screen) {
        loadingView.setVisibility(screen == 0 ? View.VISIBLE : View.GONE);
        loadingText.setVisibility(screen == 0 ? View.VISIBLE : View.GONE);
        // retryView is hidden on both screens.
        retryView.setVisibility(View.GONE);
        menuLayout.setVisibility(screen == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * choice must be a TextView, because its text becomes the prompt. errorLayout is the confirm
     * box, which back closes first among the panels.
     */
    void askConfirm(int action, View choice) {
        pendingAction = action;
        confirmText.setText(((TextView) choice).getText());
        errorLayout.setVisibility(View.VISIBLE);
    }

    /** 0: an account is signed in; 1: none (guest or not chosen yet). */
    public final void setAccountState(int state) {
        // Both states show signupLayout again and hide formLayout, so any open form is closed.
        accountLayout.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        signInLayout.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        signupLayout.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }

    /**
     * Any stored value, true or false, counts as a made choice: showLoginChoice only checks that
     * the key exists.
     */
    public final void saveGuestFlag(Boolean guest) {
        getSharedPreferences("prefguest", 0).edit().putBoolean("GUEST", guest).apply();
    }

    /** The play-as-guest choice stays until a choice is made. */
    void showLoginChoice() {
        // The choice stays hidden once a user is signed in or the GUEST key exists, whatever its
        // value.
        boolean chosen = currentUser != null || getSharedPreferences("prefguest", 0).contains("GUEST");
        loginLayout.setVisibility(chosen ? View.GONE : View.VISIBLE);
    }

    public final void refreshAccount() {
        // Writes false, which still marks the choice as made for showLoginChoice.
        saveGuestFlag(Boolean.FALSE);
    }

    public final void showSignIn() {
        showForm(false);
    }

    public final void showCreateAccount() {
        showForm(true);
    }

    /**
     * One form serves both flows. Creating an account shows the username field, the remember-me
     * box and the create button; signing in shows the sign-in button and the password-reset row
     * instead.
     */
    void showForm(boolean create) {
        loginLayout.setVisibility(View.GONE);
        signupLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
        for (View view : new View[] {usernameInput, rememberMeBox, createButton}) view.setVisibility(create ? View.VISIBLE : View.GONE);
        for (View view : new View[] {signInButton, resetRow}) view.setVisibility(create ? View.GONE : View.VISIBLE);
    }

    /** Flags the first empty field; true when all are filled. */
    boolean filled(EditText... fields) {
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(getText(R.string.empty_field));
                field.requestFocus();
                return false;
            }
        }
        return true;
    }

    void signIn() {
        // The email is trimmed, but the password is sent exactly as typed. SignInCompleteListener
        // handles the result on this activity.
        if (!filled(emailInput, passwordInput)) return;
        firebaseAuth.signInWithEmailAndPassword(emailInput.getText().toString().trim(), passwordInput.getText().toString())
                .addOnCompleteListener(this, new SignInCompleteListener(this));
    }

    /**
     * The name must match SAFE_NAME_PATTERN and contain none of BLOCKED_WORDS. Only then is the
     * users node queried for that name, and UsernameCheckListener continues with the name, email
     * and password.
     */
    void createAccount() {
        if (!filled(usernameInput, emailInput, passwordInput) || isLoaded) return;
        String username = usernameInput.getText().toString().trim();
        boolean blocked = !ContentFilter.SAFE_NAME_PATTERN.matcher(username).matches();
        // Each blocked word is matched as a substring of the lower-cased name, so a word inside a
        // longer name blocks it too. The elements must be Strings, because of the cast.
        for (Object word : ContentFilter.BLOCKED_WORDS) blocked |= username.toLowerCase().contains((String) word);
        if (blocked) {
            usernameInput.setError(getText(R.string.username_invalid));
            usernameInput.requestFocus();
            return;
        }
        // Set before the query starts, so a repeated tap returns at the check above.
        // signInPromptLayout shows while the check runs.
        isLoaded = true;
        signInPromptLayout.setVisibility(View.VISIBLE);
        databaseRef.c("username").b(username).a(new UsernameCheckListener(this,
                username, emailInput.getText().toString().trim(), passwordInput.getText().toString()));
    }

    public final void onUserCreated() {
        // Reads the uid from currentUser, which must already be set, and sends the messaging token
        // in the same way as the profile load.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this, currentUser.k2()));
    }

    public final boolean isSignedIn() {
        return currentUser != null;
    }

    /** Copies the local progress to the signed-in account (a new one, or one with no XP yet). */
    public final void saveResults() {
        if (currentUser == null) return;
        String uid = currentUser.k2();
        DatabaseWriter writer = new DatabaseWriter();
        // XP is read from its prefs file, not from the xp field. High scores are likewise read
        // from their files, not from the score fields.
        writer.saveXp(getSharedPreferences(xpPrefsName, 0).getInt("xp", 0), uid);
        writer.saveCoins(coins, uid);
        for (int slot = 0; slot < HS_FILES.length; slot++) {
            int score = PrefsReader.readInt(getSharedPreferences(HS_FILES[slot], 0), HS_KEYS[slot], "0");
            if (score > 0) writer.saveHighScore(score, HS_CLOUD[slot], uid);
        }
        int[] states = achievementStates();
        for (int i = 0; i < states.length; i++) {
            if (states[i] > 0) writer.saveAchievement(states[i], ACH_KEYS[i], uid);
        }
    }

    /**
     * Clears the local files for coins, XP, name, picture, achievements, stats, guest choice and
     * notify flag, plus all eight high-score files. prefFirstOpen and the LogoQuizSaveData files
     * are kept. Then it reloads the achievement states and resets the screen to an empty guest.
     */
    public final void resetAllProgress() {
        for (String name : new String[] {"MyCoins", xpPrefsName, userNamePrefsName, "prefprofilpicture", "MyPrefACH",
                "prefGameStats", "prefCatStats", "prefguest", notifyPrefsName}) {
            getSharedPreferences(name, 0).edit().clear().apply();
        }
        for (String name : HS_FILES) getSharedPreferences(name, 0).edit().clear().apply();
        achievementChecker.loadAchievementStates();
        coins = 0;
        xp = 0;
        // Set to 0 rather than -1, so the next creation with any stored XP counts it up from zero.
        shownXp = 0;
        usernameCache = "";
        displayNameText.setText(usernameCache);
        nameText.setText(usernameCache);
        refreshCoins();
        refreshXpUi();
        for (TextView rank : new TextView[] {rankText, gtcRankText, shlRankText, pwhlRankText, pricemlRankText, truefalseRankText}) {
            rank.setText("");
        }
        // Stores "null", which finds no drawable, so the unknown picture shows.
        saveProfilePicture("null");
        updateAchievementIcons();
        // Back to the sign-in choices; with the guest key cleared, showLoginChoice would offer
        // play-as-guest again.
        setAccountState(1);
    }

    public final void showFirstOpenOverlayIfNeeded() {
        // Shown only once: the flag is written as soon as the overlay is shown, not when it is
        // closed.
        if (!getSharedPreferences("prefFirstOpen", 0).getBoolean("FIRSTOPEN", false)) {
            overlayLayer.setVisibility(View.VISIBLE);
            getSharedPreferences("prefFirstOpen", 0).edit().putBoolean("FIRSTOPEN", true).apply();
        }
    }

    /** The prompt after the first-run overlay asks for the permission the push service checks. */
    public final void showPromptLayer() {
        // The permission is requested only on API 33 and above, where POST_NOTIFICATIONS is a
        // runtime permission, and only if it is not yet granted. Otherwise the prompt is just
        // hidden.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.POST_NOTIFICATIONS}, 1);
        } else {
            promptLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the answer, HideViewRunnable is posted to the main thread. Request code 1 is
        // the only request made here.
        uiHandler.post(new HideViewRunnable(this));
    }

    /** Reads the stored coins, which the quizzes and the coin shop change, and shows them. */
    public final void loadCoins() {
        // A missing value reads as "0".
        coins = PrefsReader.readInt(getSharedPreferences("MyCoins", 0), "coins", "0");
        refreshCoins();
    }

    public final void refreshCoins() {
        // Shows the coins, then rewrites MyCoins after clear(), so the file holds only the coins
        // key. For example, coins 250 leaves just coins = 250.
        coinsText.setText(String.valueOf(coins));
        PrefsHelper.writeInt(coins, getSharedPreferences("MyCoins", 0).edit().clear(), "coins");
    }

    /**
     * slot is 1-based, 1..8 in HS_FILES order. For example, slot 3 writes gtcHighScore to
     * Myhighscoregtc under highscoresgtc. Slot 0 or 9 is out of the arrays' range.
     */
    public final void saveHighScore(int slot) {
        int[] scores = {highScore, highScoreTf, gtcHighScore, highScorePower, highScoreSpeed, highScoreM1, highScoreM2, highScoreM3};
        PrefsHelper.writeInt(scores[slot - 1], getSharedPreferences(HS_FILES[slot - 1], 0).edit().clear(), HS_KEYS[slot - 1]);
    }

    /** Level n needs 100 * (n + 1) more XP than level n - 1, the quizzes' rule. */
    public static int computeLevel(int totalXp) {
        return truefalse.computeLevel(totalXp);
    }

    /** Shows xp on every level label and bar. */
    public final void refreshXpUi() {
        // Setting animatedTotal to xp first makes MainActivityScoreUpdater show the full total
        // without a count.
        animatedTotal = xp;
        new MainActivityScoreUpdater(this).onDone();
    }

    /** The bar holds the XP inside the current level, out of what the level needs. */
    public final void animateProgress(ProgressBar bar, int totalXp, boolean animate) {
        int level = computeLevel(totalXp);
        int base = 0;
        for (int i = 0; i < level; i++) base = Arithmetic.multiplyAdd(i, 100, 100, base);
        bar.setMax(level * 100 + 100);
        if (!animate) {
            bar.setProgress(totalXp - base);
            return;
        }
        // Animates from 0 each time, not from the bar's previous progress.
        ValueAnimator animator = ValueAnimator.ofInt(0, totalXp - base);
        animator.addUpdateListener(new ProgressAnimationListener2(bar));
        animator.start();
    }

    /** Counts view up to target while scoreTotalText shows animatedTotal plus the count; then adds it to animatedTotal. */
    public final void animateCounter(int target, TextView view, AnimationDoneListener done) {
        // Runs for one second. done fires from onAnimationEnd after animatedTotal has grown, so a
        // chained count starts from the new total; a cancelled animation also ends there.
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.addUpdateListener(new ScoreAnimatorListener(this, view));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatedTotal += target;
                done.onDone();
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    public final void saveProfilePicture(String name) {
        // A null name is stored as "null".
        String picture = name != null ? name : "null";
        getSharedPreferences("prefprofilpicture", 0).edit().putString("PROFILEPICTURE", picture).apply();
        int id = getResources().getIdentifier(picture, "drawable", getPackageName());
        // getIdentifier returns 0 for a name with no drawable, and then R.drawable.unknown shows.
        profileImage.setImageResource(id != 0 ? id : R.drawable.unknown);
    }

    void openProfilePopup() {
        // The premium pictures are offered to premium players only.
        findViewById(R.id.premiumList).setVisibility(LogoQuizSaveData.rewardedAdDisabled == 1 ? View.VISIBLE : View.GONE);
        profilePopup.setVisibility(View.VISIBLE);
    }

    /** An achievement won on this screen: stored here and in the cloud, its XP added, shown, then claimed. */
    public final void showReward(int achievement, int xpReward, int icon, String key, String text) {
        if (achievement == 14) AchievementStore.achievementState14 = 2;
        if (achievement == 15) AchievementStore.achievementState15 = 2;
        achievementChecker.saveAchievementStates(1);
        xp += xpReward;
        shownXp = xp;
        getSharedPreferences(xpPrefsName, 0).edit().clear().putInt("xp", xp).apply();
        if (currentUser != null) {
            new DatabaseWriter().saveAchievement(2, key, currentUser.k2());
            new DatabaseWriter().saveXp(xp, currentUser.k2());
        }
        refreshXpUi();
        rewardIcon.setImageResource(icon);
        rewardText.setText(text);
        claimPanel.setText("+" + xpReward + " XP");
        snackbarHost.setVisibility(View.VISIBLE);
        rewardPanel.setVisibility(View.VISIBLE);
        // HideOverlayRunnable is posted for three seconds after the reward panel appears.
        uiHandler.postDelayed(new HideOverlayRunnable(this), 3000);
    }

    /**
     * Ordered as achievements 1..15, index for index with ACH_KEYS and ACH_ICONS.
     */
    int[] achievementStates() {
        return new int[] {AchievementStore.achievementState1, AchievementStore.achievementState2,
                AchievementStore.achievementState3, AchievementStore.achievementState4, AchievementStore.achievementState5,
                AchievementStore.achievementState6, AchievementStore.achievementState7, AchievementStore.achievementState8,
                AchievementStore.achievementState9, AchievementStore.achievementState10, AchievementStore.achievementState11,
                AchievementStore.achievementState12, AchievementStore.achievementState13, AchievementStore.achievementState14,
                AchievementStore.achievementState15};
    }

    void addIcon(LinearLayout row, int drawable) {
        ImageView icon = new ImageView(this);
        icon.setImageResource(drawable);
        // Width and height are given in pixels: 64 by 64.
        row.addView(icon, 64, 64);
    }

    public final void updateAchievementIcons() {
        int[] states = achievementStates();
        // Rebuilt from empty each call: one icon for each achievement whose state is above zero,
        // in achievement order.
        achievementsRow.removeAllViews();
        for (int i = 0; i < states.length; i++) {
            if (states[i] > 0) addIcon(achievementsRow, ACH_ICONS[i]);
        }
    }

    /** Wins, losses, draws and hints, and the three categories with the best share of points. */
    public final void buildCategoryScores(HashMap<String, CategoryStats> scores) {
        ArrayList<CategoryRatio> ratios = new ArrayList<>();
        for (Map.Entry<String, CategoryStats> entry : scores.entrySet()) {
            CategoryStats stats = entry.getValue();
            // Categories with no questions are skipped, which also avoids dividing by zero. For
            // example, key "c3" with 6 points over 8 questions gives a ratio of 0.75.
            if (stats.questions > 0) ratios.add(new CategoryRatio(entry.getKey(), stats.points / (double) stats.questions));
        }
        Collections.sort(ratios, new ScoreComparator());
        statsHeaderView.setText(correctAnswers + " / " + losses + " / " + draws + " / " + hintsUsed);
        bestCategoriesRow.removeAllViews();
        // Shows at most three icons, taken from the front of the sorted list. Key "c3" maps to
        // CATEGORY_CODES[3], "jd", and so to the drawable cat_jd2.
        for (int i = 0; i < Math.min(3, ratios.size()); i++) {
            String code = CATEGORY_CODES[Integer.parseInt(ratios.get(i).key.substring(1))];
            addIcon(bestCategoriesRow, getResources().getIdentifier("cat_" + code + "2", "drawable", getPackageName()));
        }
    }

    public final void showEmptyStats() {
        statsHeaderView.setVisibility(View.GONE);
        statsScrollView.setVisibility(View.GONE);
    }

    public final void updateBadges() {
        showBadge(requestBadge, requestBadgeCount);
    }

    public final void updateOtherBadge() {
        showBadge(turnBadge, turnBadgeCount);
    }

    void showBadge(TextView badge, int count) {
        // The count is hidden at zero or below and shown otherwise.
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** "Notify me" for multiplayer turns: flips users/<uid>/notifyme, then shows it as read back. */
    void toggleNotifyMe() {
        currentRawResId = R.raw.tap;
        playSound();
        if (currentUser == null) return;
        ba.g_2 user = databaseRef.f(currentUser.k2());
        user.f("notifyme").j(!multiNotificationsEnabled);
        user.a(new NotifyMeListener(this));
    }

    void openAbout() {
        // The about panel and its container open together. Making the container clickable lets it
        // take the taps aimed at the menu behind it.
        for (View view : new View[] {contactCreditsAboutLayout, aboutLayout, contactLayout, bannerPanel}) view.setVisibility(View.VISIBLE);
        contactCreditsAboutLayout.setClickable(true);
    }

    void share() {
        // Shares a plain-text link to the app's store page through the system chooser.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(send, null));
    }

    /** Plays currentRawResId unless effects are off (soundEnabled 0 means on). */
    public final void playSound() {
        // soundEnabled 1 means effects are off.
        if (LogoQuizSaveData.soundEnabled != 0) return;
        MediaPlayer player = MediaPlayer.create(this, currentRawResId);
        // MediaPlayer.create returns null when the resource cannot be prepared. Each sound gets
        // its own player, which is released on completion.
        if (player == null) return;
        player.setVolume(LogoQuizSaveData.soundVolume, LogoQuizSaveData.soundVolume);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    public static boolean isOnline(Context context) {
        // True only when an active network exists and reports itself connected.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Closes what is on top: another part's screen, the games list (the turn badge then shows its count), a shown panel; else leaves. */
    @Override
    public void onBackPressed() {
        // Order matters. The leaderboard, the coin shop and the friends screens are asked first,
        // each returning true when it used the press. Next comes an open match, then the games
        // list, then the first visible panel in the order below.
        if (closeLeaderboard() || closeCoinShop() || closeFriends()) return;
        if (OpenGamesFragment.multiplayer) {
            openScreen(1);
            return;
        }
        // When the games list is present, the turn badge is refreshed and the default back
        // handling takes over.
        if (t().L(R.id.fragmentopengames) != null) {
            updateOtherBadge();
            super.onBackPressed();
            return;
        }
        for (View panel : new View[] {errorLayout, profilePopup, contactCreditsAboutLayout, overlayLayer, promptLayer,
                xpInfoLayout, formLayout}) {
            if (panel.isShown()) {
                panel.setVisibility(View.GONE);
                // Only the form panel also resets the account view and the guest choice.
                if (panel == formLayout) {
                    setAccountState(1);
                    showLoginChoice();
                }
                return;
            }
        }
        super.onBackPressed();
    }

    // Leaderboard and player card: the XP board, the card opened from any list.
    public RelativeLayout leaderboardLayout, playerCardLayout;

    public void setupLeaderboard() {
        leaderboardLayout = (RelativeLayout) findViewById(R.id.ly_leaderboard_f);
        playerCardLayout = (RelativeLayout) findViewById(R.id.ly_playercard_f);
        findViewById(R.id.btn_leaderboard_main).setOnClickListener(v -> showLeaderboard("xp"));
    }

    /** Shows the board of key: "xp", or a quiz's score key such as "highscoregtc". */
    public void showLeaderboard(String key) {
        // Guests get a toast instead of a board, since the board reads the signed-in player.
        if (FirebaseAuth.getInstance().f == null) {
            Toast.makeText(this, getString(R.string.create_for_lb), Toast.LENGTH_LONG).show();
            return;
        }
        androidx.fragment.app.m_2 manager = t();
        androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
        // A new LeaderboardFragment goes into the leaderboard container with key passed to the
        // transaction.
        transaction.d(R.id.fragmentleaderboard, new LeaderboardFragment(), key, 2);
        transaction.g();
        leaderboardLayout.setVisibility(View.VISIBLE);
    }

    /** For onBackPressed: hides the board if it is showing and says whether it did. */
    public boolean closeLeaderboard() {
        // Only hides the layout; the fragment is left in its container.
        if (leaderboardLayout.getVisibility() != View.VISIBLE) return false;
        leaderboardLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onGameChosen(Friend friend, PlayerInfo player, String origin) {
        PlayerCardFragment card = friend != null
                ? PlayerCardFragment.newInstance(friend.userId, friend.username, friend.picture, origin,
                        friend.friendKey, friend.activeGameId, friend.hasActiveGame, friend.xp)
                : PlayerCardFragment.newInstance(player.uid, player.username, player.picture, origin, "null", "null", false, 0);
        androidx.fragment.app.m_2 manager = t();
        androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
        // Nothing happens while a card is already in fragment_playercardMain, so a second tap
        // cannot stack cards.
        if (manager.L(R.id.fragment_playercardMain) == null) {
            transaction.e(R.id.fragment_playercardMain, card);
            transaction.c();
            transaction.g();
            manager.J();
            playerCardLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerAction(String origin, boolean requestPending) {
        // origin must not be null. A card from the leaderboard with a request pending makes the
        // board reload its friends, so its cached friend ids are read again.
        if (origin.equals("LB") && requestPending) {
            LeaderboardFragment board = (LeaderboardFragment) t().L(R.id.fragmentleaderboard);
            if (board != null) board.reloadFriends();
        }
        playerCardLayout.setVisibility(View.GONE);
        androidx.fragment.app.m_2 manager = t();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        // The card fragment is removed and its layout hidden in every case.
        transaction.n(manager.L(R.id.fragment_playercardMain));
        transaction.g();
        manager.Z();
    }


    // Shop part: the quiz tiles behind an interstitial, billing at start-up, the coin shop.
    public Class<?> nextActivityClass;
    /** The loaded interstitial, null until one loads and once it is shown. */
    public s5.a_2 adManager;
    /** Interstitial pacing: quizzes opened since the last interstitial, and how many it waits for. */
    public int adFrequency, lastOpenedLevel;
    public Handler mainHandler;
    /** The tiles of quiz 1 to 6, in the settings holder's order. */
    private int[] quizTiles;

    /**
     * Reads unlocks and purchases first (mode 2 reads them back), because updateButtonBackgrounds
     * and isUnlocked use both, and quizTiles must be filled before that.
     */
    private void setupShop() {
        quizTiles = new int[]{R.id.tile_pricehl, R.id.tile_truefalse, R.id.tile_logoquiz,
                R.id.tile_guessthecar, R.id.tile_powerhl, R.id.tile_speedhl};
        LogoQuizSaveData saveData = new LogoQuizSaveData();
        saveData.loadAllData(1);
        saveData.loadPremium(1, 2);
        saveData.loadRemoveAds(1, 2);
        updateButtonBackgrounds();
        // An interstitial is loaded only when neither premium nor remove-ads has been bought.
        // lastOpenedLevel, the number of openings it waits for, is drawn here.
        if (LogoQuizSaveData.rewardedAdDisabled == 0 && LogoQuizSaveData.interstitialAdDisabled == 0) {
            lastOpenedLevel = RandomUtil.randomInt(2, 1);
            loadInterstitialAd();
        }
        mainHandler = new Handler(Looper.getMainLooper());
        com.android.billingclient.api.a_2 billing = new com.android.billingclient.api.a_2(this, (result, purchases) -> { });
        // Once the connection reports response code 0 (OK), the six product ids are queried as
        // in-app products and the owned in-app purchases are listed. The details go to
        // PurchasesUpdateListener and the owned list to PurchasesResponseListener.
        billing.f(new o2.c_2() {
            @Override
            public void a(com.android.billingclient.api.c_2 result) {
                if (result.a != 0) return;
                ArrayList<e_2.b_2> products = new ArrayList<>();
                for (String id : new String[]{"coins200cq", "coins600cq", "coins3000cq", "coins6800cq", "premiumcq", "removeads"}) {
                    e_2.b_2.a_2 product = new e_2.b_2.a_2();
                    product.a = id;
                    product.b = "inapp";
                    products.add(product.a());
                }
                e_2.a_2 details = new e_2.a_2();
                details.a(products);
                billing.d(new e_2(details), new PurchasesUpdateListener(MainActivity.this));
                o2.i_2.a_2 owned = new o2.i_2.a_2();
                owned.a = "inapp";
                billing.e(new o2.i_2(owned), new PurchasesResponseListener(MainActivity.this));
            }

            @Override
            public void b() {
            }
        });
        findViewById(R.id.coinshop_button).setOnClickListener(v -> openCoinShop());
    }

    /** Each quiz wires its tile with one line in onCreate: wireTile(R.id.tile_truefalse, truefalse.class). */
    public void wireTile(int tileId, Class<?> quiz) {
        findViewById(tileId).setOnClickListener(v -> openQuiz(tileId, quiz));
    }

    /** An unlocked quiz opens at once, or behind the interstitial when one is loaded and ads are on. */
    private void openQuiz(int tileId, Class<?> quiz) {
        // A locked tile does nothing.
        if (!isUnlocked(tileId)) return;
        nextActivityClass = quiz;
        // Short-circuit: adFrequency grows only while an ad is loaded and ads are on. With
        // lastOpenedLevel 2, the first opening raises it to 1 and starts the quiz. The second
        // raises it to 2, resets it and shows the ad instead of starting anything, with
        // nextActivityClass holding the quiz.
        if (adManager != null && LogoQuizSaveData.rewardedAdDisabled == 0 && LogoQuizSaveData.interstitialAdDisabled == 0
                && ++adFrequency >= lastOpenedLevel) {
            adFrequency = 0;
            adManager.show(this);
        } else {
            saveMode();
            startActivity(new Intent(this, quiz));
            // The quiz opens with no transition animation.
            overridePendingTransition(0, 0);
        }
    }

    public void loadInterstitialAd() {
        s5.a_2.load(this, getString(R.string.end_interstitial), new h5.f_2(new h5.f_2.a_2()), new s5.b_2() {
            @Override
            public void onAdLoaded(s5.a_2 ad) {
                adManager = ad;
                ad.setFullScreenContentCallback(new MainActivityAdCallback(MainActivity.this));
            }

            @Override
            public void onAdFailedToLoad(h5.k_2 error) {
                // With no ad loaded, openQuiz opens quizzes directly.
                adManager = null;
            }
        });
    }

    /** Stores the settings for the quiz screen about to read them. */
    public void saveMode() {
        new LogoQuizSaveData().saveSettings(1);
    }

    /** Quiz 1 is always open; premium opens all. */
    private boolean isUnlocked(int tileId) {
        // quizTiles[i] is quiz i + 1, so index 0 (pricehl) maps to the constant 1 and never locks.
        // For example, tile_logoquiz at index 2 reads quiz3Unlocked, whose default in loadAllData
        // is 0. An id not in quizTiles is locked.
        int[] unlocked = {1, LogoQuizSaveData.quiz2Unlocked, LogoQuizSaveData.quiz3Unlocked,
                LogoQuizSaveData.quiz4Unlocked, LogoQuizSaveData.quiz5Unlocked, LogoQuizSaveData.quiz6Unlocked};
        for (int i = 0; i < quizTiles.length; i++) {
            if (quizTiles[i] == tileId) return unlocked[i] == 1 || LogoQuizSaveData.rewardedAdDisabled == 1;
        }
        return false;
    }

    public void updateButtonBackgrounds() {
        for (int tileId : quizTiles) {
            // Green when open, grey when locked. The shop refreshes this after closing or on
            // setMode.
            findViewById(tileId).setBackgroundResource(isUnlocked(tileId) ? R.drawable.green_button_main : R.drawable.grey_button_main);
        }
    }

    public void openCoinShop() {
        // Marks the main menu as the screen that opened the shop.
        coinShopStep = 1;
        androidx.fragment.app.m_2 manager = t();
        // The shop fragment is added only the first time, then found by its COINSHOPMAIN tag. Each
        // opening reloads its saved state and shows the container.
        if (manager.M("COINSHOPMAIN") == null) {
            androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
            transaction.d(R.id.fragmentcoinsmain, new CoinShopFragment(), "COINSHOPMAIN", 1);
            transaction.g();
            manager.J();
        }
        ((CoinShopFragment) manager.M("COINSHOPMAIN")).loadSavedState();
        findViewById(R.id.fragmentcoinsmain).setVisibility(View.VISIBLE);
    }

    /** Back while the coin shop is open: its layers close first, then the shop. False when it is closed. */
    public boolean closeCoinShop() {
        View shop = findViewById(R.id.fragmentcoinsmain);
        // Uses the back press whenever the shop is visible. Only when dismissPromos returns true
        // is the shop hidden, the tiles recolored and the coins reloaded from prefs.
        if (shop.getVisibility() != View.VISIBLE) return false;
        if (CoinShopFragment.dismissPromos()) {
            shop.setVisibility(View.GONE);
            updateButtonBackgrounds();
            loadCoins();
        }
        return true;
    }

    /** 0 to 3: a layer of the shop opened or closed; more: coins the shop could not store itself. */
    @Override
    public void setMode(int mode) {
        // Values above 3 are added to the stored coins: mode 600 with 250 stored writes 850. The
        // coins field is not changed here; loadCoins in closeCoinShop picks up the new total.
        if (mode > 3) {
            SharedPreferences coins = getSharedPreferences("MyCoins", 0);
            PrefsHelper.writeInt(PrefsReader.readInt(coins, "coins", "0") + mode, coins.edit(), "coins");
        }
        updateButtonBackgrounds();
    }


    // Friends: play with a friend, manage friends.
    public RelativeLayout playWithFriendLayout, manageFriendsLayout;

    public void setupFriends() {
        playWithFriendLayout = (RelativeLayout) findViewById(R.id.ly_playwfriend_f);
        manageFriendsLayout = (RelativeLayout) findViewById(R.id.ly_managefriends_f);
        findViewById(R.id.btn_playwfriend_main).setOnClickListener(
                v -> openFriends(new PlayWithFriendFragment(), R.id.fragmentplaywfriend, playWithFriendLayout));
        // The manage-friends button takes the same path Play with Friend uses, through
        // onGameStatus(1).
        findViewById(R.id.btn_managefriends_main).setOnClickListener(v -> onGameStatus(1));
    }

    /** Both friends screens read the signed-in player; a guest is shown the create-account form. */
    void openFriends(androidx.fragment.app.f_2 screen, int containerId, View layout) {
        // A guest gets the create-account form and nothing is committed. Otherwise screen is
        // committed into containerId and layout is shown.
        if (FirebaseAuth.getInstance().f == null) {
            showCreateAccount();
            return;
        }
        androidx.fragment.app.m_2 manager = t();
        androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
        transaction.e(containerId, screen);
        transaction.g();
        layout.setVisibility(View.VISIBLE);
    }

    /** From Play with Friend: 3 = the friend accepted the game, open the games list; 1, 2 = open Manage Friends. */
    @Override
    public void onGameStatus(int status) {
        if (status == 3) {
            openGames(1);
            return;
        }
        openFriends(new ManageFriendsFragment(), R.id.fragmentmanagefriends, manageFriendsLayout);
    }

    /** For onBackPressed: closes Manage Friends (a friends change reloads Play with Friend below it), else Play with Friend. */
    public boolean closeFriends() {
        // Manage Friends is checked first because it sits above Play with Friend. friendsChanged
        // is cleared on every close, so one change reloads only once.
        if (manageFriendsLayout.getVisibility() == View.VISIBLE) {
            manageFriendsLayout.setVisibility(View.GONE);
            PlayWithFriendFragment below = (PlayWithFriendFragment) t().L(R.id.fragmentplaywfriend);
            if (ManageFriendsFragment.friendsChanged && below != null && playWithFriendLayout.getVisibility() == View.VISIBLE) {
                below.loadFriends();
            }
            ManageFriendsFragment.friendsChanged = false;
        } else if (playWithFriendLayout.getVisibility() == View.VISIBLE) {
            playWithFriendLayout.setVisibility(View.GONE);
        } else {
            return false;
        }
        // The request badge is refreshed after either close.
        updateBadges();
        return true;
    }

    // Multiplayer: the open-games list, a random match and the match shown inside them.
    public void setupMultiplayer() {
        findViewById(R.id.btn_opengames).setOnClickListener(v -> openGames(1));
        findViewById(R.id.btn_randomgame).setOnClickListener(v -> openGames(2));
    }

    /** Mode 1 lists the games, any other mode also looks for a random opponent. */
    public void openGames(int mode) {
        // Guests get nothing. Otherwise the games fragment for mode goes into fragmentopengames,
        // where onBackPressed looks for it.
        if (FirebaseAuth.getInstance().f == null) return;
        androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(t(), t());
        transaction.e(R.id.fragmentopengames, OpenGamesFragment.newInstance(mode));
        transaction.c();
        transaction.g();
    }

    @Override
    public void onBackToMenu() {
        t().Z();
    }

    /** The match closes (1: back or not loadable, 2: left or ended) and the list is fetched again. */
    @Override
    public void openScreen(int screen) {
        // Does nothing when no games fragment is present. onBackPressed calls this with 1 while a
        // match is open.
        OpenGamesFragment games = (OpenGamesFragment) t().L(R.id.fragmentopengames);
        if (games != null) games.setMultiplayerVisibility(screen);
    }
}
