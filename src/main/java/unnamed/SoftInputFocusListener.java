/*
 * Asks the input method to show the keyboard for the owner's input view whenever the listened view
 * gains focus; losing focus does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Displays the keyboard if the relevant input control is focused
 */
public class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final FormFragment owner;

    public SoftInputFocusListener(FormFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        if (isFocused) {
            InputMethodManager imm =
                    (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Targets owner.inputView, which may not be the view that gained focus. SHOW_IMPLICIT
            // marks the request as not explicitly made by the user. The owner must still be
            // attached to an activity at this point.
            imm.showSoftInput(owner.inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
