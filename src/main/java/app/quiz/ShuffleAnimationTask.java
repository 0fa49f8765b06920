/*
 * Plays a shuffle on the multiplayer category picker. For each index it schedules a frame that
 * sets the left and right choice images from the two parallel lists, 160 ms apart. A final step
 * runs one interval after the last frame. It shows the category texts with a fade-in, shows
 * lineCategory and makes both choose layouts clickable. All posts go through one Handler created
 * on the thread that calls run.
 */
package app.quiz;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

import java.util.List;

public final class ShuffleAnimationTask implements Runnable {
    public final MultiplayerFragment activity;
    /**
     * Must hold Integer resource ids; rightImages needs at least as many entries as leftImages, or
     * the frame step throws IndexOutOfBoundsException.
     */
    public final List leftImages;
    public final List rightImages;

    public ShuffleAnimationTask(MultiplayerFragment multiplayerFragment, List arrayList, List arrayList2) {
        this.activity = multiplayerFragment;
        this.leftImages = arrayList;
        this.rightImages = arrayList2;
    }

    @Override
    public final void run() {
        // new Handler() binds to the calling thread's Looper, so run must be called on a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        for (int i = 0; i < this.leftImages.size(); i++) {
            // A final copy of the index is captured by the anonymous Runnable.
            final int i2 = i;
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ShuffleAnimationTask task = ShuffleAnimationTask.this;
                    task.activity.imageChoose1.setImageResource(((Integer) task.leftImages.get(i2)).intValue());
                    task.activity.imageChoose2.setImageResource(((Integer) task.rightImages.get(i2)).intValue());
                }
            }, i * 160);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                MultiplayerFragment multiplayerFragment = ShuffleAnimationTask.this.activity;
                boolean z = MultiplayerFragment.debugFlag;
                multiplayerFragment.getClass();
                Log.d("Animation", "Shuffle animation completed");
                multiplayerFragment.textLyCat1.setVisibility(View.VISIBLE);
                multiplayerFragment.textLyCat2.setVisibility(View.VISIBLE);
                Context context = multiplayerFragment.attachedContext;
                // With a null context, the texts stay visible without the fade. Making the choose
                // layouts clickable is then skipped.
                if (context == null) {
                    Log.e("Animation", "Context is null, cannot load animation");
                    return;
                }
                // One Animation instance is shared by both text views.
                Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                multiplayerFragment.textLyCat1.startAnimation(loadAnimation);
                multiplayerFragment.textLyCat2.startAnimation(loadAnimation);
                multiplayerFragment.lineCategory.setVisibility(View.VISIBLE);
                multiplayerFragment.choose1Layout.setClickable(true);
                multiplayerFragment.choose2Layout.setClickable(true);
            }
        }, this.leftImages.size() * 160);
    }
}
