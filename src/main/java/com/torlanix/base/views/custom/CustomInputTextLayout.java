/*
 * Horizontal row built in code: a single-line EditText that takes all free width, then a clear
 * button and a password toggle button, both text-only and hidden at first. A watcher on the
 * EditText shows the clear button exactly while the field has text. Password fields need
 * setPasswordType and then enablePasswordToggle. passwordVisible holds the mask state that these
 * share with togglePasswordVisible. Error colour, shaking and the soft keyboard act on the
 * EditText or on the whole row.
 */
package com.torlanix.base.views.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * An input field of the login and password screens: an EditText with a clear button (shown while
 * there is text) and, for passwords, a button that shows or hides the password. The field can
 * show an error style and shake to point at a wrong input.
 */
public class CustomInputTextLayout extends LinearLayout {

    /** Told when the clear button empties the field. */
    public interface OnActionListener {
        void onAction();
    }

    /** Told when the text of the field changes. */
    public interface InputListener {
        void onInput();
    }

    public final EditText editText;

    public final TextView clearButton;

    public final TextView toggleButton;

    private boolean passwordVisible;

    public CustomInputTextLayout(Context context) {
        this(context, null);
    }

    public CustomInputTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Width 0 with weight 1 lets the field take whatever space the two buttons leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearButton = new TextView(context);
        clearButton.setText("\u2715");
        clearButton.setVisibility(GONE);
        // Emptying the text fires the watcher below, which hides the button again;
        // createClearListener replaces this click listener.
        clearButton.setOnClickListener(v -> editText.setText(""));
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggleButton = new TextView(context);
        toggleButton.setVisibility(GONE);
        toggleButton.setOnClickListener(v -> togglePasswordVisible());
        addView(toggleButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // The cursor goes to the end, so typing continues after the set text.
        editText.setSelection(editText.length());
    }

    public void setTextChangedListener(TextWatcher watcher) {
        // Watchers are added, not replaced: each call stacks another one next to the one that
        // drives the clear button.
        editText.addTextChangedListener(watcher);
    }

    public void setOnEditListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    /** The keyboard's action key finishes the input. */
    public void setupEditAction() {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /** The clear button also tells listener. */
    public void createClearListener(OnActionListener listener) {
        clearButton.setOnClickListener(v -> {
            editText.setText("");
            // The listener is called on every click, so it must not be null.
            listener.onAction();
        });
    }

    public void setPasswordType() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Only the state is reset; the toggle's glyph is set when enablePasswordToggle runs, so
        // call this one first.
        passwordVisible = false;
    }

    public void enablePasswordToggle() {
        toggleButton.setVisibility(VISIBLE);
        // Applies the stored state, which also masks the text even if setPasswordType was never
        // called.
        setPasswordVisible(passwordVisible);
    }

    /** Shows a hidden password or hides a shown one. */
    public void togglePasswordVisible() {
        setPasswordVisible(!passwordVisible);
    }

    private void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        // A null transformation shows the password as plain text.
        editText.setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
        // The cursor is put back at the end after the switch.
        editText.setSelection(editText.length());
        toggleButton.setText(visible ? "\u25C9" : "\u25CE");
    }

    public void showErrorStyle() {
        editText.setTextColor(Color.RED);
    }

    public void clearError() {
        // Resets to black, not to the colour the field had before showErrorStyle.
        editText.setTextColor(Color.BLACK);
    }

    /** Shakes the field sideways; listener hears when it stops. */
    public void shake(@Nullable Animator.AnimatorListener listener) {
        // Offsets are in pixels, not dp; ending at 0 returns the row to its place. Each call
        // starts a new animator without stopping an earlier one.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 20f, -20f, 12f, -12f, 0f);
        animator.setDuration(400);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public void showSoftKeyboard() {
        // Focus comes first, since showSoftInput acts on the view that holds input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
