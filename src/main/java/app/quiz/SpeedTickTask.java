package app.quiz;

import com.gardanor.cmrg.carquiz.speedhl;

/**
 * The end screen's coin count when the run did not beat the best: its target is known when the
 * count starts, so it becomes the screen's count target and SpeedTimerRunnable counts to it.
 */
public final class SpeedTickTask implements Runnable {
    public final speedhl quiz;
    public final int target;
    public final int points;
    public final int finalCoins;

    public SpeedTickTask(speedhl quiz, int target, int points, int finalCoins) {
        this.quiz = quiz;
        this.target = target;
        this.points = points;
        this.finalCoins = finalCoins;
    }

    @Override
    public final void run() {
        quiz.targetCount = target;
        new SpeedTimerRunnable(quiz, points, finalCoins).run();
    }
}
