/*
 * The overloads form a chain: a fragment yields its context, and a context yields its resources.
 * The last overload loads the drawable with the context's theme.
 */
package ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Sets a drawable (or colour) resource as a view's background. */
public final class Backgrounds {
    /**
     * requireContext throws if the fragment is not attached.
     */
    public static void apply(Fragment fragment, int resId, View view) {
        apply(fragment.requireContext(), resId, view);
    }

    public static void apply(Context context, int resId, View view) {
        apply(context, context.getResources(), resId, view);
    }

    public static void apply(Context context, Resources resources, int resId, View view) {
        view.setBackground(resources.getDrawable(resId, context.getTheme()));
    }
}
