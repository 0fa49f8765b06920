/*
 * Handles the result of the auth task started by DeleteAccountClickListener. On success it drops
 * the activity's current user, shows the signup and login layouts, hides the form and resets all
 * progress. Each of these steps reaches the activity through the click listener that created this
 * object.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DeleteAccountCompleteListener implements OnCompleteListener<Void> {
   public final DeleteAccountClickListener listener;

   public DeleteAccountCompleteListener(DeleteAccountClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onComplete(Task<Void> task) {
      // On failure the screen and the local user are left as they are, and a toast says so.
      if(task.isSuccessful()) {
         MainActivity activity = this.listener.activity;
         activity.currentUser = null;
         activity.signupLayout.setVisibility(View.VISIBLE);
         activity.formLayout.setVisibility(View.GONE);
         activity.loginLayout.setVisibility(View.VISIBLE);
         activity.resetAllProgress();
      } else {
         Toast.makeText(this.listener.activity, this.listener.activity.getString(R.string.check_connection_tryagain), Toast.LENGTH_LONG).show();
      }

   }
}
