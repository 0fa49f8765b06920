/*
 * Handles the result of an email account creation for MainActivity. On success it takes the
 * signed-in user, records the chosen username, resets the sign-up form, stores the name in the
 * username preference file and saves results. If the remember-me box is ticked it also passes the
 * user's data along the "emaillist_promo" chain. On failure it logs and shows a toast. Either way
 * it then sets isLoaded to false and hides the sign-in prompt.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ba.j_2;
import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.isLoaded;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for email sign-up.
 */
public final class EmailSignUpListener implements OnCompleteListener<Object> {
    public final MainActivity activity;
    public final String username;

    public EmailSignUpListener(MainActivity a, String username) {
        this.activity = a;
        this.username = username;
    }

    @Override
    public void onComplete(Task<Object> task) {
        MainActivity a = activity;
        if (task.isSuccessful()) {
            Log.d(a.logTag, "createUserWithEmail:success");
            a.currentUser = a.firebaseAuth.f;
            // usernameCache is set before the null check, so the labels and the preference file
            // below get the name even when currentUser is null.
            a.usernameCache = username;

            if (a.currentUser != null) {
                a.onUserCreated();
                String uid = a.currentUser.k2();
                a.databaseRef.f(uid).f("username").j(a.usernameCache);
                a.usernameInput.setText(null);
                a.emailInput.setText(null);
                a.passwordInput.setText(null);
                // Restores the masked password input type together with the hide icon, so the
                // toggle starts masked for the next entry.
                a.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                a.passwordToggleIcon.setImageResource(R.drawable.hide);
                a.setAccountState(0);
                a.saveGuestFlag(Boolean.FALSE);
            }

            a.loginLayout.setVisibility(View.GONE);
            a.displayNameText.setText(a.usernameCache);
            a.nameText.setText(a.usernameCache);

            // The editor comes back already cleared, so the username preference file ends up
            // holding only "usernameS".
            SharedPreferences.Editor prefs = PrefsUtils.openClearedEditor(
                    a, a.userNamePrefsName, 0);
            prefs.putString("usernameS", a.usernameCache);
            prefs.apply();

            a.saveResults();
            a.showFirstOpenOverlayIfNeeded();

            if (a.rememberMeBox.isChecked()) {
                Log.e("PRomo", "checked");
                if (a.currentUser != null) {
                    j_2.a().b("emaillist_promo")
                            .f(a.currentUser.k2())
                            .j(a.currentUser.g2());
                }
            } else {
                Log.e("PRomo", "Not checked");
            }

            ((isLoaded) a.getApplicationContext()).loaded = true;

        } else {
            Log.w(a.logTag, "createUserWithEmail:failure", task.getException());
            Toast.makeText(a,
                    a.getString(R.string.account_creation_failed),
                    Toast.LENGTH_SHORT).show();
        }
        a.isLoaded = false;
        a.signInPromptLayout.setVisibility(View.GONE);
    }
}
