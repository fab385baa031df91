/*
 * Focus listener that passes focus changes to the input view's optional focusChangeListener. It
 * reports the input view, not the inner view, as the source, and reads the field at each event.
 */
package app.home.ui;

import android.view.View;

import com.torlanix.ui.TorlaNixInputView;

public class TorlaNixInputFocusListener implements View.OnFocusChangeListener {
    public final TorlaNixInputView inputView;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        View.OnFocusChangeListener listener = this.inputView.focusChangeListener;
        if (listener != null) {
            listener.onFocusChange(this.inputView, hasFocus);
        }
    }

    public TorlaNixInputFocusListener(TorlaNixInputView torlaNixInputView) {
        super();
        this.inputView = torlaNixInputView;
    }
}
