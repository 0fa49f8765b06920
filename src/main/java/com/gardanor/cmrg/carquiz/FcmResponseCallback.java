package com.gardanor.cmrg.carquiz;

import android.util.Log;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public final class FcmResponseCallback implements Callback {
    @Override
    public final void a(RealCall call, Response response) {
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
        Log.e("FCM", "Failed to send notification", e);
    }
}
