package app.shop;

import com.torlanix.shop.s039996.R;

/** Resource ids (drawable) by name; each is the R id of the same name. */
public final class DrawableRes {
    public static final int btn_item_add = R.drawable.btn_item_add;
    public static final int btn_item_add_disable = R.drawable.btn_item_add_disable;
    public static final int btn_item_minus = R.drawable.btn_item_minus;
    public static final int btn_item_minus_disable = R.drawable.btn_item_minus_disable;

    private DrawableRes() {
    }
}
