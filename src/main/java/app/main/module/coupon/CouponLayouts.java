package app.main.module.coupon;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponLayouts {
    private CouponLayouts() {
    }

    public static final int coupon_history = R.layout.coupon_history;
    public static final int fragment_coupon_list = R.layout.fragment_coupon_list;
}
