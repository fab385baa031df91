package app.coupon;

import com.torlanix.shop.s039996.R;

/** The drawable resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponDrawables {
    private CouponDrawables() {
    }

    public static final int bg_coupon_offline_tag_invalid = R.drawable.bg_coupon_offline_tag_invalid;
    public static final int coupon_invalid_btn_bg = R.drawable.coupon_invalid_btn_bg;
    public static final int coupon_product_empty = R.drawable.coupon_product_empty;
    public static final int coupon_product_empty_invalid = R.drawable.coupon_product_empty_invalid;
}
