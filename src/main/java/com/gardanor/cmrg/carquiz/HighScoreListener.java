package com.gardanor.cmrg.carquiz;

import database.DataError;
import database.ResultCallback;
import database.Snapshot;

public final class HighScoreListener implements ResultCallback {
   public final MainActivity activity;
   public final String gameKey;

   public HighScoreListener(MainActivity activity, String gameKey) {
      this.activity = activity;
      this.gameKey = gameKey;
   }

   @Override
   public final void onData(Snapshot snapshot) {
      // Null when the user has no score, which later yields rank 0.
      Integer score = snapshot.getValue(Integer.class);
      // Ranking needs a second, full read of all users.
      this.activity.databaseRef.readOnce(new RankUpdateListener(this, score));
   }

   @Override
   public final void onCancelled(DataError error) {
   }
}
