package app.quiz;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;

import java.util.concurrent.CountDownLatch;

public final class LatchWaitRunnable implements Runnable {
    public final OpenGamesFragment fragment;
    public final CountDownLatch latch;

    public LatchWaitRunnable(OpenGamesFragment fragment, CountDownLatch latch) {
        this.fragment = fragment;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            // Blocks until the latch reaches zero, so this must not run on the main thread. If the
            // wait is interrupted, listOpenGames is never called.
            latch.await();
            fragment.listOpenGames();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
