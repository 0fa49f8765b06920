// Stand-in for Mobile Ads' RewardedAd: loads on the main looper; show reports shown, the reward, then dismissed.
package z5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    private h5.j_2 callback;

    public static void load(Context context, String adUnitId, h5.f_2 request, d_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded((Object) new c_2()));
    }

    public void setFullScreenContentCallback(h5.j_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity, h5.p_2 rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> { if (callback != null) callback.c(); });
        // The SDK's default reward (amount 0, empty type): no ad unit configures one here.
        main.post(() -> rewardListener.onUserEarnedReward(new b_2(0, "")));
        main.post(() -> { if (callback != null) callback.a(); });
    }
}
