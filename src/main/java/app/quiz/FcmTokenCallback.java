/*
 * Carries a request id and friend name from construction to the owner fragment's notification
 * task, for a single read; it holds no other state.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.PlayerCardFragment;

public final class FcmTokenCallback implements ba.v_2 {
    public final PlayerCardFragment owner;
    public final String requestId;
    public final String friendName;

    public FcmTokenCallback(PlayerCardFragment owner, String requestId, String friendName) {
        this.owner = owner;
        this.requestId = requestId;
        this.friendName = friendName;
    }

    /**
     * Starts FriendNotificationTask only when "fcmToken" is present, passing token, requestId and
     * friendName in that order. Errors are only printed.
     */
    @Override
    public final void a(ba.b_2 dataSnapshot) {
        String fcmToken = dataSnapshot.a("fcmToken").e(String.class);
        if (fcmToken != null) {
            System.out.println("FCM Token received");
            // owner.new binds the inner task to this fragment instance.
            owner.new FriendNotificationTask().execute(new String[]{fcmToken, requestId, friendName});
        }
    }

    @Override
    public final void b(ba.c_2 databaseError) {
        // The error object is not used, so every failure prints the same fixed line.
        System.out.println("FCM Friend Request Sent 2");
    }
}
