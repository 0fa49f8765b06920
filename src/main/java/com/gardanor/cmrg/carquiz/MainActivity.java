package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.os.Bundle;
import android.widget.Switch;

/** The main menu, started by the splash screen's thread. */
public class MainActivity extends f.b_2 implements OpenGamesFragment.NavigationListener, MultiplayerFragment.Listener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();
        setupMultiplayer();
    }

    // Statics that other screens and listeners read or write.
    public static Switch settingsSwitch;
    public static Switch sharedSwitch;
    /** Which screen opened the coin shop: 1 main, 2 pricehl, 3 truefalse, 4 speedhl, 5 guessthecar, 6 powerhl, 7 logoquiz. */
    public static int coinShopStep;
    public static int levelCount;
    public static int notificationCount;
    public static int requestBadgeCount;
    public static int turnBadgeCount;
    public static int numberOpenRounds;
    public static int otherCount;

    // Shared pieces: the context the settings holder and AchievementStore read their prefs with.
    public static Context appContext;

    // Multiplayer (issues 9, 10): the open-games list, a random match and the match shown inside them.
    public void setupMultiplayer() {
        findViewById(R.id.btn_opengames).setOnClickListener(v -> openGames(1));
        findViewById(R.id.btn_randomgame).setOnClickListener(v -> openGames(2));
    }

    /** Mode 1 lists the games, any other mode also looks for a random opponent. */
    public void openGames(int mode) {
        if (com.google.firebase.auth.FirebaseAuth.getInstance().f == null) return;
        androidx.fragment.app.a_2 transaction = app.quiz.FragmentHelper.newTransaction(t(), t());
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
        OpenGamesFragment games = (OpenGamesFragment) t().L(R.id.fragmentopengames);
        if (games != null) games.setMultiplayerVisibility(screen);
    }
}
