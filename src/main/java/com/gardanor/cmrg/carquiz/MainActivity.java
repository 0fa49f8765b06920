package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.android.billingclient.api.e_2;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import app.quiz.FragmentHelper;
import app.quiz.LogoQuizSaveData;
import app.quiz.MainActivityAdCallback;
import app.quiz.PrefsHelper;
import app.quiz.PurchasesResponseListener;
import app.quiz.PurchasesUpdateListener;
import prefs.PrefsReader;
import util.RandomUtil;

/** The main menu, started by the splash screen's thread. */
public class MainActivity extends f.b_2 implements CoinShopFragment.CoinShopListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();
        setupShop();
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

    // Shop part: the quiz tiles behind an interstitial, billing at start-up, the coin shop.
    public Class<?> nextActivityClass;
    /** The loaded interstitial, null until one loads and once it is shown. */
    public s5.a_2 adManager;
    /** Interstitial pacing: quizzes opened since the last interstitial, and how many it waits for. */
    public int adFrequency, lastOpenedLevel;
    public Handler mainHandler;
    /** The signed-in user and the users node, where a restored premium stores the unlocked quizzes. */
    public j9.p_2 currentUser;
    public ba.g_2 databaseRef;
    /** The tiles of quiz 1 to 6, in the settings holder's order. */
    private int[] quizTiles;

    private void setupShop() {
        quizTiles = new int[]{R.id.tile_pricehl, R.id.tile_truefalse, R.id.tile_logoquiz,
                R.id.tile_guessthecar, R.id.tile_powerhl, R.id.tile_speedhl};
        LogoQuizSaveData saveData = new LogoQuizSaveData();
        saveData.loadSettings(1);
        saveData.loadAllData(1);
        saveData.loadPremium(1, 2);
        saveData.loadRemoveAds(1, 2);
        updateButtonBackgrounds();
        if (LogoQuizSaveData.rewardedAdDisabled == 0 && LogoQuizSaveData.interstitialAdDisabled == 0) {
            lastOpenedLevel = RandomUtil.randomInt(2, 1);
            loadInterstitialAd();
        }
        currentUser = FirebaseAuth.getInstance().f;
        databaseRef = ba.j_2.a().b("users");
        mainHandler = new Handler(Looper.getMainLooper());
        com.android.billingclient.api.a_2 billing = new com.android.billingclient.api.a_2(this, (result, purchases) -> { });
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
        if (!isUnlocked(tileId)) return;
        nextActivityClass = quiz;
        if (adManager != null && LogoQuizSaveData.rewardedAdDisabled == 0 && LogoQuizSaveData.interstitialAdDisabled == 0
                && ++adFrequency >= lastOpenedLevel) {
            adFrequency = 0;
            adManager.show(this);
        } else {
            saveMode();
            startActivity(new Intent(this, quiz));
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
        int[] unlocked = {1, LogoQuizSaveData.quiz2Unlocked, LogoQuizSaveData.quiz3Unlocked,
                LogoQuizSaveData.quiz4Unlocked, LogoQuizSaveData.quiz5Unlocked, LogoQuizSaveData.quiz6Unlocked};
        for (int i = 0; i < quizTiles.length; i++) {
            if (quizTiles[i] == tileId) return unlocked[i] == 1 || LogoQuizSaveData.rewardedAdDisabled == 1;
        }
        return false;
    }

    public void updateButtonBackgrounds() {
        for (int tileId : quizTiles) {
            findViewById(tileId).setBackgroundResource(isUnlocked(tileId) ? R.drawable.green_button_main : R.drawable.grey_button_main);
        }
    }

    public void openCoinShop() {
        coinShopStep = 1;
        androidx.fragment.app.m_2 manager = t();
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
        if (shop.getVisibility() != View.VISIBLE) return false;
        if (CoinShopFragment.dismissPromos()) {
            shop.setVisibility(View.GONE);
            updateButtonBackgrounds();
        }
        return true;
    }

    /** 0 to 3: a layer of the shop opened or closed; more: coins the shop could not store itself. */
    @Override
    public void setMode(int mode) {
        if (mode > 3) {
            SharedPreferences coins = getSharedPreferences("MyCoins", 0);
            PrefsHelper.writeInt(PrefsReader.readInt(coins, "coins", "0") + mode, coins.edit(), "coins");
        }
        updateButtonBackgrounds();
    }
}
