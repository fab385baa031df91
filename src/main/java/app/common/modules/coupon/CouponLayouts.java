package app.common.modules.coupon;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponLayouts {
    private CouponLayouts() {
    }

    public static final int shop_coupon_detail_fragment = R.layout.shop_coupon_detail_fragment;
}
