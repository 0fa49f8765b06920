/*
 * Opens the leave-game dialog in a multiplayer match: it plays the tap sound, fills the dialog's
 * header, body and button, then shows leaveScreen. The body and button wording depend on
 * playEnabled, so one dialog covers both cases.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class EndGameClickListener implements View.OnClickListener {
   public final MultiplayerFragment matchFragment;

   public EndGameClickListener(final MultiplayerFragment fragment) {
      this.matchFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.matchFragment.playSound(R.raw.tap);
      this.matchFragment.surrenderHeader.setText(this.matchFragment.s(R.string.endGameNoticeH1));
      // Clickability, background and text colour are set on every open rather than once, so the
      // dialog starts from the same look whichever branch ran.
      this.matchFragment.surrenderDialogButton.setClickable(true);
      if (this.matchFragment.playEnabled) {
         this.matchFragment.surrenderBody.setText(this.matchFragment.s(R.string.surrender4));
         this.matchFragment.surrenderDialogButton.setText(this.matchFragment.s(R.string.surrender2));
      } else {
         this.matchFragment.surrenderBody.setText(this.matchFragment.s(R.string.surrender3));
         this.matchFragment.surrenderDialogButton.setText(this.matchFragment.s(R.string.surrender1));
      }

      this.matchFragment.surrenderDialogButton.setBackground(this.matchFragment.r().getDrawable(R.drawable.button_grey));
      this.matchFragment.surrenderDialogButton.setTextColor(this.matchFragment.r().getColor(R.color.white));
      this.matchFragment.leaveScreen.setVisibility(View.VISIBLE);
   }
}
