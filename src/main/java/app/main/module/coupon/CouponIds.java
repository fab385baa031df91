package app.main.module.coupon;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponIds {
    private CouponIds() {
    }

    public static final int coupon_history_container = R.id.coupon_history_container;
    public static final int outer_linear_layout = R.id.outer_linear_layout;
}
