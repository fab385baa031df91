package core.app.modules.dialog;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class DialogStringRes {
    private DialogStringRes() {
    }

    public static final int ok = R.string.ok;
    public static final int suggest_update_dialog_message = R.string.suggest_update_dialog_message;
    public static final int suggest_update_dialog_title = R.string.suggest_update_dialog_title;
    public static final int suggest_update_dialog_update_button = R.string.suggest_update_dialog_update_button;
}
