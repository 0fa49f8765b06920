// Stand-in for Mobile Ads' InterstitialAd: loads on the main looper; show reports shown, then dismissed.
package s5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private h5.j_2 callback;

    public static void load(Context context, String adUnitId, h5.f_2 request, b_2 loadCallback) {
        // Always succeeds and ignores the ad unit and request, unlike the real SDK, which can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded((Object) new a_2()));
    }

    public void setFullScreenContentCallback(h5.j_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> { if (callback != null) callback.c(); });
        main.post(() -> { if (callback != null) callback.a(); });
    }
}
