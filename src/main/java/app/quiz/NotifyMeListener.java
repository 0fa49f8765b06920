/*
 * Syncs the multiplayer-notification setting from a database snapshot into MainActivity. A present
 * "notifyme" value is stored in multiNotificationsEnabled, saved under NOTIFYMULTI in the
 * notifyPrefsName preferences and shown on editProfileButton. Read errors reaching b are ignored.
 */
package app.quiz;

import android.content.SharedPreferences;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;

import ui.Backgrounds;

public final class NotifyMeListener implements ba.v_2 {

    public final MainActivity mainActivity;

    public NotifyMeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
        
        
        @Override
        public void a(ba.b_2 snapshot) {
            Boolean multiNoti = snapshot.a("notifyme").e(Boolean.class);
            MainActivity mainActivity4 = mainActivity;

            // With a value present, the button is restyled in both cases: filled orange with
            // notify2 and dark text when enabled, and the white button with notify1 and white text
            // when not.
            if(multiNoti != null) {

                mainActivity4.multiNotificationsEnabled = multiNoti;
                SharedPreferences.Editor editor = PrefsUtils.openClearedEditor(mainActivity4, mainActivity4.notifyPrefsName, 0);
                editor.putBoolean("NOTIFYMULTI", mainActivity4.multiNotificationsEnabled);
                editor.apply();

                if(mainActivity4.multiNotificationsEnabled) {
                    Backgrounds.apply(mainActivity4, R.drawable.orange_circle_button_filled, mainActivity4.editProfileButton);
                    mainActivity4.editProfileButton.setText(mainActivity4.getString(R.string.notify2));
                    mainActivity4.editProfileButton.setTextColor(mainActivity4.getResources().getColor(R.color.darkgrey_newui));
                } else {
                    Backgrounds.apply(mainActivity4, R.drawable.white_circle_button, mainActivity4.editProfileButton);
                    mainActivity4.editProfileButton.setText(mainActivity4.getString(R.string.notify1));
                    mainActivity4.editProfileButton.setTextColor(mainActivity4.getResources().getColor(R.color.white));
                }
            } else {
                // With no stored value, only a false field applies the white notify1 style; a true
                // field leaves the button as it was.
                if(!mainActivity4.multiNotificationsEnabled) {
                    Backgrounds.apply(mainActivity4, R.drawable.white_circle_button, mainActivity4.editProfileButton);
                    mainActivity4.editProfileButton.setText(mainActivity4.getString(R.string.notify1));
                    mainActivity4.editProfileButton.setTextColor(mainActivity4.getResources().getColor(R.color.white));
                }
            }

        }

        @Override
        public void b(ba.c_2 databaseError) {}
}
