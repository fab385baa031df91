package app.core.module.login;

import com.torlanix.shop.s039996.R;

/** Resource ids (drawable) by name; each is the R id of the same name. */
public final class LoginDrawableIds {
    public static final int icon_login_resend = R.drawable.icon_login_resend;

    private LoginDrawableIds() {
    }
}
