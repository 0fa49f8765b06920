/*
 * On click, plays the tap sound and, when the reset field is not empty, asks FirebaseAuth to send
 * a password reset email to that address. ResetPasswordCompleteListener reports the outcome.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class ResetPasswordClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public ResetPasswordClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MainActivity activity = this.activity;
      activity.currentRawResId = R.raw.tap;
      activity.playSound();
      FirebaseAuth auth = FirebaseAuth.getInstance();
      String email = activity.resetEmailField.getText().toString();
      // An empty field gets an inline error and focus instead; the text is not trimmed, so a field
      // of only spaces passes.
      if(email.isEmpty()) {
         activity.resetEmailField.setError(activity.getString(R.string.reset_pw_toast));
         activity.resetEmailField.requestFocus();
      } else {
         q_2.e(email);
         q_2.e(email);
         Task task = auth.sendPasswordResetEmail(email);
         task.addOnCompleteListener(new ResetPasswordCompleteListener(this));
      }

   }
}
