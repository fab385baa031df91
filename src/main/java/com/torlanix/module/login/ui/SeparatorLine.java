package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.login.ui.LoginLayoutIds;

/**
 * Container that only inflates the separator line layout into itself.
 */
public class SeparatorLine extends LinearLayout {

    public SeparatorLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, LoginLayoutIds.login_separator_line, this);
    }
}
