/*
 * Touch listener for the friends screen that dismisses the soft keyboard when a press lands
 * outside the focused text field. It looks only at the start of a gesture. It clears focus on the
 * field and on searchEditText. It never consumes the event.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final ManageFriendsFragment owner;

    public HideKeyboardTouchListener(ManageFriendsFragment manageFriendsFragment) {
        this.owner = manageFriendsFragment;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so this runs once per gesture rather than on every
        // move.
        if (motionEvent.getAction() == 0) {
            ManageFriendsFragment manageFriendsFragment = this.owner;
            View currentFocus = manageFriendsFragment.l().getCurrentFocus();
            // Only an EditText holding focus matters; other focused views leave the keyboard
            // alone.
            if (currentFocus instanceof EditText) {
                Rect rect = new Rect();

                currentFocus.getGlobalVisibleRect(rect);
                // Raw touch coordinates are tested against the field's global visible rectangle,
                // so a tap inside the field itself keeps the keyboard open.
                if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    currentFocus.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) manageFriendsFragment.l().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // If no InputMethodManager is returned, focus is still cleared but the
                    // keyboard is not hidden.
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        manageFriendsFragment.searchEditText.clearFocus();
                    }
                }
            }
        }
        // Allow touch event to propagate to underlying views
        return false;
    }
}
