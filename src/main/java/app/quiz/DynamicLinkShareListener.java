/*
 * Turns a finished link-building task into a share sheet. On success the link from the task result
 * is appended to an invite line and offered through an ACTION_SEND chooser; on failure the
 * exception is logged.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DynamicLinkShareListener implements OnCompleteListener<sa.d_2> {
    public final ManageFriendsFragment friendsActivity;

    public DynamicLinkShareListener(ManageFriendsFragment friendsFragment) {
        this.friendsActivity = friendsFragment;
    }

    @Override
        public void onComplete(Task<sa.d_2> task) {
            if (task.isSuccessful()) {
                Uri shortLink = task.getResult().v1();
                task.getResult().D0();
                // The message is the game_invite string, a space, myUsername, " | " and then the
                // link text.
                String invitation = friendsActivity.s(R.string.game_invite) + " " + friendsActivity.myUsername + " | " + shortLink.toString();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, invitation);
                shareIntent.setType("text/plain");
                // A null chooser title leaves the system's default heading in place.
                friendsActivity.startActivity(Intent.createChooser(shareIntent, null));
            } else {
                // Handle errors
                Log.e("DynamicLink", "Error creating dynamic link", task.getException());
            }
        }
}
