// Stand-in for Mobile Ads' OnUserEarnedRewardListener.
package h5;

public interface p_2 {
    void onUserEarnedReward(z5.b_2 reward);
}
