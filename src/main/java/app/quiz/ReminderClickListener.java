package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ReminderClickListener implements View.OnClickListener {
   public final MultiplayerFragment matchFragment;

   public ReminderClickListener(final MultiplayerFragment fragment) {
      this.matchFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.matchFragment.playTapSound(R.raw.tap);
      this.matchFragment.reminderLayer.setVisibility(View.VISIBLE);
      this.matchFragment.rememberButton.setClickable(false);
      String reminderKey = "reminderCER";
      if (this.matchFragment.isChallenged) {
         reminderKey = "reminderCED";
      }

      this.matchFragment.checkReminderTimestamp(reminderKey);
   }
}
