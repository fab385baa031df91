/*
 * Text watcher that clears the input view's error state once the user edits the text; the before
 * and after callbacks do nothing.
 */
package app.home.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.torlanix.ui.TorlaNixInputView;

public class TorlaNixInputTextWatcher implements TextWatcher {
    public final TorlaNixInputView inputView;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // resetState is called only while the view reports an error, not on every edit.
        if (this.inputView.isError) {
            this.inputView.resetState();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public TorlaNixInputTextWatcher(TorlaNixInputView torlaNixInputView) {
        super();
        this.inputView = torlaNixInputView;
    }
}
