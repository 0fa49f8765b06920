/*
 * Applies a user record snapshot to MainActivity. Coins go to activity.coins followed by
 * refreshCoins. The follow flag goes to LogoQuizSaveData.followInsta and into the
 * "Mypreffollowinsta" preferences. The username goes to two text views and the user-name
 * preferences. Each of the three fields is checked on its own, so a missing one is logged and does
 * not block the others. Read failures are logged as warnings with the error's throwable.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.util.Log;

import ba.b_2;
import ba.c_2;
import ba.v_2;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class UserDataListener implements v_2 {
    public final MainActivity activity;

    public UserDataListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(b_2 dataSnapshot) {
        Integer num = dataSnapshot.a("coins").e(Integer.class);
        if (num != null) {
            // The view is updated only after the field is assigned, since refreshCoins is called
            // after it.
            this.activity.coins = num.intValue();
            this.activity.refreshCoins();
            StringBuilder stringBuilder = new StringBuilder("Coins: ");
            stringBuilder.append(this.activity.coins);
            Log.d(this.activity.logTag, stringBuilder.toString());
        } else {
            Log.d(this.activity.logTag, "No coins value found.");
        }
        Boolean bool = dataSnapshot.a("follow").e(Boolean.class);
        if (bool != null) {
            if (bool.booleanValue()) {
                // The flag is stored as 1 for true and 0 for false, under the key "followinsta".
                LogoQuizSaveData.followInsta = 1;
            } else {
                LogoQuizSaveData.followInsta = 0;
            }
            PrefsHelper.writeInt(LogoQuizSaveData.followInsta, PrefsUtils.openClearedEditor(this.activity, "Mypreffollowinsta", 0), "followinsta");
        } else {
            Log.d(this.activity.logTag, "No Follow value found.");
        }
        String str = dataSnapshot.a("username").e(String.class);
        if (str != null) {
            this.activity.usernameCache = str;
            this.activity.displayNameText.setText(this.activity.usernameCache);
            this.activity.nameText.setText(this.activity.usernameCache);
            // Stored under "usernameS". apply() writes to disk asynchronously.
            SharedPreferences.Editor openClearedEditor = PrefsUtils.openClearedEditor(this.activity, this.activity.userNamePrefsName, 0);
            openClearedEditor.putString("usernameS", this.activity.usernameCache);
            openClearedEditor.apply();
            // This message reports coins, not the username that was just stored.
            StringBuilder stringBuilder2 = new StringBuilder("Coins: ");
            stringBuilder2.append(this.activity.coins);
            Log.d(this.activity.logTag, stringBuilder2.toString());
            return;
        }
        Log.d(this.activity.logTag, "No coins value found.");
    }

    @Override
    public final void b(c_2 databaseError) {
        Log.w(this.activity.logTag, "Failed to read value.", databaseError.c());
    }
}
