/*
 * Receives the OkHttp result of a push request and only logs it: a successful response is logged
 * and closed, a failed one has its message, status code and body text logged, and a transport
 * failure logs the exception.
 */
package com.gardanor.cmrg.carquiz;

import android.util.Log;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.Call;

public final class NotificationCallback3 implements Callback {
    // Logs the outcome of a push notification request

    @Override
    public final void onResponse(Call realCall, Response response) throws IOException {
        if (response.isSuccessful()) {
            Log.d("FCM", "Notification sent successfully");
            response.close();
        } else {
            Log.e("FCM", "Failed to send notification: " + response.message());
            Log.e("FCM", "Response code: " + response.code());
            // string() reads the whole body and closes it, so this branch needs no separate close;
            // a read error propagates as the declared IOException.
            Log.e("FCM", "Response body: " + (response.body().string()));
        }
    }

    @Override
    public final void onFailure(Call realCall, IOException e) {
        Log.e("FCM", "Failed to send notification", e);
    }
}
