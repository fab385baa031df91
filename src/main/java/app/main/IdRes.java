package app.main;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class IdRes {
    public static final int product_filter_clear_filter_button = R.id.product_filter_clear_filter_button;
    public static final int product_filter_close_icon = R.id.product_filter_close_icon;
    public static final int product_filter_confirm_button = R.id.product_filter_confirm_button;
    public static final int search_product_filter_tab = R.id.search_product_filter_tab;
    public static final int search_product_filter_view_pager = R.id.search_product_filter_view_pager;

    private IdRes() {
    }
}
