/*
 * Tap handler for the requests tab of the friends screen. It plays a tap, swaps the friends list
 * for the requests list, and restyles both tab buttons, giving requests coinyellow text on
 * background_lb_2_3 and friends white text on background_lb_1. It then shows or hides the info
 * texts depending on requestList, and finally sets suppressEmptyMessage to true.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

import t.a_2;

public final class RequestsTabClickListener implements View.OnClickListener {

    public final ManageFriendsFragment requestsScreen;

    @Override
	public final void onClick(View v) {
        ManageFriendsFragment requestsScreen = this.requestsScreen;

        requestsScreen.playTapSound(R.raw.tap);

        requestsScreen.friendsContainer.setVisibility(View.GONE);
        requestsScreen.requestsContainer.setVisibility(View.VISIBLE);

        // UI change for tabs:

        requestsScreen.requestsTabButton.setBackground(a_2.getDrawable(requestsScreen.q(), R.drawable.background_lb_2_3));
        requestsScreen.requestsTabButton.setTextColor(
                a_2.getColor(requestsScreen.q(), R.color.coinyellow));
        requestsScreen.friendsTabButton.setBackground(a_2.getDrawable(requestsScreen.q(), R.drawable.background_lb_1));
        requestsScreen.friendsTabButton.setTextColor(
                a_2.getColor(requestsScreen.q(), R.color.white));

        int requestListSize = requestsScreen.requestList.size();

        // An empty list fills both info texts with the no-requests strings and shows them; any
        // other size hides the block and leaves its texts as they were.
        if (requestListSize == 0) {

            requestsScreen.searchText1.setText(requestsScreen.s(R.string.norequests1));
            requestsScreen.searchText2.setText(requestsScreen.s(R.string.norequests2));
            requestsScreen.infoTextsLayout.setVisibility(View.VISIBLE);

        } else {

            requestsScreen.infoTextsLayout.setVisibility(View.GONE);
        }

        requestsScreen.suppressEmptyMessage = true;
    }

    public RequestsTabClickListener(ManageFriendsFragment requestsScreen) {
        this.requestsScreen = requestsScreen;
    }
}
