// Stand-in for media3 ExoPlayer (ExoPlayerImpl) under its minified name: wraps the real player and hands each call on.
package e3;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class t0_2 extends f_2 {
    t0_2(ExoPlayer player) {
        super(player);
    }

    /** setMediaItem */
    public void v(s1_2 item) {
        player.setMediaItem(item.item);
    }

    /** setRepeatMode, the looped track's mode */
    public void I() {
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    /** setVolume */
    public void K(float volume) {
        player.setVolume(volume);
    }

    /** prepare */
    public void E() {
        player.prepare();
    }

    /** play */
    public void u() {
        player.play();
    }

    /** setPlayWhenReady */
    public void H(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /** stop */
    public void L() {
        player.stop();
    }

    /** release */
    public void F() {
        player.release();
    }
}
