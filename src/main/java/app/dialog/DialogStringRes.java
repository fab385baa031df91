package app.dialog;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class DialogStringRes {
    public static final int ga_shoppingcart_my_ecoupon = R.string.ga_shoppingcart_my_ecoupon;
    public static final int no_dialing_function_message = R.string.no_dialing_function_message;
    public static final int routingCouponHistoryFragment = R.string.routingCouponHistoryFragment;
    public static final int routingCouponPointExchangeListActivity = R.string.routingCouponPointExchangeListActivity;

    private DialogStringRes() {
    }
}
