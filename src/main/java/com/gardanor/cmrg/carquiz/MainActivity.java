package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.os.Bundle;

/** The main menu, started by the splash screen's thread. */
public class MainActivity extends f.b_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();
    }

    // Shared pieces: the context the settings holder and AchievementStore read their prefs with.
    public static Context appContext;
}
