/*
 * On a tap in the friends screen, plays the tap sound and shows addFriendsLayout; this listener
 * never hides the layout again.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ShowOverlayClickListener implements View.OnClickListener {
   public final ManageFriendsFragment gameFragment;

   public ShowOverlayClickListener(final ManageFriendsFragment fragment) {
      this.gameFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.gameFragment.playTapSound(R.raw.tap);
      this.gameFragment.addFriendsLayout.setVisibility(View.VISIBLE);
   }
}
