/*
 * Labelled text input that switches between a normal look and an error look. The constructor sets
 * code defaults, lets XML attributes override them, then registers an InputViewTextWatcher built
 * around this view. showError and resetState flip isError together with the error text visibility,
 * the field background and its right-hand drawable, using the resource ids held in four fields.
 * Apart from setIcon, changing those fields affects only the next state switch. The setters check
 * for a missing child view before touching it.
 */
package com.torlanix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.torlanix.brivanor.ui.MaskEditText;

import com.torlanix.shop.s039996.R;
import core.app.ui.InputViewTextWatcher;

public class TorlaNixInputView extends LinearLayout {

    public View.OnFocusChangeListener focusChangeListener;
    public TextView titleView;
    public TextView errorView;
    public MaskEditText inputView;
    public boolean isError = false;
    /**
     * Drawable resource ids for each state; 0 for an icon means no right-hand drawable.
     */
    public int normalBackgroundRes;
    public int errorBackgroundRes;
    public int normalIconRes;
    public int errorIconRes;

    public TorlaNixInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(getContext(), R.layout.torlanix_input_layout, this);
        titleView = (TextView) view.findViewById(R.id.torlanix_input_title);
        errorView = (TextView) view.findViewById(R.id.torlanix_input_error);
        inputView = (MaskEditText) view.findViewById(R.id.torlanix_input_edittext);

        normalBackgroundRes = R.drawable.torlanix_input_selector;
        errorBackgroundRes = R.drawable.bg_torlanix_input_line_error;
        normalIconRes = 0;
        errorIconRes = R.drawable.icon_common_clear;

        errorView.setText(getResources().getString(R.string.torlanix_input_view_error_msg));
        titleView.setTextColor(Color.parseColor("#666666"));
        errorView.setTextColor(Color.parseColor("#ff5533"));
        inputView.setBackgroundResource(normalBackgroundRes);
        // Each attribute falls back to the same default the code set just above, so a view with no
        // matching attributes looks the same as one built without attrs.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TorlaNixInputView, 0 ,0);
            String title = typedArray.getString(R.styleable.TorlaNixInputView_inputTitle);
            int inputTextColor = typedArray.getColor(R.styleable.TorlaNixInputView_inputTextColor, Color.parseColor("#666666"));
            String errorMsg = typedArray.getString(R.styleable.TorlaNixInputView_errorMsg);
            int errorMsgColor = typedArray.getColor(R.styleable.TorlaNixInputView_errorMsgColor, Color.parseColor("#ff5533"));
            normalIconRes = typedArray.getResourceId(R.styleable.TorlaNixInputView_normalIcon, 0);
            errorIconRes = typedArray.getResourceId(R.styleable.TorlaNixInputView_errorIcon, R.drawable.icon_common_clear);
            normalBackgroundRes = typedArray.getResourceId(R.styleable.TorlaNixInputView_normalBackground, R.drawable.torlanix_input_selector);
            errorBackgroundRes = typedArray.getResourceId(R.styleable.TorlaNixInputView_errorBackground, R.drawable.bg_torlanix_input_line_error);

            // An absent title or error message keeps the current text; colors are always applied.
            if (null != title) {
                titleView.setText(title);
            }
            titleView.setTextColor(inputTextColor);

            if (null != errorMsg) {
                errorView.setText(errorMsg);
            }
            errorView.setTextColor(errorMsgColor);
            inputView.setBackgroundResource(normalBackgroundRes);
            // Recycled once all values are read, as TypedArray requires.
            typedArray.recycle();
        }

        inputView.addTextChangedListener(new InputViewTextWatcher(this));
    }

    /**
     * Returns to the normal look: hides the error text, restores the normal background and icon,
     * removes the cancel listener and clears isError.
     */
    public void resetState() {
        errorView.setVisibility(GONE);
        inputView.setBackgroundResource(normalBackgroundRes);
        inputView.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalIconRes, 0);
        inputView.setOnCancelClickListener(null);
        isError = false;
    }

    public final boolean hasInputView() {
        return null != inputView;
    }

    public final boolean hasTitleView() {
        return null != titleView;
    }

    /**
     * Mirror of resetState for the error look: it replaces the normal icon with errorIconRes and
     * installs a cancel listener.
     */
    public void showError() {
        errorView.setVisibility(VISIBLE);
        inputView.setBackgroundResource(errorBackgroundRes);
        inputView.setCompoundDrawablesWithIntrinsicBounds(0, 0, errorIconRes, 0);
        inputView.setOnCancelClickListener(new MaskEditText.OnCancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });
        isError = true;
    }

    public TextView getErrorTextView() {
        return errorView;
    }

    public MaskEditText getInputView() {
        return inputView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Takes effect on the next showError call only.
     */
    public void setErrorIcon(int errorIcon) {
        this.errorIconRes = errorIcon;
    }

    public void setErrorMsg(String errorMsg) {
        // Changes only the text; the message becomes visible through showError.
        boolean hasErrorViewLocal = null != errorView;
        if (hasErrorViewLocal) {
            errorView.setText(errorMsg);
        }
    }

    public void setHint(String hint) {
        if (hasInputView()) {
            inputView.setHint(hint);
        }
    }

    /**
     * Applies at once, even while the error look is shown, and is what resetState restores later.
     */
    public void setIcon(int iconId) {
        this.normalIconRes = iconId;
        if (hasInputView()) {
            inputView.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalIconRes, 0);
        }
    }

    public void setText(String text) {
        if (hasInputView()) {
            inputView.setText(text);
        }
    }

    public void setTextColor(@ColorInt int color) {
        if (hasInputView()) {
            inputView.setTextColor(color);
        }
    }

    /**
     * Adds a watcher alongside the constructor's watcher and any earlier ones; nothing is
     * replaced.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        if (hasInputView()) {
            inputView.addTextChangedListener(textWatcher);
        }
    }

    public void setTitle(String title) {
        if (hasTitleView()) {
            titleView.setText(title);
        }
    }

    /**
     * This overload accepts styled text.
     */
    public void setTitle(CharSequence title) {
        if (hasTitleView()) {
            titleView.setText(title);
        }
    }

    public void setText(CharSequence text) {
        if (hasInputView()) {
            inputView.setText(text);
        }
    }

    public void setTitleColor(@ColorInt int color) {
        if (hasTitleView()) {
            titleView.setTextColor(color);
        }
    }
}
