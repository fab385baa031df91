/*
 * Button whose label, text color, background and optional left icon all come from the one
 * LoginButtonStyle passed to setLoginAppMode. The style is also kept in a field.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import app.core.module.login.button.LoginButtonStyle;

public class LoginAppButton extends Button {

    public LoginButtonStyle loginAppMode;

    public LoginAppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoginAppMode(LoginButtonStyle loginAppMode) {
        this.loginAppMode = loginAppMode;

        setText(loginAppMode.getText());

        setTextColor(this.loginAppMode.getTextColor());

        setBackground(this.loginAppMode.getBackground());

        // An icon id of 0 means no icon. The current compound drawables are then left as they are,
        // not cleared.
        if (loginAppMode.getIcon() != 0) {
            Drawable drawable = getResources().getDrawable(loginAppMode.getIcon());
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
