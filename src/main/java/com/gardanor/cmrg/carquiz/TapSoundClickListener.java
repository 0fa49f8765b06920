package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class TapSoundClickListener implements View.OnClickListener {

    public final MultiplayerFragment activity;

    public TapSoundClickListener(MultiplayerFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playSound(R.raw.tap);
        // The tap sound always plays. openScreen(1) is sent only when a host callback is set.
        if (activity.callback != null)
            activity.callback.openScreen(1);
    }
}
