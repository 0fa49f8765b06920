package com.gardanor.cmrg.carquiz;

import android.os.Bundle;

/** The main menu, started by the splash screen's thread. */
public class MainActivity extends f.b_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
