/*
 * Relative layout that inflates its own layout and styles it from a LoginButtonStyle. The label
 * text and optional icon go on the inner text view, while the background goes on the container
 * itself.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;
import app.core.module.login.button.LoginButtonStyle;

public class LoginFBBtn extends RelativeLayout {

    public LoginButtonStyle loginAppMode;

    public TextView label;

    public LoginFBBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = inflate(context, R.layout.login_fb_layout, this);
        label = v.findViewById(R.id.login_fb_layout_text);
    }

    public void setLoginAppMode(LoginButtonStyle loginAppMode) {
        this.loginAppMode = loginAppMode;

        label.setText(loginAppMode.getText());

        // The background is set on the whole container, so it covers the label's area as well.
        setBackground(this.loginAppMode.getBackground());

        // An icon id of 0 skips the icon. Otherwise the icon is placed left of the text inside the
        // label view, not on the container.
        if (loginAppMode.getIcon() != 0) {
            Drawable drawable = getResources().getDrawable(loginAppMode.getIcon());
            label.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

    }

}
