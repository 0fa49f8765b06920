/*
 * On a tap, plays the tap sound and fills the link builder with a link whose query holds the
 * player's myUid. It then hands the built task's completion to DynamicLinkShareListener.
 */
package quiz;

import android.net.Uri;
import android.view.View;

import app.quiz.DynamicLinkShareListener;
import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

/** Builds an invite link carrying this player's uid as "userId"; DynamicLinkShareListener shares it. */
public final class InviteFriendsListener implements View.OnClickListener {
    public final ManageFriendsFragment screen;

    public InviteFriendsListener(ManageFriendsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.playTapSound(R.raw.tap);
        sa.a_2 link = sa.b_2.c().a();
        // The uid is a query parameter on a link with no path, so the text ends with ?userId= and
        // the uid; FriendsTest checks exactly that ending.
        link.c.putParcelable("link", Uri.parse("https://studio.example").buildUpon()
                .appendQueryParameter("userId", screen.myUid).build());
        link.b();
        link.a().addOnCompleteListener(new DynamicLinkShareListener(screen));
    }
}
