package app.coupon;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponIds {
    private CouponIds() {
    }

    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int content_inner = R.id.content_inner;
    public static final int coupon_common_action_button = R.id.coupon_common_action_button;
    public static final int coupon_detail_error = R.id.coupon_detail_error;
    public static final int coupon_exchange_entry_goto_redeem = R.id.coupon_exchange_entry_goto_redeem;
    public static final int coupon_exchange_entry_layout = R.id.coupon_exchange_entry_layout;
    public static final int coupon_list_currency_disclaimer = R.id.coupon_list_currency_disclaimer;
    public static final int coupon_main_fl = R.id.coupon_main_fl;
    public static final int empty_view = R.id.empty_view;
    public static final int exchange_entry_arrow = R.id.exchange_entry_arrow;
    public static final int exchange_point_wording = R.id.exchange_point_wording;
    public static final int gift_coupon_detail_button_layout = R.id.gift_coupon_detail_button_layout;
    public static final int gift_coupon_detail_left_button = R.id.gift_coupon_detail_left_button;
    public static final int gift_coupon_detail_right_button = R.id.gift_coupon_detail_right_button;
    public static final int online_gift_empty_wording = R.id.online_gift_empty_wording;
    public static final int progress = R.id.progress;
    public static final int radio_button_shoppingcart = R.id.radio_button_shoppingcart;
}
