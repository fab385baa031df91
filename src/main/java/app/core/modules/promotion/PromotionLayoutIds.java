package app.core.modules.promotion;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionLayoutIds {
    private PromotionLayoutIds() {
    }

    public static final int promote_list_fragment = R.layout.promote_list_fragment;
    public static final int promote_tab_pager = R.layout.promote_tab_pager;
    public static final int promotion_discount_list = R.layout.promotion_discount_list;
}
