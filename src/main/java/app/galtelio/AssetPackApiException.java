/*
 * Builds an exception for a nonzero asset pack error code. It wraps a Status whose message is
 * formatted from that code by a static helper.
 */
package app.galtelio;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class AssetPackApiException extends com.google.android.gms.common.api.b_2 {
    public AssetPackApiException(int errorCode) {
        super(new Status(errorCode, formatMessage(errorCode), null, null));
        // The Status is already built when this check runs, because super must come first; code 0
        // is still rejected with IllegalArgumentException.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String formatMessage(int errorCode) {
        Object[] objArr = new Object[2];
        objArr[0] = errorCode;
        // A code with no entry gets an empty description, so the message ends with the colon and a
        // trailing space. Otherwise the entry text is followed by a parenthesised documentation
        // reference built from a second lookup.
        objArr[1] = !c8.a_2.a.containsKey(errorCode) ? "" : c8.a_2.a.get(Integer.valueOf(errorCode)) + " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#" + c8.a_2.b.get(Integer.valueOf(errorCode)) + ")";
        // Locale.getDefault() decides how %d renders the code.
        return String.format(Locale.getDefault(), "Asset Pack Download Error(%d): %s", objArr);
    }
}
