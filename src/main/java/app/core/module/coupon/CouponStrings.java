package app.core.module.coupon;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponStrings {
    private CouponStrings() {
    }

    public static final int coupon_exchange_failed_dialog_title = R.string.coupon_exchange_failed_dialog_title;
    public static final int coupon_list_empty_title = R.string.coupon_list_empty_title;
    public static final int coupon_list_item_title = R.string.coupon_list_item_title;
    public static final int coupon_list_shipping_coupon_title = R.string.coupon_list_shipping_coupon_title;
    public static final int coupon_list_tag_store = R.string.coupon_list_tag_store;
    public static final int coupon_unknown_type_dialog_msg = R.string.coupon_unknown_type_dialog_msg;
    public static final int coupon_using_family_explain_msg = R.string.coupon_using_family_explain_msg;
    public static final int coupon_using_family_explain_title = R.string.coupon_using_family_explain_title;
    public static final int coupon_using_family_howtoget_msg = R.string.coupon_using_family_howtoget_msg;
    public static final int coupon_using_family_howtoget_title = R.string.coupon_using_family_howtoget_title;
    public static final int coupon_using_not_at_family_msg = R.string.coupon_using_not_at_family_msg;
    public static final int coupon_using_not_at_family_ok = R.string.coupon_using_not_at_family_ok;
    public static final int coupon_using_show_screen_to_shop = R.string.coupon_using_show_screen_to_shop;
    public static final int empty_string_please_wait = R.string.empty_string_please_wait;
    public static final int fa_coupon_barcode = R.string.fa_coupon_barcode;
    public static final int fa_coupon_list = R.string.fa_coupon_list;
    public static final int fa_e_coupon_list = R.string.fa_e_coupon_list;
    public static final int fa_gift_e_coupon_list = R.string.fa_gift_e_coupon_list;
    public static final int fa_shipping_e_coupon_list = R.string.fa_shipping_e_coupon_list;
    public static final int ga_coupon_using_check = R.string.ga_coupon_using_check;
    public static final int ga_coupon_using_use = R.string.ga_coupon_using_use;
    public static final int get_coupon_list_title = R.string.get_coupon_list_title;
    public static final int gift_coupon_type = R.string.gift_coupon_type;
    public static final int routingMainActivity = R.string.routingMainActivity;
}
