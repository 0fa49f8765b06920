/*
 * First step of registration. When snapshot.b() is true the username field gets an error and the
 * loading state ends. Otherwise the email goes to firebaseAuth.e.zzc with firebaseAuth.a and
 * firebaseAuth.i, and the result goes to an EmailCheckListener holding the same username, email
 * and password. A failed read is logged and toasted and also ends the loading state.
 */
package app.quiz;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;
import com.google.firebase.auth.FirebaseAuth;

public final class UsernameCheckListener implements ba.v_2 {
    public final MainActivity activity;
    public final String username;
    public final String email;
    public final String password;

    // Constructor to pass values
    public UsernameCheckListener(MainActivity activity, String username, String email, String password) {
        this.activity = activity;
        this.username = username;
        this.email = email;
        this.password = password;
    }

    public final void a(ba.b_2 snapshot) {
        if (snapshot.b()) {
            activity.usernameInput.setError(activity.getText(R.string.register_error1_1));
            activity.usernameInput.requestFocus();
            // Each path that stops the registration clears isLoaded and hides signInPromptLayout,
            // the same reset EmailCheckListener does.
            activity.isLoaded = false;
            activity.signInPromptLayout.setVisibility(View.GONE);
        } else {
            FirebaseAuth firebaseAuth = activity.firebaseAuth;

            String displayName = username;
            com.google.android.gms.common.internal.q_2.e(email);
            String tenantId = firebaseAuth.i;
            firebaseAuth.e.zzc(
                    firebaseAuth.a, email, tenantId).addOnCompleteListener(
                    (new EmailCheckListener(activity, displayName, email, password)));
        }

    }

    public final void b(ba.c_2 error) {
        Log.e("UsernameCheck", "Error checking username existence", error.c());
        Toast.makeText(activity.getApplicationContext(), "Error checking username existence", Toast.LENGTH_SHORT).show();
        activity.isLoaded = false;
        activity.signInPromptLayout.setVisibility(View.GONE);
    }
}
