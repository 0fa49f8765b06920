package display;

import android.content.Context;
import android.content.res.Resources;

/** Heights of the status bar and the navigation bar, for the spacers of screens drawn under them. */
public final class DisplayUtils {
    public static int topInset(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int bottomInset(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    private static int systemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
