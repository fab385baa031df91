package core.app.common.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class DialogStringRes {
    public static final int blur_notify_dialog_cancel_button = R.string.blur_notify_dialog_cancel_button;
    public static final int blur_notify_dialog_login_button = R.string.blur_notify_dialog_login_button;

    private DialogStringRes() {
    }
}
