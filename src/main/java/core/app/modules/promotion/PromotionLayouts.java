package core.app.modules.promotion;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionLayouts {
    private PromotionLayouts() {
    }

    public static final int promote_activity = R.layout.promote_activity;
    public static final int promote_detail_fragment_layout = R.layout.promote_detail_fragment_layout;
    public static final int promoteinfo_activity_layout = R.layout.promoteinfo_activity_layout;
}
