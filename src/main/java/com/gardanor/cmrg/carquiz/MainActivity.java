package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import app.quiz.FragmentHelper;
import app.quiz.PlayerInfo;

/** The main menu, started by the splash screen's thread. */
public class MainActivity extends f.b_2 implements LeaderboardFragment.ItemActionListener, PlayerCardFragment.PlayerCardListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();
        setupLeaderboard();
        setupPriceHl();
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

    // Leaderboard and player card (issue 7): the XP board, the card opened from any list.
    public RelativeLayout leaderboardLayout, playerCardLayout;

    public void setupLeaderboard() {
        leaderboardLayout = (RelativeLayout) findViewById(R.id.ly_leaderboard_f);
        playerCardLayout = (RelativeLayout) findViewById(R.id.ly_playercard_f);
        findViewById(R.id.btn_leaderboard_main).setOnClickListener(v -> showLeaderboard("xp"));
    }

    /** Shows the board of key: "xp", or a quiz's score key such as "highscoregtc". */
    public void showLeaderboard(String key) {
        if (FirebaseAuth.getInstance().f == null) {
            Toast.makeText(this, getString(R.string.create_for_lb), Toast.LENGTH_LONG).show();
            return;
        }
        androidx.fragment.app.m_2 manager = t();
        androidx.fragment.app.a_2 transaction = FragmentHelper.newTransaction(manager, manager);
        transaction.d(R.id.fragmentleaderboard, new LeaderboardFragment(), key, 1);
        transaction.g();
        leaderboardLayout.setVisibility(View.VISIBLE);
    }

    /** For onBackPressed: hides the board if it is showing and says whether it did. */
    public boolean closeLeaderboard() {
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
        if (origin.equals("LB") && requestPending) {
            LeaderboardFragment board = (LeaderboardFragment) t().L(R.id.fragmentleaderboard);
            if (board != null) board.reloadFriends();
        }
        playerCardLayout.setVisibility(View.GONE);
        androidx.fragment.app.m_2 manager = t();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        transaction.n(manager.L(R.id.fragment_playercardMain));
        transaction.g();
        manager.Z();
    }

    // Price higher or lower (issue 14): a plain button that starts the quiz, until the quiz tiles take it over.
    public void setupPriceHl() {
        findViewById(R.id.button_pricehl).setOnClickListener(v -> startActivity(new Intent(this, pricehl.class)));
    }
}
