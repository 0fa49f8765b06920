// Stand-in for Play Billing's internal consume task (consumeAsync): consumes the purchase with the params' token.
package o2;

import com.android.billingclient.api.a_2;

import java.util.concurrent.Callable;

public final class z_2 implements Callable<Object> {
    private final a_2 client;
    private final d_2 params;

    public z_2(a_2 client, d_2 params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public Object call() {
        client.settle(params.a, true);
        return null;
    }
}
