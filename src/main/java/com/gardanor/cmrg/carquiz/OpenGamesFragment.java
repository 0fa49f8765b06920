/*
 * Shows the signed-in user's open and past multiplayer games and, for modes other than 1, a
 * random-opponent panel. y() binds views, sizes the inset spacers and calls fetchGames(), which
 * resets the lists and round bookkeeping and attaches listeners on the user's activeGames and
 * pastGames nodes. For random play, y() clears the blocked and challenged id lists, starts a
 * text-cycling task, and passes a two-count latch to two callbacks and a background runnable.
 * listOpenGames() starts the OpenGamesListener chain, which fills the shared async GameData.
 * navigateToGame() and setMultiplayerVisibility() add and remove the multiplayer fragment and set
 * the static multiplayer flag.
 */
package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.f_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import display.DisplayUtils;
import app.quiz.ActiveGamesCallback;
import app.quiz.BlockedListCallback;
import app.quiz.DispatchRunnable;
import app.quiz.FragmentHelper;
import app.quiz.HideClickListener;
import app.quiz.HidePanelClickListener;
import app.quiz.LatchWaitRunnable;
import app.quiz.LogoQuizSaveData;
import app.quiz.PlayerInfo;
import app.quiz.RandomTextCyclingTask;
import app.quiz.ResultBackClickListener;
import app.quiz.ShowPanelClickListener3;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The three adapter listener interfaces and the two GameData callbacks all point back at this one
 * instance, so adapter clicks and database results share its fields.
 */
public final class OpenGamesFragment extends f_2 implements GameData.GameSnapshot, GameData.Profile, OpenGamesAdapter.OpenGameListener, OpenGamesAdapter.RemoveGameListener, OpenGamesAdapter.TimeoutGameListener {

    public ImageButton backButton;
    public RecyclerView gamesRecycler;
    public RecyclerView pastGamesRecycler;
    public RelativeLayout infoLy;
    public TextView pleaseWaitTv;
    public TextView anEasyOnePls;

    public RelativeLayout progressBarLy;
    public RelativeLayout gameLy;
    public RelativeLayout pastGamesLy;
    public RelativeLayout multiplayerLy;
    public LinearLayout topButtons;
    public View lineOpenGames;
    public View linePastGames;
    public RelativeLayout showOpenGames;
    public RelativeLayout showPastGames;
    public TextView textOpenGames;
    /**
     * mAuth, databaseUser and userID are only set inside y(), so fetchGames() and listOpenGames()
     * need y() to have run first or userID is still null.
     */
    public j9.p_2 mAuth;
    public String userID;
    public ba.g_2 databaseUser;
    /**
     * Static, so the flag is shared by every instance. navigateToGame() sets it only when it
     * actually adds the multiplayer fragment, and setMultiplayerVisibility() clears it.
     */
    public static boolean multiplayer;
    public NavigationListener mListener;
    public GameSelectedListener gameListener;

    public Button startGame;

    private static final String ARG_MODE = "type";
    public RelativeLayout randomLy;
    public ImageView randomImage;
    public ImageView randomImageOpponent;

    public MediaPlayer mp;

    /**
     * fetchGames() clears both lists before each refetch, so the lists start empty on every
     * reload.
     */
    public List<GameData> mGamesList = new ArrayList<>();
    public List<GameData> pastGamesList = new ArrayList<>();
    public AudioManager audioManager;
    /**
     * Both values are recomputed on every playTapSound() call from the current music stream level.
     */
    public float actVolume, volume;

    /**
     * Both lists are consulted by OpenGamesListener to skip opponents. y() clears them before the
     * latch callbacks refill them, so ids from an earlier search do not carry over.
     */
    public final ArrayList<String> blockedFriendIds = new ArrayList<>();
    public final ArrayList<String> challengedFriendIds = new ArrayList<>();
    public List<Integer> imageList;

    /**
     * The mode is stored under the key "type". y() hides the random panel when it reads 1 and runs
     * the random-opponent branch for any other value.
     */
    public static OpenGamesFragment newInstance(int mode) {
        OpenGamesFragment fragment = new OpenGamesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.P(args);
        return fragment;
    }

    @Override
    public void w(Context context) {
        super.w(context);
        if (context instanceof NavigationListener) mListener = (NavigationListener) context;
        if (context instanceof GameSelectedListener) gameListener = (GameSelectedListener) context;
    }

    @Override
    public void x(Bundle savedInstanceState) {
        super.x(savedInstanceState);
    }

    public TextView usernameRandom;
    public TextView usernameOpponentRandom;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. timeoutTask runs on it and is removed from it by B() and by the
     * listener chain.
     */
    public final Handler handler = new Handler();

    @Override
    public View y(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_opengames, container, false);

        // The user id must be read before fetchGames() runs on this call, because fetchGames()
        // builds every path from userID.
        mAuth = FirebaseAuth.getInstance().f;
        databaseUser = ba.j_2.a().b("users");
        userID = mAuth.k2();
        backButton = view.findViewById(R.id.backbutton_og);
        gamesRecycler = view.findViewById(R.id.games_recylcerview);
        pastGamesRecycler = view.findViewById(R.id.pastgames_recylcerview);
        infoLy = view.findViewById(R.id.ly_infotexts);
        pleaseWaitTv = view.findViewById(R.id.tv_search1);
        anEasyOnePls = view.findViewById(R.id.tv_search2);
        progressBarLy = view.findViewById(R.id.progressBarLayout);
        gameLy = view.findViewById(R.id.container_games);
        pastGamesLy = view.findViewById(R.id.container_pastgames);
        multiplayerLy = view.findViewById(R.id.ly_multiplayer_f);
        topButtons = view.findViewById(R.id.top_buttons);
        lineOpenGames = view.findViewById(R.id.line_opengames);
        linePastGames = view.findViewById(R.id.line_pastgames);
        showOpenGames = view.findViewById(R.id.btn_openGames);
        showPastGames = view.findViewById(R.id.btn_pastGames);
        textOpenGames = view.findViewById(R.id.name_quiz);
        randomLy = view.findViewById(R.id.ly_random_game);
        randomImage = view.findViewById(R.id.randomG_user_profilepic);
        randomImageOpponent = view.findViewById(R.id.randomG_opponent_profilepic);
        usernameRandom = view.findViewById(R.id.randomG_user_name);
        usernameOpponentRandom = view.findViewById(R.id.randomG_opponent_name);
        startGame = view.findViewById(R.id.continue_game);
        View bottomMargin = view.findViewById(R.id.margin_bottom_pwf);
        View topMargin = view.findViewById(R.id.margin_top_pwf);
        ViewGroup.LayoutParams bottomParams = bottomMargin.getLayoutParams();
        ViewGroup.LayoutParams topParams = topMargin.getLayoutParams();
        // The spacer heights come from the display insets, so the content stays clear of the
        // system bars whatever their size.
        bottomParams.height = DisplayUtils.bottomInset(q());
        topParams.height = DisplayUtils.topInset(q());
        bottomMargin.setLayoutParams(bottomParams);
        topMargin.setLayoutParams(topParams);

        // This runs before the mode check, so the game lists load in every mode, including mode 1
        // and the case with no arguments.
        fetchGames();

        Bundle args = this.e_4;
        if (args != null) {
            int mode = args.getInt(ARG_MODE);
            if (mode == 1) {
                randomLy.setVisibility(View.GONE);
            } else {
                Log.d("Debug", "isAdded: " + t());
                boolean isAdded = t();
                // Attach this fragment when it is not added yet
                if (!isAdded) {
                    m_2 fragmentManager = this.w;
                    if (fragmentManager != null) {
                        a_2 fragmentTransaction = new a_2(fragmentManager);
                        fragmentTransaction.b(new t_2.a_2(7, this));
                        fragmentTransaction.g();
                    }
                    Log.d("Debug", "Fragment attached");
                } else {
                    Log.d("Debug", "Fragment is already added");

                    if (t()) {
                        SharedPreferences sharedPreferencesName = l().getSharedPreferences("MyUsername", Context.MODE_PRIVATE);
                        if (sharedPreferencesName != null) {
                            // With no stored name, the panel shows "Guest".
                            String retrievedUsername = sharedPreferencesName.getString("usernameS", "Guest");
                            usernameRandom.setText(retrievedUsername);
                        }

                        SharedPreferences sharedPreferencesPP = l().getSharedPreferences("prefprofilpicture", Context.MODE_PRIVATE);
                        if (sharedPreferencesPP != null) {
                            // The default is the literal string "null", which setProfilePicture()
                            // treats the same as a null name and draws the placeholder.
                            String retrievedProfilePicture = sharedPreferencesPP.getString("PROFILEPICTURE", "null");

                            String name = retrievedProfilePicture;
                            setProfilePicture(randomImage, name);
                        }
                    }
                    // Arrays.asList returns a fixed-size list that is rebuilt each time this
                    // branch runs, so adding or removing entries later throws an exception.
                    imageList = Arrays.asList(
                            R.drawable.it, R.drawable.ca, R.drawable.es, R.drawable.pe, R.drawable.pl,
                            R.drawable.pr, R.drawable.de, R.drawable.pt, R.drawable.pw, R.drawable.py,
                            R.drawable.re, R.drawable.us, R.drawable.ve, R.drawable.vn,

                            R.drawable.pp_c_audi1, R.drawable.pp_c_bmw1, R.drawable.pp_c_ferrari3,
                            R.drawable.pp_c_bugatti1, R.drawable.pp_h_x3, R.drawable.pp_c_dodge2,
                            R.drawable.pp_c_porsche2, R.drawable.pp_c_nissan1, R.drawable.pp_c_mustang1,
                            R.drawable.pp_c_koenig1, R.drawable.m_a_s5, R.drawable.m_e_b1, R.drawable.m_h_s2,
                            R.drawable.m_e_b3, R.drawable.m_e_g1, R.drawable.m_r_b1, R.drawable.m_e_g3,
                            R.drawable.m_n_b1,

                            R.drawable.f_a_s4, R.drawable.f_a_s5, R.drawable.f_e_b1, R.drawable.f_e_b2,
                            R.drawable.f_e_c1, R.drawable.f_h_s1, R.drawable.f_e_g1, R.drawable.f_n_b1
                    );
                    // The task is kept in a field so that B(), OpenGamesListener and
                    // ScoreLoadListener can remove it from the handler once a result arrives or
                    // the view is torn down.
                    timeoutTask = new RandomTextCyclingTask(this);
                    handler.post(timeoutTask);
                    blockedFriendIds.clear();
                    challengedFriendIds.clear();
                    // The count of two matches the two callbacks below. Each callback and the
                    // background runnable receive the same latch, and the lists are cleared first
                    // so the callbacks fill them from empty.
                    CountDownLatch latch = new CountDownLatch(2);
                    ba.g_2 blockedFriendsRef = ba.j_2.a().b("friends").f(userID);
                    blockedFriendsRef.a(new BlockedListCallback(this, latch));

                    ba.g_2 allGamesRef1 = databaseUser.f(userID).f("activeGames");
                    allGamesRef1.a(new ActiveGamesCallback(this, latch));

                    // The wait on the latch runs on a new thread, so y() returns without blocking
                    // on either database read.
                    new Thread(new LatchWaitRunnable(this, latch)).start();

                    randomLy.setVisibility(View.VISIBLE);
                }
            }
        }

        // Listeners are attached in every mode, after the branch, so the buttons work even when
        // the random panel is hidden.
        backButton.setOnClickListener(new ResultBackClickListener(this));
        startGame.setOnClickListener(new HideClickListener(this));
        showOpenGames.setOnClickListener(new ShowPanelClickListener3(this));
        showPastGames.setOnClickListener(new HidePanelClickListener(this));
        return view;
    }

    /**
     * Both id lists must already hold their final contents when this runs, because
     * OpenGamesListener reads them while it scans the open games.
     */
    public void listOpenGames() {
        System.out.println("List Blocked " + blockedFriendIds);
        System.out.println("List Active " + challengedFriendIds);

        ba.g_2 openGamesRef = ba.j_2.a().b("openGames");
        // The openGames reference is passed along so the listener can delete the entry it joins
        // and write a new one if it joins none.
        openGamesRef.c("timeStamp").a(new OpenGamesListener(this, openGamesRef));
    }

    /**
     * The result depends only on the device volume and LogoQuizSaveData; roundScore plays no part
     * in it.
     */
    public void playTapSound(int roundScore) {
        // Get the current music volume level
        audioManager = (AudioManager) q().getSystemService(Context.AUDIO_SERVICE);
        actVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, a music level of 6 out of a maximum of 15 gives 0.4, and a soundVolume of
        // 0.5 then plays the tap at 0.2.
        volume = actVolume / maxVolume;

        // Play the tap sound if sound effects are enabled
        if (LogoQuizSaveData.soundEnabled == 0) {
            // Release the previous player if there is one
            if (mp != null) {
                mp.stop();
                mp.release();
                mp = null;
            }
            // Initialize a new mp instance and set the volume
            mp = MediaPlayer.create(q(), R.raw.tap);
            float adjustedVolume = volume * LogoQuizSaveData.soundVolume;
            mp.setVolume(adjustedVolume, adjustedVolume);
            mp.start();
        }
    }

    @Override
    public void D() {
        H = true;
    }

    @Override
    public void B() {
        // Removing the cycling task and releasing the player here keeps neither the task nor the
        // audio running after this method runs.
        handler.removeCallbacks(timeoutTask);
        if (mp != null) {
            mp.release();
            mp = null;
        }
        H = true;
    }

    /**
     * A value of 1 hands the hiding to DispatchRunnable on the layout's queue, and any other value
     * fades the layout out here. In both cases the flag is cleared, the progress layout is shown
     * and the games are fetched again.
     */
    public void setMultiplayerVisibility(int isActive) {

        if (multiplayerLy != null) {
            if (isActive == 1) {
                System.out.println("Multiplayer Set GONE");
                multiplayerLy.post(new DispatchRunnable(this, 0));
            } else {
                Animation fadeOut = AnimationUtils.loadAnimation(q(), R.anim.fade_out);
                fadeOut.reset();
                multiplayerLy.clearAnimation();
                multiplayerLy.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The fragment is removed only after the fade finishes, so the animation
                        // plays on the still-visible layout. Z() runs on the manager after the
                        // removal is committed.
                        multiplayerLy.setVisibility(View.GONE);
                        m_2 manager = w;
                        if (manager != null) {
                            a_2 removeTransaction = new a_2(manager);
                            removeTransaction.n(manager.L(R.id.fragmentmultiplayer));
                            removeTransaction.g();
                            manager.Z();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            multiplayer = false;
            progressBarLy.setVisibility(View.VISIBLE);
            fetchGames();
        } else {
            // With no layout bound, nothing is reset and fetchGames() is not called.
            System.out.println("Multiplayer Null");
        }
    }

    /**
     * Returns early when t() is false. A name is resolved as a drawable in this package, so
     * "pp_c_audi1" becomes R.drawable.pp_c_audi1 drawn as the background.
     */
    public void setProfilePicture(ImageView onlineplayerImage, String pictureName) {
        if (!t()) {
            // Fragment is not added, do nothing
            return;
        }
        Drawable newForeground = null;

        if (pictureName != null && !pictureName.equals("null")) {
            int playerResourceId = r().getIdentifier(pictureName, "drawable", q().getPackageName());
            onlineplayerImage.setBackground(r().getDrawable(playerResourceId));
        } else {
            onlineplayerImage.setBackground(r().getDrawable(R.drawable.white_round_achievement));
            newForeground = r().getDrawable(R.drawable.menu_profil);
        }

        // The foreground is always reassigned, so a real picture clears any placeholder icon left
        // from an earlier call.
        onlineplayerImage.setForeground(newForeground);
    }

    /**
     * Flags, both lists, processedRounds and MainActivity.turnBadgeCount are reset before the
     * listeners refill them, so a refetch does not count rounds twice. One GameData instance
     * carries this fragment as the listener for both queries.
     */
    public void fetchGames() {
        hasOpenRounds = false;
        hasPastRounds = false;
        mGamesList.clear();
        pastGamesList.clear();
        processedRounds.clear();
        System.out.println("NumberOpenRounds OG 1" + MainActivity.turnBadgeCount);
        MainActivity.turnBadgeCount = 0;
        System.out.println("NumberOpenRounds OG 2" + MainActivity.turnBadgeCount);
        // A single GameData receives the results of both queries, with this fragment set as both
        // its snapshot and profile callback.
        GameData game = new GameData();
        game.snapshot = this;
        game.profile = this;

        String activeUserID = this.userID;
        ba.g_2 usersRef = ba.j_2.a().b("users");
        ba.g_2 gamesRef = ba.j_2.a().b("games");
        System.out.println("FetchingGame 1");
        ArrayList<GameData> tempOpenRoundsList = new ArrayList<>();
        // A fresh temporary list is made on every call, so rounds from a previous fetch never
        // reach the new listener.
        usersRef.f(activeUserID).f("activeGames").a(new ActiveGamesListener(game, gamesRef, activeUserID, usersRef, tempOpenRoundsList));

        String pastUserID = this.userID;
        ba.g_2 pastUsersRef = ba.j_2.a().b("users");
        ba.g_2 pastGamesRef = ba.j_2.a().b("games");
        System.out.println("Past FetchingGame 1");
        ArrayList<String> tempPastRoundsList = new ArrayList<>();
        // The pastGames read uses its own references and a list of strings, separate from the
        // activeGames read above.
        pastUsersRef.f(pastUserID).f("pastGames").a(new ActiveGamesLoader(game, pastGamesRef, pastUserID, pastUsersRef, tempPastRoundsList));
    }

    /**
     * The game goes into the bundle as Serializable under the key "game".
     */
    public void navigateToGame(GameData opengames) {
        m_2 fragmentManager = w;
        a_2 fragmentTransaction = FragmentHelper.newTransaction(w, fragmentManager);
        MultiplayerFragment multiplayerFragment = new MultiplayerFragment();
        Bundle data = new Bundle();
        data.putSerializable("game", opengames);
        multiplayerFragment.P(data);
        // The fragment is added only when the container is empty, so repeated taps never stack a
        // second copy. In that case the layout and flag are left unchanged and only the log line
        // runs.
        if (fragmentManager.L(R.id.fragmentmultiplayer) == null) {
            fragmentTransaction.e(R.id.fragmentmultiplayer, multiplayerFragment);
            fragmentTransaction.c();
            fragmentTransaction.g();
            fragmentManager.J();
            multiplayerLy.setVisibility(View.VISIBLE);
            multiplayer = true;
        }
        PrintStream out = System.out;
        String gameId = opengames.gameId;
        String line = "Game ID Navigate" + gameId;
        out.println(line);
    }

    /**
     * Implemented by the host context and captured in w().
     */
    public interface GameSelectedListener {
        void onGameChosen(Friend friend, PlayerInfo playerInfo, String roundID);
    }

    public interface NavigationListener {
        void onBackToMenu();
    }

    /** Cleared while a multiplayer turn is being played, set again once it is uploaded. */
    public static boolean onlineGameChange = true;

    /**
     * Returns false while a multiplayer turn is in progress, according to the comment on
     * onlineGameChange.
     */
    public boolean canGoBack() {
        return onlineGameChange;
    }
    public RandomTextCyclingTask timeoutTask;

    /**
     * fetchGames() resets both flags to false before each refetch.
     */
    public boolean hasOpenRounds = false;
    public boolean hasPastRounds = false;

    /**
     * Arrays.asList gives a fixed-size list of 40 entries, so it cannot be added to or shrunk.
     */
    public final List<String> names = Arrays.asList(
            "TurboTitan", "SpeedDemon", "DriftKing", "NitroNerd", "PistonPunch",
            "VroomVroom", "GearGuru", "TorqueTitan", "StreetStreak", "ExhaustEnthusiast",
            "BurnoutBoss", "ChromeCommander", "HighwayHero", "HemiHunter", "RoadRacer",
            "GasolineGenius", "HotRodHustler", "RimRocketeer", "BumperBasher", "TrackMaster",
            "LugNutLegend", "HorsepowerHero", "RevvedUp", "TorqueTwister", "WheelWhisperer",
            "DynoDaredevil", "ExhaustExpert", "ClutchCrusher", "SpeedySpanner", "CruiserCaptain",
            "TireTrailblazer", "FenderFury", "RoadWarrior", "PedalPusher", "AxleAce",
            "RPMRebel", "StuntSteerer", "DriftDreamer", "OverdriveOwl", "NitroNinja"
    );
    /**
     * Holds the random-match game. OpenGamesListener or PlayerLookupListener and ScoreLoadListener
     * fill it before the start button becomes clickable.
     */
    public final GameData async = new GameData();

    public final HashSet<String> processedRounds = new HashSet<>();
}
