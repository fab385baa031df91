package app.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class DialogStringRes {
    public static final int icon_checkbox_selected = R.string.icon_checkbox_selected;
    public static final int icon_checkbox_unselected = R.string.icon_checkbox_unselected;
    public static final int icon_share = R.string.icon_share;
    public static final int routingCouponPointExchangeListActivity = R.string.routingCouponPointExchangeListActivity;
    public static final int scheme_promotion_list = R.string.scheme_promotion_list;

    private DialogStringRes() {
    }
}
