/*
 * Handles a tap on the 200-coin purchase button: it plays the tap sound, wraps the fragment's
 * coins200Details in a single-item list, builds flow parameters from that list and passes them,
 * with the fragment's l() result, to the fragment's billingClient.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

public final class BuyClickListener implements View.OnClickListener {
   public final CoinShopFragment quizFragment;

   public BuyClickListener(final CoinShopFragment fragment) {
      this.quizFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.quizFragment.playTapSound(R.raw.tap);

      try {
         com.android.billingclient.api.b_2.b_3.a_2 detailsBuilder = new com.android.billingclient.api.b_2.b_3.a_2();
         detailsBuilder.b(this.quizFragment.coins200Details);
         w8.n0_2 detailsList = w8.u_2.m(detailsBuilder.a());
         com.android.billingclient.api.b_2.a_2 flowBuilder = new com.android.billingclient.api.b_2.a_2();
         flowBuilder.b(detailsList);
         com.android.billingclient.api.b_2 flowParams = flowBuilder.a();
         int responseCode = this.quizFragment.billingClient.c(this.quizFragment.l(), flowParams).a;
         // A response code of 0 counts as success; any other code is only logged, and nothing is
         // retried.
         if (responseCode != 0) {
            Log.d("Billing Error", String.valueOf(responseCode));
         }
      } catch (Exception e) {
         // The coins200cq suffix shows in the log which purchase button raised the exception.
         Log.d("Billing Error", String.valueOf(e).concat(" coins200cq"));
      }

   }
}
