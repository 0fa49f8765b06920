/*
 * Hides the main overlay on every tap. While promptAllowed is false, a tap also shows promptLayer
 * and calls showPromptLayer; setting promptAllowed to true makes later taps only hide the overlay.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class ShowPanelClickListener implements View.OnClickListener {
   public final MainActivity mainActivity;

   public ShowPanelClickListener(final MainActivity activity) {
      this.mainActivity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.mainActivity.overlayLayer.setVisibility(View.GONE);
      if (!this.mainActivity.promptAllowed) {
         this.mainActivity.promptLayer.setVisibility(View.VISIBLE);
         this.mainActivity.promptAllowed = true;
         this.mainActivity.showPromptLayer();
      }
   }
}
