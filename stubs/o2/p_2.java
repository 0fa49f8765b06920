// Stand-in for Play Billing's internal log entries: static c(..) makes one, a(..) (the client's field f) writes it.
package o2;

import android.util.Log;

public final class p_2 {
    public static String c(int reason, int operation, com.android.billingclient.api.c_2 result) {
        return "reason " + reason + ", operation " + operation + ", response " + result.a;
    }

    public void a(String entry) {
        Log.w("BillingClient", entry);
    }
}
