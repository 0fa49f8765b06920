/*
 * Coin shop click handler that sets LogoQuizSaveData.daapMode from promoCheckBox. The mode is 1
 * when the box is unchecked and 2 when it is checked. It then persists that value under "daap" in
 * the "Mydaap" preferences through PrefsHelper.writeInt.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;

import ba.j_2;

public final class ModeToggleClickListener implements View.OnClickListener {
    public final CoinShopFragment owner;

    public ModeToggleClickListener(CoinShopFragment coinShopFragment) {
        this.owner = coinShopFragment;
    }

    @Override
    public final void onClick( View view) {
        CoinShopFragment coinShopFragment = this.owner;
        coinShopFragment.playTapSound(R.raw.tap);
        if (!coinShopFragment.promoCheckBox.isChecked()) {
            // The static mode is set before the context check, so with a null appContext the
            // in-memory value changes but nothing is stored.
            LogoQuizSaveData.daapMode = 1;
            j_2.a();
            Context appContext = MainActivity.appContext;
            if (appContext == null) {
                return;
            }
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences.Editor edit = appContext.getSharedPreferences("Mydaap", 0).edit();
            // clear() queues removal of every existing key in Mydaap; once the edit is committed,
            // only the daap value written next remains.
            edit.clear();
            PrefsHelper.writeInt(LogoQuizSaveData.daapMode, edit, "daap");
            return;
        }
        LogoQuizSaveData.daapMode = 2;
        j_2.a();
        Context appContext2 = MainActivity.appContext;
        if (appContext2 == null) {
            return;
        }
        SharedPreferences.Editor edit2 = appContext2.getSharedPreferences("Mydaap", 0).edit();
        edit2.clear();
        PrefsHelper.writeInt(LogoQuizSaveData.daapMode, edit2, "daap");
    }
}
