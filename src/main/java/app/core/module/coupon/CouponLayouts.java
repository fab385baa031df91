package app.core.module.coupon;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponLayouts {
    private CouponLayouts() {
    }

    public static final int coupon_intro_tab_layout = R.layout.coupon_intro_tab_layout;
    public static final int coupon_list_layout = R.layout.coupon_list_layout;
    public static final int coupon_using_banner_barcode = R.layout.coupon_using_banner_barcode;
    public static final int coupon_using_banner_code = R.layout.coupon_using_banner_code;
    public static final int coupon_using_desc = R.layout.coupon_using_desc;
    public static final int coupon_using_layout = R.layout.coupon_using_layout;
    public static final int large_picture_layout = R.layout.large_picture_layout;
}
