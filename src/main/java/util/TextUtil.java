/*
 * Appends text to the builder in place, then shows the combined text.
 */
package util;

import android.widget.TextView;

public final class TextUtil {
    public static void appendAndSet(StringBuilder builder, String text, TextView view) {
        view.setText(builder.append(text).toString());
    }
}
