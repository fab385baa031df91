package app.common.modules.base;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class DialogStringRes {
    private DialogStringRes() {
    }

    public static final int dialog_error_title = R.string.dialog_error_title;
}
