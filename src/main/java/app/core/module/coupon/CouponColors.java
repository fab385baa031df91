package app.core.module.coupon;

import com.torlanix.shop.s039996.R;

/** The color resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponColors {
    private CouponColors() {
    }

    public static final int cms_color_regularRed = R.color.cms_color_regularRed;
    public static final int coupon_default_unselected_tab = R.color.coupon_default_unselected_tab;
    public static final int coupon_desc_black = R.color.coupon_desc_black;
}
