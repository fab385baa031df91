package app.core;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class AppStrings {
    private AppStrings() {
    }

    public static final int coupon_check = R.string.coupon_check;
    public static final int coupon_using = R.string.coupon_using;
    public static final int ga_coupon_using_check = R.string.ga_coupon_using_check;
    public static final int ga_coupon_using_use = R.string.ga_coupon_using_use;
}
