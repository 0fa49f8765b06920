/*
 * Shares a game invite once a link-building task finishes. On success it reads a Uri from the
 * result, builds the invite text from the game_invite string, the user's name and that Uri, and
 * opens the system share chooser with it. On failure it only logs the exception.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ShareLinkCompleteListener implements OnCompleteListener<sa.d_2> {
   public final PlayWithFriendFragment shareFragment;

   public ShareLinkCompleteListener(final PlayWithFriendFragment fragment) {
      this.shareFragment = fragment;
   }

   @Override
   public final void onComplete(Task<sa.d_2> task) {
      Uri shortLink;
      String inviteText;
      if (task.isSuccessful()) {
         shortLink = task.getResult().v1();
         task.getResult().D0();
         // Text format: invite string, a space, myUsername, " | ", then the link.
         StringBuilder builder = new StringBuilder();
         builder.append(this.shareFragment.s(R.string.game_invite));
         builder.append(" ");
         builder.append(this.shareFragment.myUsername);
         builder.append(" | ");
         builder.append(shortLink.toString());
         inviteText = builder.toString();
         Intent intent = new Intent();
         intent.setAction("android.intent.action.SEND");
         intent.putExtra("android.intent.extra.TEXT", inviteText);
         intent.setType("text/plain");
         this.shareFragment.startActivity(Intent.createChooser(intent, null));
      } else {
         Log.e("DynamicLink", "Error creating dynamic link", task.getException());
      }

   }
}
