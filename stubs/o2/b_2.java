// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package o2;

public interface b_2 {
    void a(com.android.billingclient.api.c_2 billingResult);
}
