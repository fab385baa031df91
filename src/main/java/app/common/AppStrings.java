package app.common;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class AppStrings {
    private AppStrings() {
    }

    public static final int btn_coupon_take = R.string.btn_coupon_take;
}
