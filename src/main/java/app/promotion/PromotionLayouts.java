package app.promotion;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionLayouts {
    private PromotionLayouts() {
    }

    public static final int promotion_detail_freegift_header_grid_item = R.layout.promotion_detail_freegift_header_grid_item;
}
