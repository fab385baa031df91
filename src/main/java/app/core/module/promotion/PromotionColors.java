package app.core.module.promotion;

import com.torlanix.shop.s039996.R;

/** The color resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionColors {
    private PromotionColors() {
    }

    public static final int cms_color_regularRed = R.color.cms_color_regularRed;
}
