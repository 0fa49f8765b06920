// Stand-in for media3 MediaItem under its minified name: wraps the real item.
package e3;

import androidx.media3.common.MediaItem;

public final class s1_2 {
    final MediaItem item;

    private s1_2(MediaItem item) {
        this.item = item;
    }

    /** fromUri */
    public static s1_2 a(String uri) {
        return new s1_2(MediaItem.fromUri(uri));
    }
}
