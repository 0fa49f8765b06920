package com.gardanor.cmrg.carquiz;

import android.util.Log;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.Call;

/**
 * Logs the notification request outcome under the "FCM" tag; when isSuccessful() is false, the
 * details are logged as errors.
 */
public final class NotificationCallback2 implements Callback {

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            Log.d("FCM", "Notification sent successfully");
            response.close();
        } else {
            Log.e("FCM", "Failed to send notification: " + response.message());
            Log.e("FCM", "Response code: " + response.code());
            Log.e("FCM", "Response body: " + response.body().string());
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // I/O failures are only logged and not retried.
        Log.e("FCM", "Failed to send notification", e);
    }

}
