/*
 * Runnable that shows the category prompt and starts an animation on it; the animation instance is
 * fixed at construction.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

public final class StartAnimationTask implements Runnable {
    public final MultiplayerFragment owner;
    public final Animation animation;

    public StartAnimationTask(MultiplayerFragment owner, Animation animation) {
        this.owner = owner;
        this.animation = animation;
    }

    /**
     * textChooseCategory is made VISIBLE (0) before the animation starts, so the animation is seen.
     */
    @Override
    public final void run() {
        MultiplayerFragment fragment = owner;
        fragment.textChooseCategory.setVisibility(View.VISIBLE);
        // startAnimation replaces any animation already set on the view.
        fragment.textChooseCategory.startAnimation(animation);
    }
}
