/*
 * Starts a reminder check in a match: it shows the reminder progress bar, makes the remember
 * button unclickable against repeat taps, and calls checkReminder with reminderCED when this
 * player was challenged or reminderCER otherwise.
 */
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
      this.matchFragment.playSound(R.raw.tap);
      this.matchFragment.lyProgressBarRemind.setVisibility(View.VISIBLE);
      this.matchFragment.rememberButton.setClickable(false);
      String reminderKey = "reminderCER";
      if (this.matchFragment.isChallenged) {
         reminderKey = "reminderCED";
      }

      this.matchFragment.checkReminder(reminderKey);
   }
}
