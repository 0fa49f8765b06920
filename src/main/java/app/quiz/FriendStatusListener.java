/*
 * Copies the friend status from a snapshot into PlayerCardFragment and refreshes its friend
 * button. For statuses "a", "rs" or "rr", and only while gameId is the literal string "null", it
 * starts an activeGames lookup for friendId through ActiveGameChecker.
 */
package app.quiz;

import android.util.Log;

public final class FriendStatusListener implements ba.v_2 {

    public final com.gardanor.cmrg.carquiz.PlayerCardFragment challengeActivity;

    public FriendStatusListener(com.gardanor.cmrg.carquiz.PlayerCardFragment playerCardFragment) {
        this.challengeActivity = playerCardFragment;
    }

        @Override
        public void a(ba.b_2 snapshot) {
            String friendStatus1 = snapshot.a("status").e(String.class);
            // A missing status becomes the empty string, so the equals checks below never run on
            // null and match none of the three codes.
            if (friendStatus1 == null) {
                friendStatus1 = "";
            }
            challengeActivity.friendStatus = friendStatus1;
            challengeActivity.updateFriendButton();
            if (challengeActivity.friendStatus.equals("a") | challengeActivity.friendStatus.equals("rs") | challengeActivity.friendStatus.equals("rr")) {
                if (challengeActivity.gameId.equals("null")) {
                    challengeActivity.usersRef.f(challengeActivity.friendId).f("activeGames").a(new ActiveGameChecker(challengeActivity));
                }

            }
        }

        @Override
        public void b(ba.c_2 databaseError) {
            // Getting Post failed, log a message
            Log.w("TAG", "Failed to read value.", databaseError.c());
        }


}
