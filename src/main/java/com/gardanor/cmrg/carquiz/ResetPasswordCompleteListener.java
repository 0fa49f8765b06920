/*
 * Reports the result of the reset request from ResetPasswordClickListener: success logs under the
 * activity's tag and shows a sent toast, and failure shows an error toast.
 */
package com.gardanor.cmrg.carquiz;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResetPasswordCompleteListener implements OnCompleteListener<Void> {
   public final ResetPasswordClickListener listener;

   public ResetPasswordCompleteListener(ResetPasswordClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onComplete(Task<Void> task) {
      // The task's exception is never examined, so every failure gets the same message.
      boolean successful = task.isSuccessful();
      ResetPasswordClickListener owner = this.listener;
      if(successful) {
         Log.d(owner.activity.logTag, "Email sent.");
         owner = this.listener;
         Toast.makeText(owner.activity, owner.activity.getString(R.string.sent_reset_pw_toast), 1).show();
      } else {
         owner = this.listener;
         Toast.makeText(owner.activity, owner.activity.getString(R.string.error_reset_pw_toast), 1).show();
      }
   }
}
