// Stand-in for Mobile Ads' InterstitialAdLoadCallback; callers override onAdLoaded as (Object) or (a_2).
package s5;

public abstract class b_2 {
    public void onAdLoaded(Object ad) {
        onAdLoaded((a_2) ad);
    }

    public void onAdLoaded(a_2 ad) {
    }

    public void onAdFailedToLoad(h5.k_2 error) {
    }
}
