/*
 * Click handler whose effect depends on the activity's pendingAction. Value 1 clears the user's
 * entries in users, emaillist and emaillist_promo and starts an auth task on the current user,
 * whose result goes to DeleteAccountCompleteListener. Value 2 shows sign-in, 3 continues as guest
 * with account state 1, and 4 opens account creation.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class DeleteAccountClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public DeleteAccountClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MainActivity activity = this.activity;
      activity.errorLayout.setVisibility(View.GONE);
      activity.currentRawResId = R.raw.tap;
      activity.playSound();
      // Other values of pendingAction only hide the error layout and play the tap sound.
      if(activity.pendingAction == 1) {
         String uid = activity.currentUser.k2();
         ba.g_2 userRef = ba.j_2.a().b("users").f(uid);
         ba.g_2 emailRef = ba.j_2.a().b("emaillist").f(uid);
         ba.g_2 promoRef = ba.j_2.a().b("emaillist_promo").f(uid);
         // The three database writes happen only when online, but the auth call below runs either
         // way.
         if(MainActivity.isOnline(activity)) {
            userRef.j((Object)null);
            emailRef.j((Object)null);
            promoRef.j((Object)null);
         }

         // The result arrives later in DeleteAccountCompleteListener, so this click handler
         // returns before the outcome is known.
         j9.p_2 user = activity.currentUser;
         FirebaseAuth auth = FirebaseAuth.getInstance(user.getApp());
         com.google.firebase.auth.c_2 callback = new com.google.firebase.auth.c_2(auth, user);
         Task task = auth.e.zza(user, callback);
         task.addOnCompleteListener(new DeleteAccountCompleteListener(this));
      }

      if(activity.pendingAction == 2) {
         activity.showSignIn();
      }

      if(activity.pendingAction == 3) {
         activity.showFirstOpenOverlayIfNeeded();
         activity.loginLayout.setVisibility(View.GONE);
         activity.saveGuestFlag(Boolean.valueOf(true));
         activity.setAccountState(1);
      }

      if(activity.pendingAction == 4) {
         activity.loginLayout.setVisibility(View.GONE);
         activity.showCreateAccount();
      }

   }
}
