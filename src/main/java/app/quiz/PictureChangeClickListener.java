/*
 * Applies the profile picture the player picked. It plays a tap, takes the selection from the
 * first adapter that has one, saves it, confirms with a toast and recolors the popup. It may then
 * offer achievement 14. When currentUser is set, it also writes the choice to the users data.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;

public final class PictureChangeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PictureChangeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentRawResId = R.raw.tap;
        activity.playSound();
        String activeProfilePictureTag;
        // The adapters are checked in the order flagsAdapter, favatarAdapter, mavatarAdapter,
        // premiumAdapter, so if two hold a selection the earlier one wins. With no selection at
        // all, the tag is null and null is what gets saved.
        if (activity.flagsAdapter.selectedPicture != null) {
            activeProfilePictureTag = activity.flagsAdapter.selectedPicture;
        } else if (activity.favatarAdapter.selectedPicture != null) {
            activeProfilePictureTag = activity.favatarAdapter.selectedPicture;
        } else if (activity.mavatarAdapter.selectedPicture != null) {
            activeProfilePictureTag = activity.mavatarAdapter.selectedPicture;
        } else if (activity.premiumAdapter.selectedPicture != null) {
            activeProfilePictureTag = activity.premiumAdapter.selectedPicture;
        } else {
            activeProfilePictureTag = null;
        }

        activity.saveProfilePicture(activeProfilePictureTag);
        Toast.makeText(activity, activity.getString(R.string.picture_changed), Toast.LENGTH_SHORT).show();
        ui.Backgrounds.apply(activity, R.color.PopupColor, activity.profilePopup);
        // The reward is offered only while achievement 14 (ach_mp5) is still 0.
        if (AchievementStore.achievementState14 == 0) {
            activity.showReward(14, 50, R.drawable.achvmnt_mp5_c, "ach_mp5", activity.getString(R.string.achievemnt_mp5));
        }

        if (activity.currentUser != null) {
            String uid = activity.currentUser.k2();
            // The tag goes under users, then under the value k2() returns, then under picture. A
            // null tag is passed on as well.
            ba.j_2.a()
                    .b("users")
                    .f(uid)
                    .f("picture")
                    .j(activeProfilePictureTag);
        }
    }
}
