package app.core.modules.coupon;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponIds {
    private CouponIds() {
    }

    public static final int co_coupon_tab = R.id.co_coupon_tab;
    public static final int co_coupon_view_pager = R.id.co_coupon_view_pager;
    public static final int coupon_intro_progress_bar = R.id.coupon_intro_progress_bar;
    public static final int coupon_main_tab = R.id.coupon_main_tab;
    public static final int coupon_offline_use_back_button = R.id.coupon_offline_use_back_button;
    public static final int coupon_offline_use_layout_container = R.id.coupon_offline_use_layout_container;
}
