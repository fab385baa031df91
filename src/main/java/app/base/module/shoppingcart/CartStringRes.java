package app.base.module.shoppingcart;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class CartStringRes {
    public static final int icon_common_down = R.string.icon_common_down;
    public static final int icon_common_top = R.string.icon_common_top;

    private CartStringRes() {
    }
}
