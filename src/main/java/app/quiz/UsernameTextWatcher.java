/*
 * Text watcher on the friend search screen. Unless searchPending is set, each text change resets
 * the search UI to its typing state: it restores the search hint, shows the search button and info
 * texts, and hides any found player. afterTextChanged and beforeTextChanged do nothing.
 */
package app.quiz;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;

public final class UsernameTextWatcher implements TextWatcher {

    public final PlayWithFriendFragment searchScreen;

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        System.out.println("Text changed: " + s.toString());
        PlayWithFriendFragment searchScreen = this.searchScreen;

        // searchPending lets one text change pass without a reset: that change clears the flag,
        // and the next change resets the UI as usual.
        if (!searchScreen.searchPending) {
            searchScreen.searchHintText2.setText(searchScreen.s(R.string.search1));
            searchScreen.searchButton.setVisibility(View.VISIBLE);
            // Setting null text leaves searchHintText1 empty.
            searchScreen.searchHintText1.setText(null);
            searchScreen.infoTextsLayout.setVisibility(View.VISIBLE);
            searchScreen.foundPlayerLayout.setVisibility(View.GONE);
            System.out.println("Username typing");
        } else {
            searchScreen.searchPending = false;
        }
    }

    public UsernameTextWatcher(PlayWithFriendFragment searchScreen) {
        this.searchScreen = searchScreen;
    }
}
