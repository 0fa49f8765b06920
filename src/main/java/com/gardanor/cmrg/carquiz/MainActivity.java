package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.os.Bundle;
import android.widget.Switch;

/** The main menu, started by the splash screen's thread. */
public class MainActivity extends f.b_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();
        setupLogoQuizButton();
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

    // Logo quiz: a plain button that opens the level menu, until the quiz tiles take it over.
    public final void setupLogoQuizButton() {
        findViewById(R.id.button_logoquiz).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                startActivity(new android.content.Intent(MainActivity.this, levelslogoquiz.class));
                overridePendingTransition(0, 0);
            }
        });
    }
}
