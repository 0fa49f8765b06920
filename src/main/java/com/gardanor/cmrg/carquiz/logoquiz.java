package com.gardanor.cmrg.carquiz;

import android.content.Context;

// The logo quiz screen itself comes with its own issue; this holds only the statics shared code reads.
public class logoquiz extends f.b_2 {
    public static Context activityContext;
    public static Context appContext;
}
