/*
 * Turns each fetched token into one notification task. On error, b prints a fixed line and sends
 * nothing.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;

/**
 * Reads the friend's fcmToken and sends a notification through SendNotificationTask. A missing token
 * sends nothing.
 */
public final class FcmTokenListener2 implements ba.v_2 {
    public final ManageFriendsFragment fragment;
    public FcmTokenListener2(ManageFriendsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(ba.b_2 dataSnapshot) {
        String token = dataSnapshot.a("fcmToken").e(String.class);
        if (token != null) {
            System.out.println("FCM Token " + token);
            // SendNotificationTask is an inner class, so it must be created through the fragment
            // instance. execute receives the token as its only array element.
            fragment.new SendNotificationTask().execute(new String[]{token});
        }
    }

    @Override
    public final void b(ba.c_2 databaseError) {
        System.out.println("FCM Friend Request Sent 2");
    }
}
