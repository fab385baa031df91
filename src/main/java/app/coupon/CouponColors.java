package app.coupon;

import com.torlanix.shop.s039996.R;

/** The color resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponColors {
    private CouponColors() {
    }

    public static final int bg_coupon_detail = R.color.bg_coupon_detail;
    public static final int cms_color_black_20 = R.color.cms_color_black_20;
    public static final int cms_color_black_40 = R.color.cms_color_black_40;
    public static final int cms_color_regularBlue = R.color.cms_color_regularBlue;
    public static final int cms_color_white = R.color.cms_color_white;
}
