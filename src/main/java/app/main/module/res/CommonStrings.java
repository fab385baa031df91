package app.main.module.res;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CommonStrings {
    private CommonStrings() {
    }

    public static final int ga_ecoupon_detail = R.string.ga_ecoupon_detail;
    public static final int ga_shop_ecoupon_list = R.string.ga_shop_ecoupon_list;
}
