/*
 * Dismisses the leaderboard info panel and remembers the choice: initialFlag becomes false and is
 * written as SHOWINFO to the prefshoinfo preferences file.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.view.View;

import com.gardanor.cmrg.carquiz.LeaderboardFragment;
import com.gardanor.cmrg.carquiz.R;

public final class HideInfoClickListener implements View.OnClickListener {
   public final LeaderboardFragment infoFragment;

   public HideInfoClickListener(LeaderboardFragment fragment) {
      this.infoFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.infoFragment.playTapSound(R.raw.tap);
      this.infoFragment.dataInfoLayout.setVisibility(View.GONE);
      this.infoFragment.initialFlag = Boolean.FALSE;
      SharedPreferences.Editor editor = this.infoFragment.q().getSharedPreferences("prefshoinfo", 0).edit();
      // clear() removes every key in prefshoinfo before the write, so SHOWINFO ends up as the only
      // entry; apply() saves it asynchronously.
      editor.clear();
      editor.putBoolean("SHOWINFO", this.infoFragment.initialFlag);
      editor.apply();
   }
}
