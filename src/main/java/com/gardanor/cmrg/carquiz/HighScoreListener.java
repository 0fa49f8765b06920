/*
 * Reads an Integer from the value passed to a and looks it up on the activity's databaseRef
 * through a RankUpdateListener that carries this gameKey. Errors are ignored.
 */
package com.gardanor.cmrg.carquiz;

public final class HighScoreListener implements ba.v_2 {
   public final MainActivity activity;
   public final String gameKey;

   public HighScoreListener(MainActivity activity, String gameKey) {
      this.activity = activity;
      this.gameKey = gameKey;
   }

   @Override
   public final void a(ba.b_2 snapshot) {
      Integer score = snapshot.e(Integer.class);
      this.activity.databaseRef.a(new RankUpdateListener(this, score));
   }

   @Override
   public final void b(ba.c_2 error) {
   }
}
