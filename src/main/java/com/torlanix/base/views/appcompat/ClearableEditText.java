/*
 * Text field that shows a clear icon in its end compound-drawable slot while it holds text, and
 * empties itself when that slot is tapped. A TextWatcher added in the constructor shows or hides
 * the icon on every change. onTouchEvent reads the same slot to decide whether a tap hit it, so
 * the icon's presence doubles as the "has text" state.
 */
package com.torlanix.base.views.appcompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A text field with a clear button at its end while it holds text; tapping the button empties
 * it.
 */
public class ClearableEditText extends AppCompatEditText {

    @Nullable
    private final Drawable clearIcon;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // setCompoundDrawablesRelative draws a drawable with its bounds as given, so they are
            // set here to 20 dp square, e.g. 60 px at density 3.
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearIcon(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClearIcon(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are kept; the end slot is given over to the icon and set
        // to null when the icon is hidden.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only the finger lift counts, and only inside the strip of icon width just left of the
        // end padding: width 600, padding 24 and icon 60 give x of at least 516. Setting empty
        // text fires the watcher, which removes the icon.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
