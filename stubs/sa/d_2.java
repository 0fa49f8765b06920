// Stand-in for ShortDynamicLink: v1() = getShortLink(), D0() = getPreviewLink().
package sa;

import android.net.Uri;

/**
 * Holds the given link as the short link; the preview link is that link with a d=1 query parameter
 * appended.
 */
public final class d_2 {
    private final Uri shortLink;

    d_2(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri v1() {
        return shortLink;
    }

    public Uri D0() {
        return shortLink.buildUpon().appendQueryParameter("d", "1").build();
    }
}
