/*
 * Writes the "username" value from one read into both of the activity's name labels; read errors
 * are ignored, leaving the labels unchanged.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class UsernameCallback implements ba.v_2 {
    public final MainActivity activity;

    public UsernameCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ba.b_2 dataSnapshot) {
        String username = dataSnapshot.a("username").e(String.class);
        activity.displayNameText.setText(username);
        activity.nameText.setText(username);
    }

    @Override
    public final void b(ba.c_2 databaseError) {}
}
