package app.shop.core.dialog;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class DialogStringRes {
    public static final int dialog_error_title = R.string.dialog_error_title;

    private DialogStringRes() {
    }
}
