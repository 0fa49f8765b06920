/*
 * Click handler that switches the ManageFriendsFragment from its requests tab to its friends tab.
 * It plays the tap sound, shows friendsContainer, hides requestsContainer, and swaps the two tab
 * buttons' styles: the friends tab gets coinyellow text on background_lb_2_3 and the requests tab
 * gets white text on background_lb_1.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;
import t.a_2;

public final class ShowFriendsListener implements View.OnClickListener {
    public final ManageFriendsFragment friendsScreen;

    public ShowFriendsListener(ManageFriendsFragment friendsScreen) {
        this.friendsScreen = friendsScreen;
    }

    @Override
    public final void onClick(View view) {
        this.friendsScreen.playTapSound(R.raw.tap);
        this.friendsScreen.friendsContainer.setVisibility(View.VISIBLE);
        this.friendsScreen.requestsContainer.setVisibility(View.GONE);
        this.friendsScreen.friendsTabButton.setBackground(
                a_2.getDrawable(
                        this.friendsScreen.q(), R.drawable.background_lb_2_3));
        this.friendsScreen.friendsTabButton.setTextColor(
                a_2.getColor(this.friendsScreen.q(), R.color.coinyellow));
        this.friendsScreen.requestsTabButton.setBackground(
                a_2.getDrawable(
                        this.friendsScreen.q(), R.drawable.background_lb_1));
        this.friendsScreen.requestsTabButton.setTextColor(
                a_2.getColor(this.friendsScreen.q(), R.color.white));
        // An empty friendsCache shows the two nofriends strings in infoTextsLayout; any cached
        // friend hides that layout instead.
        if (this.friendsScreen.friendsCache.size() == 0) {
            this.friendsScreen.searchText1.setText(
                    this.friendsScreen.s(R.string.nofriends1));
            this.friendsScreen.searchText2.setText(
                    this.friendsScreen.s(R.string.nofriends2));
            this.friendsScreen.infoTextsLayout.setVisibility(View.VISIBLE);
        } else {
            this.friendsScreen.infoTextsLayout.setVisibility(View.GONE);
        }
        // This is reset on every click, whichever branch ran above.
        this.friendsScreen.suppressEmptyMessage = false;
    }
}
