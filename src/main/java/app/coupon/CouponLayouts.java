package app.coupon;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponLayouts {
    private CouponLayouts() {
    }

    public static final int coupon_detail_layout = R.layout.coupon_detail_layout;
    public static final int coupon_exchange_entry = R.layout.coupon_exchange_entry;
    public static final int coupon_gift_exchange_way_dialog = R.layout.coupon_gift_exchange_way_dialog;
    public static final int coupon_product_category = R.layout.coupon_product_category;
    public static final int coupon_product_coupon_view = R.layout.coupon_product_coupon_view;
    public static final int coupon_product_empty = R.layout.coupon_product_empty;
}
