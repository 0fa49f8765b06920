package com.gardanor.cmrg.carquiz;

import android.content.Context;

// The price higher-or-lower screen itself comes with its own issue; this holds only the statics shared code reads.
public class pricehl extends f.b_2 {
    public static Context activityContext;
}
