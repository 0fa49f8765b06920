/*
 * Click handler on the friends screen that plays the tap sound and then always opens search, so
 * repeated taps reopen it rather than close it.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class TapClickListener2 implements View.OnClickListener {
    public final ManageFriendsFragment owner;

    public TapClickListener2(ManageFriendsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ManageFriendsFragment fragment = owner;
        fragment.playTapSound(R.raw.tap);
        fragment.showSearch();
    }
}
