/*
 * Continues registration once the lookup of sign-in methods for the email finishes. A non-empty
 * list from a() means the address is in use, so the email field gets an error and the loading
 * state ends. A null result, a null list or an empty list all fall through to account creation,
 * whose task goes to an EmailSignUpListener carrying the username. A failed lookup is logged and
 * toasted, then the loading state ends the same way.
 */
package app.quiz;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public final class EmailCheckListener
        implements OnCompleteListener<j9.d0_2> {
    public final MainActivity activity;
    public final String username;
    public final String email;
    public final String password;

    // Constructor to pass values
    public EmailCheckListener(MainActivity activity, String username, String email, String password) {
        this.activity = activity;
        this.username = username;
        this.email = email;
        this.password = password;
    }

    public final void onComplete(Task<j9.d0_2> task) {
        if (task.isSuccessful()) {
            j9.d0_2 signInMethods = task.getResult();
            if (signInMethods != null) {

                List signInMethodsList = signInMethods.a();
                if (signInMethodsList != null) {

                    if (signInMethodsList.size() > 0) {
                        activity.emailInput.setError(activity.getText(R.string.register_error2_1));
                        activity.emailInput.requestFocus();
                        // Clearing isLoaded and hiding signInPromptLayout is the same reset that
                        // UsernameCheckListener does when it stops the registration.
                        activity.isLoaded = false;
                        activity.signInPromptLayout.setVisibility(View.GONE);
                        return;
                    }
                }
            }

            // Address not registered yet: create the account
            FirebaseAuth firebaseAuth = this.activity.firebaseAuth;
            String email = this.email;
            com.google.android.gms.common.internal.q_2.e(email);
            String password = this.password;
            com.google.android.gms.common.internal.q_2.e(password);

            (new com.google.firebase.auth.b_2(firebaseAuth, email, password))
                    .a(firebaseAuth, firebaseAuth.i,
                            firebaseAuth.m).addOnCompleteListener(this.activity, new EmailSignUpListener(activity, this.username));
            // Returning here skips the reset below, so isLoaded and the prompt layout stay as they
            // are while the account creation task runs.
            return;
        } else {
            Log.e("EmailCheck", "Error checking email existence", task.getException());
            Toast.makeText(this.activity.getApplicationContext(), "Error checking email existence", Toast.LENGTH_SHORT).show();
        }

        this.activity.isLoaded = false;
        this.activity.signInPromptLayout.setVisibility(View.GONE);
    }
}
