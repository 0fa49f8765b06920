/*
 * Picks a random entry from names and one from imageList for the opponent's name and picture, then
 * posts itself again.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;
import java.util.Random;

/** Periodic task that shows a random name and picture every 200 ms. */
public final class RandomTextCyclingTask implements Runnable {
    public final OpenGamesFragment screen;

    public RandomTextCyclingTask(OpenGamesFragment s) { this.screen = s; }

    @Override
    public void run() {
        OpenGamesFragment s = screen;
        // nextInt throws IllegalArgumentException if names or imageList is empty.
        String text = s.names.get(new Random().nextInt(s.names.size()));
        int drawableId = s.imageList.get(new Random().nextInt(s.imageList.size())).intValue();
        s.usernameOpponentRandom.setText(text);
        s.randomImageOpponent.setBackground(s.r().getDrawable(drawableId));
        // Reposting itself keeps the cycle going until it is removed from s.handler.
        s.handler.postDelayed(this, 200L);
    }
}
