/*
 * Handles taps on the player card's friend button, choosing the action by the fragment's
 * friendStatus. Each tap first plays the tap sound. An empty status, "d" or "r" sends a request:
 * it passes "rs" for the current user's side and "rr" for the friend's side to f3.n.a, restyles
 * the button and looks up the friend's user record to send a notification. "rr" accepts by passing
 * "a" for both sides. "a" and "rs" call rejectFriend and removeFriend respectively, unless a game
 * is active.
 */
package app.quiz;

import android.view.View;
import android.widget.Button;

import com.gardanor.cmrg.carquiz.PlayerCardFragment;
import com.gardanor.cmrg.carquiz.R;


public final class FriendButtonListener implements View.OnClickListener {
    public final PlayerCardFragment fragment;

    public FriendButtonListener(PlayerCardFragment playerCardFragment) {
        this.fragment = playerCardFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.playTapSound(R.raw.tap);
        String str = this.fragment.friendStatus;
        // A switch on a String throws NullPointerException when friendStatus is null. Any status
        // not listed only plays the sound.
        switch (str) {
            case "":
            case "d":
            case "r": {
                ba.g_2 friendsRef = ba.j_2.a().b("friends");
                // The two calls pair the users in both directions: the current user's reference
                // gets friendId, and the friend's reference gets currentUserId.
                f3.n.a(friendsRef.f(this.fragment.currentUserId), this.fragment.friendId, "status", "rs");
                f3.n.a(friendsRef.f(this.fragment.friendId), this.fragment.currentUserId, "status", "rr");
                this.fragment.addRemoveFriendButton.setText(this.fragment.s(R.string.request_sent));
                Button button = this.fragment.addRemoveFriendButton;
                button.setBackground(t.a_2.getDrawable(button.getContext(), R.drawable.bright_circle_button));
                button = this.fragment.addRemoveFriendButton;
                button.setTextColor(t.a_2.getColor(button.getContext(), R.color.white));
                // Set to true both here and in the accept branch.
                this.fragment.requestPending = true;
                String title = this.fragment.s(R.string.friend_request_title);
                String body = this.fragment.s(R.string.friend_request_body) + " " + this.fragment.username;
                System.out.println("FCM Friend Request Sent 1");
                // The notification body is the request text, a space, then the fragment's
                // username. FcmTokenCallback receives the title and body together with the
                // friend's user record.
                ba.j_2.a().b("users").f(this.fragment.friendId).a(new FcmTokenCallback(this.fragment, title, body));
                break;
            }
            case "a":
                // While a game is active, showEndGameNotice(1) is shown instead of calling
                // rejectFriend.
                if (this.fragment.activeGame) {
                    this.fragment.showEndGameNotice(1);
                    break;
                }
                this.fragment.rejectFriend();
                break;
            case "rr": {
                ba.g_2 friendsRef = ba.j_2.a().b("friends");
                // Accepting writes the same "a" value for both sides, then turns the button into
                // the remove-friend style, orange with white text.
                f3.n.a(friendsRef.f(this.fragment.currentUserId), this.fragment.friendId, "status", "a");
                f3.n.a(friendsRef.f(this.fragment.friendId), this.fragment.currentUserId, "status", "a");
                this.fragment.addRemoveFriendButton.setText(this.fragment.s(R.string.removeFriend));
                Button button = this.fragment.addRemoveFriendButton;
                button.setBackground(t.a_2.getDrawable(button.getContext(), R.drawable.orange_circle_button));
                button = this.fragment.addRemoveFriendButton;
                button.setTextColor(t.a_2.getColor(button.getContext(), R.color.white));
                this.fragment.requestPending = true;
                break;
            }
            case "rs":
                // Uses notice 0, while the "a" case uses notice 1.
                if (this.fragment.activeGame) {
                    this.fragment.showEndGameNotice(0);
                    break;
                }
                this.fragment.removeFriend();
                break;
            default:
                break;
        }
    }
}
