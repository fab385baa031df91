package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (dimension) by name; each is the R id of the same name. */
public final class DimenIds {
    public static final int hostory_list_tabbar_height = R.dimen.hostory_list_tabbar_height;
    public static final int large_margin_top = R.dimen.large_margin_top;
    public static final int large_space = R.dimen.large_space;
    public static final int middle_margin_bottom = R.dimen.middle_margin_bottom;
    public static final int middle_margin_left = R.dimen.middle_margin_left;
    public static final int middle_margin_right = R.dimen.middle_margin_right;
    public static final int middle_margin_top = R.dimen.middle_margin_top;
    public static final int middle_space = R.dimen.middle_space;
    public static final int mmiddle_space = R.dimen.mmiddle_space;
    public static final int product_second_screen_hotsale_bottom_empty_height = R.dimen.product_second_screen_hotsale_bottom_empty_height;
    public static final int shop_home_top_margin = R.dimen.shop_home_top_margin;
    public static final int sku_left_padding = R.dimen.sku_left_padding;
    public static final int sku_right_padding = R.dimen.sku_right_padding;
    public static final int slarge_space = R.dimen.slarge_space;
    public static final int small_margin_bottom = R.dimen.small_margin_bottom;
    public static final int small_margin_left = R.dimen.small_margin_left;
    public static final int small_margin_right = R.dimen.small_margin_right;
    public static final int small_space = R.dimen.small_space;
    public static final int smiddle_margin_top = R.dimen.smiddle_margin_top;
    public static final int stickytab_height = R.dimen.stickytab_height;
    public static final int xsmall_space = R.dimen.xsmall_space;

    private DimenIds() {
    }
}
