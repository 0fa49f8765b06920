/*
 * Logs the result of an asynchronous OkHttp call that sends a push notification: a debug line on
 * success, error lines otherwise.
 */
package com.gardanor.cmrg.carquiz;

import android.util.Log;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.Call;

public final class FcmResponseCallback implements Callback {
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            Log.d("FCM", "Notification sent successfully");
            response.close();
        } else {
            Log.e("FCM", "Failed to send notification: " + response.message());
            Log.e("FCM", "Response code: " + response.code());
            // On failure the status message, code and full body text are logged; string() reads
            // the whole body into memory.
            Log.e("FCM", "Response body: " + response.body().string());
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.e("FCM", "Failed to send notification", e);
    }
}
