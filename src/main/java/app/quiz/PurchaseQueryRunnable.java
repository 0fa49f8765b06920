/*
 * Applies the user's owned purchases to saved app state on the main handler's thread. For each
 * purchase in the PURCHASED state, premiumcq unlocks quizzes 2 to 6 locally, saves those flags,
 * refreshes the main buttons and, when a user is signed in, writes the flags under that user's
 * quizzes node. Either premiumcq or removeads turns off interstitial ads. After the loop, if
 * neither ad flag is set, lastOpenedLevel is re-seeded and an interstitial is loaded.
 */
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

      // The raw list is cast to Purchase items; pending or other non-purchased states are skipped,
      // so nothing is granted before payment completes.
      for (Purchase purchase : (List<Purchase>) this.purchases) {
         if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            continue;
         }

         if (purchase.getProducts().contains("premiumcq")) {
            LogoQuizSaveData.rewardedAdDisabled = 1;
            (new LogoQuizSaveData()).loadPremium(1, 1);
            LogoQuizSaveData.quiz2Unlocked = 1;
            LogoQuizSaveData.quiz3Unlocked = 1;
            LogoQuizSaveData.quiz4Unlocked = 1;
            LogoQuizSaveData.quiz5Unlocked = 1;
            LogoQuizSaveData.quiz6Unlocked = 1;
            LogoQuizSaveData unlockState = new LogoQuizSaveData();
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
               // Each UnlockHelper.unlock call takes the reference returned by the previous call
               // together with the next quiz flag and key, so these calls must stay in this order;
               // the last returned reference receives quiz6Unlocked.
               unlockRef = UnlockHelper.unlock(LogoQuizSaveData.quiz2Unlocked, unlockRef, quizzesRef, "lqunlocked");
               unlockRef = UnlockHelper.unlock(LogoQuizSaveData.quiz3Unlocked, unlockRef, quizzesRef, "gtcunlocked");
               unlockRef = UnlockHelper.unlock(LogoQuizSaveData.quiz4Unlocked, unlockRef, quizzesRef, "pwhlunlocked");
               UnlockHelper.unlock(LogoQuizSaveData.quiz5Unlocked, unlockRef, quizzesRef, "shlunlocked").j(LogoQuizSaveData.quiz6Unlocked);
            }
         }

         boolean removeAds = purchase.getProducts().contains("removeads");
         // The non-short-circuit | evaluates both contains checks; because premium includes ad
         // removal, either product clears adFrequency and lastOpenedLevel.
         if (purchase.getProducts().contains("premiumcq") | removeAds) {
            LogoQuizSaveData.interstitialAdDisabled = 1;
            mainActivity.adFrequency = 0;
            mainActivity.lastOpenedLevel = 0;
         }
      }

      if (LogoQuizSaveData.rewardedAdDisabled == 0 && LogoQuizSaveData.interstitialAdDisabled == 0) {
         LogoQuizSaveData.interstitialAdDisabled = 0;
         mainActivity.lastOpenedLevel = RandomUtil.randomInt(2, 1);
         mainActivity.loadInterstitialAd();
      }
   }
}
