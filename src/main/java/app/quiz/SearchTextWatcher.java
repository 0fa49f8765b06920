/*
 * Text watcher on the friend search field. Each edit resets the screen to search mode: it shows
 * the search1 prompt and the search button and hides foundPlayerLayout. The one exception is while
 * foundPlayerShown is true, when the change only clears that flag. One text change right after a
 * found player is shown therefore leaves the UI as it is.
 */
package app.quiz;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class SearchTextWatcher implements TextWatcher {
    public final ManageFriendsFragment owner;

    public SearchTextWatcher(ManageFriendsFragment manageFriendsFragment) {
        this.owner = manageFriendsFragment;
    }

    @Override
    public final void afterTextChanged( Editable editable) {
    }

    @Override
    public final void beforeTextChanged( CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged( CharSequence charSequence, int i, int i2, int i3) {
        System.out.println("Text changed: " + charSequence.toString());
        // Only onTextChanged acts; the before and after callbacks are empty.
        if (!this.owner.foundPlayerShown) {
            this.owner.addFriendsText.setText(this.owner.s(R.string.search1));
            this.owner.addFriendsText.setVisibility(View.VISIBLE);
            this.owner.searchButton.setVisibility(View.VISIBLE);
            this.owner.foundPlayerLayout.setVisibility(View.INVISIBLE);
            System.out.println("Username typing");
            return;
        }
        // Reset here, so the next change goes through the reset branch.
        this.owner.foundPlayerShown = false;
    }
}
