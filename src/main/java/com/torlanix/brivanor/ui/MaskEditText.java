/*
 * An EditText that can show a phone number with part of it replaced by asterisks, while keeping
 * the unmasked value in realText for getRealText. setText stores the raw text and, when masking is
 * on, hands a masked copy to the widget. onTextChanged keeps realText in step with what the user
 * types, but only once the field has gained focus. The view is its own focus and text listener, so
 * outside focus observers go through externalFocusListener and taps on the right drawable go
 * through the cancel listener.
 */
package com.torlanix.brivanor.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.prompt.AppUtils;

public class MaskEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    public OnCancelClickListener cancelClickListener;
    public OnFocusChangeListener externalFocusListener;
    public CharSequence realText = "";
    public boolean maskEnabled = false;
    /**
     * Set on the first focus gain and never cleared, so text set in code before the user ever
     * focuses the field does not overwrite realText.
     */
    public boolean focused = false;

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
        super.setOnFocusChangeListener(this);
    }

    public CharSequence getRealText() {
        return realText;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            focused = true;
        }

        if (externalFocusListener != null) {
            externalFocusListener.onFocusChange(view, b);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused)
            realText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A tap on the right compound drawable acts as a cancel button
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The tap counts when its x coordinate lies within the drawable's width of the view's
            // right edge. The event still goes on to the normal EditText handling afterwards.
            if (getCompoundDrawables()[2] != null)
                if (event.getRawX() >= (getRight() - getCompoundDrawables()[2].getBounds().width())) {
                    if (cancelClickListener != null) {
                        cancelClickListener.onCancelClick();
                    }
                }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Must be enabled before setText is called for the masking to apply to that text.
     */
    public void setIsMask(boolean isMask) {
        this.maskEnabled = isMask;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        realText = text;
        if (maskEnabled && text != null) {
            StringBuilder stringBuilder = new StringBuilder(text);
            // Masks part of the phone number that follows the country code
            if (stringBuilder.toString().contains("+") && stringBuilder.toString().contains(" ")) {
                // Example: "+65 91234567" has its space at index 3, so replaceIndex is 4 and the
                // eight characters after it give "+65 9123****". A part of seven or fewer
                // characters, as in "+1 2345678", has only its last three replaced, giving "+1
                // 2345***".
                int replaceIndex = stringBuilder.toString().indexOf(" ") + 1;
                CharSequence check = text.subSequence(replaceIndex, text.length());
                try {
                    if (check.length() > 7) {
                        stringBuilder.replace(replaceIndex + 4, replaceIndex + 7 + 1, "****");
                    } else if (check.length() <= 7) {
                        int length = text.length();
                        stringBuilder.replace(length - 3, length, "***");
                    }
                } catch (Exception e) {
                    AppUtils.logCaller("set * to cellPhoneNumber failed : " + e);
                    super.setText(stringBuilder.toString(), type);
                }
            }
            super.setText(stringBuilder.toString(), type);
            // super.setText fires onTextChanged, which after focus would store the masked text, so
            // the raw text is put back here.
            realText = text;
        } else {
            super.setText(text, type);
        }
    }


    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        try {
            throw new Exception("should not use this");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
