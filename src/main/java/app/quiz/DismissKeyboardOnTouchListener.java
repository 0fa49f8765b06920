/*
 * Hides the soft keyboard when a touch starts outside the focused text field. It reads the current
 * focus from what fragment.l() returns. Only when that focus is an EditText whose on-screen bounds
 * miss the touch does it clear focus, hide the keyboard and clear the search field's focus.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;

public final class DismissKeyboardOnTouchListener implements View.OnTouchListener {
    public final PlayWithFriendFragment fragment;

    public DismissKeyboardOnTouchListener(PlayWithFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // 0 is MotionEvent.ACTION_DOWN, so the rest of a gesture is ignored.
        if (motionEvent.getAction() == 0) {
            View currentFocus = fragment.l().getCurrentFocus();
            if (currentFocus instanceof EditText) {
                Rect rect = new Rect();
                currentFocus.getGlobalVisibleRect(rect);
                // getRawX and getRawY are screen coordinates, the same space that
                // getGlobalVisibleRect fills.
                if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    currentFocus.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) fragment.l().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        fragment.searchEditText.clearFocus();
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
