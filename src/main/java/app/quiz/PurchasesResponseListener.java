/*
 * Receives the purchases list from billing and, only when the list is non-empty, posts a
 * PurchaseQueryRunnable to mainHandler, so the state changes run on that handler's thread.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.MainActivity;

import java.util.List;

public final class PurchasesResponseListener implements o2.g_2 {
   public final MainActivity mainActivity;

   public PurchasesResponseListener(final MainActivity activity) {
      this.mainActivity = activity;
   }

   @Override
   public final void a(final List purchases) {
      if (purchases.size() > 0) {
         Log.e("Billing", "List greater than 0");
         this.mainActivity.mainHandler.post(new PurchaseQueryRunnable(this, purchases));
      }

   }
}
