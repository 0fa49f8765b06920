/*
 * When the start animation ends, marks the quiz as running, derives step counts and per-tick
 * delays from its start mode, target, start and current values, and writes them back onto the quiz
 * object. A SpeedTickTask is posted if the current value has already reached the target; otherwise
 * a SpeedTimerRunnable is posted. In both cases a SpeedRepeatTask is also posted to drive a
 * counter that begins at startValue in mode 1 and at zero otherwise. Both new Handlers are bound
 * to the Looper of the thread running this callback.
 */
package app.quiz;

import android.os.Handler;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.speedhl;

public final class SpeedAnimationListener2 implements Animation.AnimationListener {
    public final speedhl quiz;

    public SpeedAnimationListener2(speedhl quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        speedhl quiz = this.quiz;
        quiz.animationEnded = 1;
        quiz.stopState = 0;
        int mode = quiz.startMode;
        int target = quiz.targetValue;
        // In mode 1 the range is counted from startValue instead of zero.
        quiz.fullSteps = (mode == 1 ? target - quiz.startValue : target) * 5;
        int steps;
        int tickStart;
        int tickEnd;
        if (mode == 1) {
            int range = target - quiz.startValue;
            // Ranges of 5 or less use a fixed 350 ms; larger ranges spread about 3500 ms over
            // range*2 ticks, e.g. range 20 gives 3500/40 = 87 ms, and 40 ticks take about 3480 ms.
            if (range <= 5) {
                quiz.tickDelay = 350;
            } else {
                quiz.tickDelay = 3500 / (range * 2);
            }
            int baseOffset = quiz.baseOffset;
            steps = range * 2;
            // Mode 1 shifts tickStart by baseOffset, while the other mode starts at the bare step
            // count.
            tickStart = baseOffset + steps;
            tickEnd = quiz.basePosition + steps;
        } else {
            // Targets up to 10, including zero, take 175 ms, so the division only runs when
            // target*2 is at least 22.
            quiz.tickDelay = target <= 10 ? 175 : 3500 / (target * 2);
            steps = target * 2;
            tickEnd = quiz.basePosition + steps;
            tickStart = steps;
        }
        int current = quiz.currentValue;
        // The delay chosen above is kept, and the Handler is stored in tickHandler on the quiz.
        if (current >= target) {
            (quiz.tickHandler = new Handler()).postDelayed(new SpeedTickTask(quiz, tickStart, steps, tickEnd), quiz.tickDelay);
        } else {
            int totalSteps;
            if (mode == 1) {
                int start = quiz.startValue;
                // Only the local target is reduced to the range here; the counter setup below
                // rereads targetValue.
                target -= start;
                int reached = current - start;
                totalSteps = reached * 2 + (target - reached) * 5;
                quiz.stepCount = totalSteps;
                quiz.targetCount = quiz.startOffset + totalSteps;
                if (target > 10) {
                    quiz.tickDelay = 3500 / totalSteps;
                } else {
                    quiz.tickDelay = target * 350 / totalSteps;
                }
            } else {
                // Units already reached count 2 steps each and the remaining ones count 5, and
                // this total replaces the delay set earlier; e.g. current 4, target 10 gives 4*2 +
                // 6*5 = 38 steps and a delay of 10*350/38 = 92 ms.
                totalSteps = current * 2 + (target - current) * 5;
                quiz.stepCount = totalSteps;
                quiz.targetCount = totalSteps;
                if (target > 10) {
                    quiz.tickDelay = 3500 / totalSteps;
                } else {
                    quiz.tickDelay = target * 350 / totalSteps;
                }
            }
            int finalPosition = quiz.basePosition + totalSteps;
            int count = quiz.stepCount;
            (quiz.tickHandler = new Handler()).postDelayed(new SpeedTimerRunnable(quiz, count, finalPosition), quiz.tickDelay);
        }
        quiz.counterRunning = 1;
        int counterMode = quiz.startMode;
        int counterTarget = quiz.targetValue;
        // This computes counterDelay for the counter task.
        // The divisor is only used when the target is above 10.
        if (counterMode == 1) {
            counterTarget -= quiz.startValue;
            if (counterTarget > 10) {
                quiz.counterDelay = 3500 / counterTarget;
            } else {
                quiz.counterDelay = 350;
            }
        } else if (counterTarget > 10) {
            quiz.counterDelay = 3500 / counterTarget;
        } else {
            quiz.counterDelay = 350;
        }
        // The counter starts from the same base that fullSteps was measured from.
        quiz.counterValue = counterMode == 1 ? quiz.startValue : 0;
        Handler handler = new Handler();
        // The handler is passed to the task itself and is not stored on the quiz object.
        handler.postDelayed(new SpeedRepeatTask(quiz, handler), quiz.counterDelay);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
