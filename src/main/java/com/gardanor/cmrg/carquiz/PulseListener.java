/*
 * Keeps the premium promo screenshot floating by restarting the animator set when it ends while
 * CoinShopFragment.premiumPromoLayer is visible, and cancelling it otherwise.
 */
package com.gardanor.cmrg.carquiz;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public final class PulseListener implements Animator.AnimatorListener {
    /**
     * The same set this listener is attached to, so every restart fires onAnimationEnd again.
     */
    public final AnimatorSet animatorSet;

    public PulseListener(AnimatorSet animatorSet){
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Repeat the pulse while the premium promo is shown
        if (CoinShopFragment.premiumPromoLayer.getVisibility() == View.VISIBLE) {
            animatorSet.start();
        }else{
            animatorSet.cancel();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
