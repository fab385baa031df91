package app.main.module.coupon;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponStrings {
    private CouponStrings() {
    }

    public static final int coupon_area = R.string.coupon_area;
    public static final int coupon_take_login_dialog_message = R.string.coupon_take_login_dialog_message;
    public static final int fa_e_coupon_history = R.string.fa_e_coupon_history;
}
