/*
 * On a successful e-mail sign-in, it stores a pending-sign-in flag and swaps MainActivity from the
 * sign-in layout to the account layout. When a current user exists, it loads the profile and looks
 * up the username through UsernameCallback. It then clears the form and arms a 10-second loading
 * timeout before refreshing the account and showing screen 0. On failure it logs the exception and
 * shows a toast chosen by whether the device is online.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.isLoaded;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Handles the result of the e-mail sign-in.
 */
public final class SignInCompleteListener implements OnCompleteListener<Object> {
    public final MainActivity activity;

    public SignInCompleteListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            // apply writes the flag asynchronously, so this does not block the callback.
            SharedPreferences.Editor sp = this.activity.getSharedPreferences("prefpendingSignIN",0).edit();
            sp.putBoolean("PENDINGSIGNIN", true);
            sp.apply();
            Log.d(this.activity.logTag, "signInWithEmail:success");
            this.activity.currentUser = this.activity.firebaseAuth.f;
            this.activity.accountLayout.setVisibility(View.VISIBLE);
            this.activity.signInLayout.setVisibility(View.GONE);
            // With no user, the layouts are already switched but nothing is loaded and no timeout
            // is posted.
            if(this.activity.currentUser != null) {
                this.activity.loadUserProfileFromFirebase();
                String k2 = this.activity.currentUser.k2();
                this.activity.databaseRef.f(k2).a(new UsernameCallback(activity));
                this.activity.emailInput.setText(null);
                this.activity.usernameInput.setText(null);
                this.activity.passwordInput.setText(null);
                // Restores the masked password input type and the matching hide icon, so the next
                // entry starts hidden.
                this.activity.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                this.activity.passwordToggleIcon.setImageResource(R.drawable.hide);
                ((isLoaded) this.activity.getApplicationContext()).loaded = true;
                // Unless cancelled, this swaps the loading view for the retry view and menu after
                // 10000 ms. It is stored on the activity, so removeCallbacks on timeoutHandler
                // with this field can cancel it.
                this.activity.loadingTimeout = new Runnable() {
                    @Override
                    public final void run() {
                        SignInCompleteListener.this.activity.retryView.setVisibility(View.VISIBLE);
                        SignInCompleteListener.this.activity.loadingView.setVisibility(View.GONE);
                        SignInCompleteListener.this.activity.loadingText.setVisibility(View.GONE);
                        SignInCompleteListener.this.activity.menuLayout.setVisibility(View.VISIBLE);
                    }
                };
                this.activity.timeoutHandler.postDelayed(this.activity.loadingTimeout, 10000);
                this.activity.refreshAccount();
                this.activity.showScreen(0);

            }
        } else {
            Log.w(this.activity.logTag, "signInWithEmail:failure", task.getException());
            (MainActivity.isOnline(activity) ? Toast.makeText(activity, activity.getString(R.string.pw_email_nomatch), Toast.LENGTH_SHORT) : Toast.makeText(activity, activity.getString(R.string.offline_playasguest), Toast.LENGTH_LONG)).show();
        }
    }
}
