/*
 * Text view styled from a LoginButtonStyle: text, background, text color and an optional left
 * icon. Unlike LoginAppButton, this view does not store the style.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.theme.UiUtilsKt;
import com.torlanix.shop.s039996.R;
import app.core.module.login.button.LoginButtonStyle;

public class LoginChecksumButton extends AppCompatTextView {

    public LoginChecksumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoginChecksumMode(LoginButtonStyle loginChecksumMode) {
        setText(loginChecksumMode.getText());
        setBackground(loginChecksumMode.getBackground());
        setTextColor(loginChecksumMode.getTextColor());

        // An icon id of 0 skips the icon, leaving any earlier compound drawable in place.
        if (loginChecksumMode.getIcon() != 0) {
            // Only the resend drawable is recolored, with the same fixed color passed for both
            // tint arguments. Any other icon is drawn as loaded.
            Drawable drawable = loginChecksumMode.getIcon() == R.drawable.icon_login_resend ? UiUtilsKt.tintDrawable(getResources().getDrawable(loginChecksumMode.getIcon()), Color.parseColor("#ff9933"), Color.parseColor("#ff9933")) : getResources().getDrawable(loginChecksumMode.getIcon());
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
