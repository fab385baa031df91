package app.base.dialog;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class DialogStringRes {
    public static final int no_dialing_function_message = R.string.no_dialing_function_message;

    private DialogStringRes() {
    }
}
