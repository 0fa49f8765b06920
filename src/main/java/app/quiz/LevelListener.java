/*
 * Stores the result's integer as the fragment's xp, using 0 when it is absent, and shows the level
 * derived from it. Read errors are only logged.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.PlayerCardFragment;
import com.gardanor.cmrg.carquiz.R;

public final class LevelListener implements ba.v_2 {
    public final PlayerCardFragment fragment;
    public LevelListener(PlayerCardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(ba.b_2 dataSnapshot) {
        Integer snapshot = dataSnapshot.e(Integer.class);
        int value;
        if (snapshot != null) {
            value = snapshot;
        } else {
            value = 0;
        }
        fragment.xp = value;

        int i = 0;
        int currentLimit = 100;
        // Each level costs 100 more than the last (100, then 200, then 300), and the costs are
        // subtracted in turn. So xp 250 gives level 1 with 150 left over, and xp 300 gives level
        // 2.
        for (int j = fragment.xp; j >= currentLimit; j -= currentLimit, currentLimit = 100 + 100 * i) {
            ++i;
        }

        fragment.levelText.setText(fragment.getString(R.string.levelt1) + " " + i);
    }

    @Override
    public final void b(ba.c_2 databaseError) {
        // Failed to read value
        Log.w("TAG", "Failed to read value.", databaseError.c());
    }
}
