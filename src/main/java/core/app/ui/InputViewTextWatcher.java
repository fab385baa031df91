/*
 * TextWatcher that acts only in onTextChanged. If the input view is in its error state, it returns
 * the view to its normal state on the first edit.
 */
package core.app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.torlanix.ui.TorlaNixInputView;

/**
 * Clears the input view's error state as soon as the member edits the text again.
 */
public class InputViewTextWatcher implements TextWatcher {

    private final TorlaNixInputView inputView;

    public InputViewTextWatcher(TorlaNixInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The isError check means resetState runs once, on the first edit after an error, not on
        // every keystroke.
        if (inputView.isError) {
            inputView.resetState();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
