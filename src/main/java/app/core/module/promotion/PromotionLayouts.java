package app.core.module.promotion;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionLayouts {
    private PromotionLayouts() {
    }

    public static final int promote_activity = R.layout.promote_activity;
    public static final int promotion_engine_detail_view = R.layout.promotion_engine_detail_view;
}
