// Stand-in for Mobile Ads' RewardedAdLoadCallback; callers override onAdLoaded as (Object) or (c_2).
package z5;

public abstract class d_2 {
    public void onAdLoaded(Object ad) {
        onAdLoaded((c_2) ad);
    }

    public void onAdLoaded(c_2 ad) {
    }

    public void onAdFailedToLoad(h5.k_2 error) {
    }
}
