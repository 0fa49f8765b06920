// Stand-in for media3 BasePlayer under its minified name: wraps a real Player and hands calls on.
package e3;

import androidx.media3.common.Player;

public abstract class f_2 {
    final Player player;

    f_2(Player player) {
        this.player = player;
    }

    /** isPlaying */
    public boolean t() {
        return player.isPlaying();
    }
}
