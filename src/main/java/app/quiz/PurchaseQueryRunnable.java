package app.quiz;

import android.util.Log;
import android.widget.Switch;

import com.android.billingclient.api.Purchase;
import com.gardanor.cmrg.carquiz.MainActivity;

import java.util.List;

import util.RandomUtil;

public final class PurchaseQueryRunnable implements Runnable {
   public final PurchasesResponseListener outer;
   public final List purchases;

   public PurchaseQueryRunnable(final PurchasesResponseListener listener, final List purchases) {
      this.outer = listener;
      this.purchases = purchases;
   }

   @Override
   public final void run() {
      Log.e("Billing", "Run Handler Query");
      MainActivity mainActivity = this.outer.mainActivity;
      Switch sharedSwitch = MainActivity.sharedSwitch;

      for (Purchase purchase : (List<Purchase>) this.purchases) {
         if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            continue;
         }

         if (purchase.getProducts().contains("premiumcq")) {
            UnlockState.rewardedAdDisabled = 1;
            (new UnlockState()).loadPremium(1, 1);
            UnlockState.lqFlag = 1;
            UnlockState.gtcFlag = 1;
            UnlockState.pwhlFlag = 1;
            UnlockState.shlFlag = 1;
            UnlockState.unlockAllValue = 1;
            UnlockState unlockState = new UnlockState();
            unlockState.saveQuizFlags(1, 2);
            unlockState.saveQuizFlags(1, 3);
            unlockState.saveQuizFlags(1, 4);
            unlockState.saveQuizFlags(1, 5);
            unlockState.saveQuizFlags(1, 6);
            mainActivity.updateButtonBackgrounds();
            j9.p_2 currentUser = mainActivity.currentUser;
            if (currentUser != null) {
               // store the unlocked quizzes under the signed-in user
               ba.g_2 quizzesRef = mainActivity.databaseRef.f(currentUser.k2()).f("quizzes");
               ba.g_2 unlockRef = quizzesRef.f("tfunlocked");
               unlockRef = UnlockHelper.unlock(UnlockState.lqFlag, unlockRef, quizzesRef, "lqunlocked");
               unlockRef = UnlockHelper.unlock(UnlockState.gtcFlag, unlockRef, quizzesRef, "gtcunlocked");
               unlockRef = UnlockHelper.unlock(UnlockState.pwhlFlag, unlockRef, quizzesRef, "pwhlunlocked");
               UnlockHelper.unlock(UnlockState.shlFlag, unlockRef, quizzesRef, "shlunlocked").j(UnlockState.unlockAllValue);
            }
         }

         boolean removeAds = purchase.getProducts().contains("removeads");
         if (purchase.getProducts().contains("premiumcq") | removeAds) {
            UnlockState.interstitialAdDisabled = 1;
            mainActivity.adFrequency = 0;
            mainActivity.lastOpenedLevel = 0;
         }
      }

      if (UnlockState.rewardedAdDisabled == 0 && UnlockState.interstitialAdDisabled == 0) {
         UnlockState.interstitialAdDisabled = 0;
         mainActivity.lastOpenedLevel = RandomUtil.randomInt(2, 1);
         mainActivity.loadInterstitialAd();
      }
   }
}
