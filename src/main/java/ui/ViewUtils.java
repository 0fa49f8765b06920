package ui;

import android.os.Handler;
import android.view.View;

public final class ViewUtils {
    /** Sets the visibility and returns a new Handler on this thread's looper to post on. */
    public static Handler applyVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        return new Handler();
    }
}
