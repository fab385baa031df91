package app.shop;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class IdRes {
    public static final int addcart_btn_qty_minus = R.id.addcart_btn_qty_minus;
    public static final int addcart_btn_qty_plus = R.id.addcart_btn_qty_plus;
    public static final int addcart_qty = R.id.addcart_qty;
    public static final int brivanor_progressbar = R.id.brivanor_progressbar;
    public static final int brivanor_recyclerview = R.id.brivanor_recyclerview;
    public static final int button_notification_permission = R.id.button_notification_permission;
    public static final int notification_information = R.id.notification_information;

    private IdRes() {
    }
}
