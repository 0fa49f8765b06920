// Stand-in for Play Billing's internal result constants: j is SERVICE_DISCONNECTED (-1).
package com.android.billingclient.api;

public final class f_2 {
    public static final c_2 j = new c_2(-1);
}
