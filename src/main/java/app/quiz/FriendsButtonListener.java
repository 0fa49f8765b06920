/*
 * Click handler that switches the LeaderboardFragment to its friends view. It sets friendsEnabled,
 * highlights tab 4 and hides playerContainer behind progressLayout, then either filters entries
 * already cached or reads them again.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.LeaderboardFragment;
import com.gardanor.cmrg.carquiz.R;

public final class FriendsButtonListener implements View.OnClickListener {
    public final LeaderboardFragment quizScreen;

    public FriendsButtonListener(LeaderboardFragment quizScreen) {
        this.quizScreen = quizScreen;
    }

    @Override
    public final void onClick(View view) {
        this.quizScreen.playTapSound(R.raw.tap);
        this.quizScreen.friendsEnabled = Boolean.TRUE;
        this.quizScreen.highlightTab(4);
        this.quizScreen.playerContainer.setVisibility(View.INVISIBLE);
        this.quizScreen.progressLayout.setVisibility(View.VISIBLE);

        // When friendsPending is true, filterFriends runs on cachedEntries at once and no read is
        // started.
        if (this.quizScreen.friendsPending) {
            LeaderboardFragment.filterFriends(this.quizScreen, this.quizScreen.cachedEntries);
        } else {
            // Otherwise the friends list under this user's id is read and handed to
            // FriendsDataListener.
            ba.j_2.a()
                    .b("friends")
                    .f(this.quizScreen.userId)
                    .a(new FriendsDataListener(this.quizScreen));
        }
    }
}
