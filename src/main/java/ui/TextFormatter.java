package ui;

import android.widget.TextView;

public final class TextFormatter {
    /** Shows the builder's text followed by the number. */
    public static void show(int value, StringBuilder builder, TextView view) {
        view.setText(builder.append(value).toString());
    }
}
