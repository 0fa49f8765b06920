// Stand-in for Play Billing's internal consume timeout: logs that the consume did not finish in time.
package o2;

import com.android.billingclient.api.a_2;

public final class a0_2 implements Runnable {
    private final a_2 client;
    private final d_2 params;

    public a0_2(a_2 client, d_2 params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void run() {
        client.f.a("consume timed out for " + params.a);
    }
}
