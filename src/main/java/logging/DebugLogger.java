/*
 * Appends the number to the caller's builder in place, then logs it at debug level.
 */
package logging;

import android.util.Log;

public final class DebugLogger {
    public static void log(int value, StringBuilder builder, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
