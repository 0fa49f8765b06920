/*
 * Stores the device's messaging token once the token request finishes. A successful task's result
 * is cast to String and passed to j() on databaseRef.f(uid).f("fcmToken"). A failed request is
 * only logged as a warning along with its exception.
 */
package app.quiz;

import android.util.Log;
import android.widget.Switch;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenListener implements OnCompleteListener {
    public final MainActivity activity;
    public final String uid;

    public FcmTokenListener(MainActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onComplete(Task task) {
        Switch settingsSwitch = MainActivity.settingsSwitch;
        MainActivity mainActivity = activity;
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            // The write's completion listener is empty, so the outcome of the write is not
            // reported.
            mainActivity.databaseRef.f(uid).f("fcmToken").j(token).addOnCompleteListener(written -> { });
        } else {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
        }
    }
}
