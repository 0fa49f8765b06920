package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.MainActivity;

import java.util.List;

import billing.PurchasesListener;

public final class PurchasesResponseListener implements PurchasesListener {
   public final MainActivity mainActivity;

   public PurchasesResponseListener(final MainActivity activity) {
      this.mainActivity = activity;
   }

   @Override
   public final void onPurchasesUpdated(final List purchases) {
      if (purchases.size() > 0) {
         Log.e("Billing", "List greater than 0");
         this.mainActivity.mainHandler.post(new PurchaseQueryRunnable(this, purchases));
      }

   }
}
