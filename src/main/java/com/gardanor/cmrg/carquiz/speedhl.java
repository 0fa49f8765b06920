package com.gardanor.cmrg.carquiz;

import android.content.Context;

// The speed higher-or-lower screen itself comes with its own issue; this holds only the statics shared code reads.
public class speedhl extends f.b_2 {
    public static Context activityContext;
    public static Context appContext;
}
