/*
 * Runnable that writes two error-level lines under the Billing tag and does no other work.
 */
package app.quiz;

import android.util.Log;

public final class PostBillingRunnable implements Runnable {
    @Override
    public final void run() {
        Log.e("Billing", "Run Handler");
        Log.e("Billing", "Done looping V");
    }
}
