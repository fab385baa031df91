package app.core.modules.promotion;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionIds {
    private PromotionIds() {
    }

    public static final int frame_layout = R.id.frame_layout;
    public static final int pager = R.id.pager;
    public static final int promotion_discount_empty_view = R.id.promotion_discount_empty_view;
    public static final int promotion_discount_floating_toolbox = R.id.promotion_discount_floating_toolbox;
    public static final int promotion_discount_progressbar = R.id.promotion_discount_progressbar;
    public static final int promotion_discount_recycler_view = R.id.promotion_discount_recycler_view;
    public static final int promotion_list_tab_layout = R.id.promotion_list_tab_layout;
    public static final int promotion_list_tab_progress_bar = R.id.promotion_list_tab_progress_bar;
}
