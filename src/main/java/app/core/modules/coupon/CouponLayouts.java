package app.core.modules.coupon;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponLayouts {
    private CouponLayouts() {
    }

    public static final int coupon_intro_tab_layout = R.layout.coupon_intro_tab_layout;
    public static final int coupon_main_fragment = R.layout.coupon_main_fragment;
    public static final int coupon_offline_layout = R.layout.coupon_offline_layout;
}
