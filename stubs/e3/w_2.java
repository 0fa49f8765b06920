// Stand-in for media3 ExoPlayer.Builder under its minified name: wraps the real builder.
package e3;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class w_2 {
    private final ExoPlayer.Builder builder;

    public w_2(Context context) {
        builder = new ExoPlayer.Builder(context);
    }

    /** build */
    public t0_2 a() {
        return new t0_2(builder.build());
    }
}
