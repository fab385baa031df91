/*
 * Linear layout that only inflates the separator-line layout into itself and adds no behavior.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlanix.shop.s039996.R;

public class SeparatorLine extends LinearLayout {

    public SeparatorLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.login_separator_line, this);
    }
}
