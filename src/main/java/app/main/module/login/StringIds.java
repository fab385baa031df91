package app.main.module.login;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringIds {
    public static final int login_password_forget_passwd_dialog_tip = R.string.login_password_forget_passwd_dialog_tip;
    public static final int login_password_forget_passwd_no = R.string.login_password_forget_passwd_no;
    public static final int login_password_forget_passwd_yes = R.string.login_password_forget_passwd_yes;

    private StringIds() {
    }
}
