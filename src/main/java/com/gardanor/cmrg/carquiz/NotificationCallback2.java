package com.gardanor.cmrg.carquiz;

import android.util.Log;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

/**
 * Logs the notification request outcome under the "FCM" tag; when d() is false, the details are
 * logged as errors.
 */
public final class NotificationCallback2 implements Callback {

    @Override
    public final void a(RealCall call, Response response) throws IOException {
        if (response.d()) {
            Log.d("FCM", "Notification sent successfully");
        } else {
            Log.e("FCM", "Failed to send notification: " + response.d);
            Log.e("FCM", "Response code: " + response.e);
            Log.e("FCM", "Response body: " + response.n.e());
        }
    }

    @Override
    public final void b(RealCall call, IOException e) {
        // I/O failures are only logged and not retried.
        Log.e("FCM", "Failed to send notification", e);
    }

}
