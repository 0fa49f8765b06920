// Stand-in for Play Billing's BillingClientStateListener: a(result) setup finished, b() disconnected.
package o2;

public interface c_2 {
    void a(com.android.billingclient.api.c_2 billingResult);

    void b();
}
