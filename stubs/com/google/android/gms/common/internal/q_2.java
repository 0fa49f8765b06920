// Stand-in for gms Preconditions under its minified name; hands on to the served Preconditions.
package com.google.android.gms.common.internal;

public final class q_2 {
    private q_2() {
    }

    public static String e(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
