package app.core.modules.coupon;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponStrings {
    private CouponStrings() {
    }

    public static final int coupon_area = R.string.coupon_area;
    public static final int coupon_list_item_title = R.string.coupon_list_item_title;
    public static final int coupon_list_shipping_coupon_title = R.string.coupon_list_shipping_coupon_title;
    public static final int coupon_list_tag_store = R.string.coupon_list_tag_store;
    public static final int coupon_point_exchange_list_cancel = R.string.coupon_point_exchange_list_cancel;
    public static final int coupon_point_exchange_list_ok = R.string.coupon_point_exchange_list_ok;
    public static final int coupon_point_exchange_list_point_to_exchange = R.string.coupon_point_exchange_list_point_to_exchange;
    public static final int coupon_select_store_btn_continue = R.string.coupon_select_store_btn_continue;
    public static final int coupon_select_store_btn_leave = R.string.coupon_select_store_btn_leave;
    public static final int coupon_select_store_leave_dialog_msg = R.string.coupon_select_store_leave_dialog_msg;
    public static final int coupon_select_store_store_miss_error = R.string.coupon_select_store_store_miss_error;
    public static final int coupon_select_store_title = R.string.coupon_select_store_title;
    public static final int fa_my_coupon = R.string.fa_my_coupon;
    public static final int fa_my_e_coupon = R.string.fa_my_e_coupon;
    public static final int fa_my_gift_e_coupon = R.string.fa_my_gift_e_coupon;
    public static final int fa_my_shipping_e_coupon = R.string.fa_my_shipping_e_coupon;
    public static final int gift_coupon_type = R.string.gift_coupon_type;
    public static final int my_coupon_title = R.string.my_coupon_title;
    public static final int redeem_completed = R.string.redeem_completed;
    public static final int routingMainActivity = R.string.routingMainActivity;
}
