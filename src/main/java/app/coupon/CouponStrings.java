package app.coupon;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponStrings {
    private CouponStrings() {
    }

    public static final int coupon_branch_store = R.string.coupon_branch_store;
    public static final int coupon_button_store_checkout_to_receive_for_gift_coupon = R.string.coupon_button_store_checkout_to_receive_for_gift_coupon;
    public static final int coupon_button_store_pick_up = R.string.coupon_button_store_pick_up;
    public static final int coupon_button_store_pick_up_for_gift_coupon = R.string.coupon_button_store_pick_up_for_gift_coupon;
    public static final int coupon_detail_no_action_reason_after_time = R.string.coupon_detail_no_action_reason_after_time;
    public static final int coupon_detail_page_shipping_coupon_title = R.string.coupon_detail_page_shipping_coupon_title;
    public static final int coupon_detail_usingtime_not_now = R.string.coupon_detail_usingtime_not_now;
    public static final int coupon_detail_usingtime_now = R.string.coupon_detail_usingtime_now;
    public static final int coupon_exchange_point_wording_1 = R.string.coupon_exchange_point_wording_1;
    public static final int coupon_exchange_point_wording_2 = R.string.coupon_exchange_point_wording_2;
    public static final int coupon_exchange_points_wording = R.string.coupon_exchange_points_wording;
    public static final int coupon_offline_dialog_confirm_use_msg = R.string.coupon_offline_dialog_confirm_use_msg;
    public static final int coupon_point_exchange_list_cancel = R.string.coupon_point_exchange_list_cancel;
    public static final int coupon_point_exchange_list_ok = R.string.coupon_point_exchange_list_ok;
    public static final int coupon_point_exchange_list_point_to_exchange = R.string.coupon_point_exchange_list_point_to_exchange;
    public static final int coupon_product_go_to_store = R.string.coupon_product_go_to_store;
    public static final int coupon_product_no_can_use_coupon = R.string.coupon_product_no_can_use_coupon;
    public static final int coupon_product_see_store = R.string.coupon_product_see_store;
    public static final int coupon_product_total_product_count = R.string.coupon_product_total_product_count;
    public static final int coupon_tag_offline = R.string.coupon_tag_offline;
    public static final int coupon_take_login_dialog_message = R.string.coupon_take_login_dialog_message;
    public static final int coupon_using_min_price = R.string.coupon_using_min_price;
    public static final int detail_action_used = R.string.detail_action_used;
    public static final int detail_item_content_limitation = R.string.detail_item_content_limitation;
    public static final int detail_item_content_limitation_no_limit = R.string.detail_item_content_limitation_no_limit;
    public static final int detail_item_content_limitation_zero = R.string.detail_item_content_limitation_zero;
    public static final int detail_item_content_limitation_zero_no_limit = R.string.detail_item_content_limitation_zero_no_limit;
    public static final int detail_item_content_use_range = R.string.detail_item_content_use_range;
    public static final int detail_item_title_description = R.string.detail_item_title_description;
    public static final int detail_item_title_exchange_point = R.string.detail_item_title_exchange_point;
    public static final int detail_item_title_exchange_time = R.string.detail_item_title_exchange_time;
    public static final int detail_item_title_exchange_time_for_gift_coupon = R.string.detail_item_title_exchange_time_for_gift_coupon;
    public static final int detail_item_title_gift_features = R.string.detail_item_title_gift_features;
    public static final int detail_item_title_limitation = R.string.detail_item_title_limitation;
    public static final int detail_item_title_name = R.string.detail_item_title_name;
    public static final int detail_item_title_notice = R.string.detail_item_title_notice;
    public static final int detail_item_title_points = R.string.detail_item_title_points;
    public static final int detail_item_title_take_period = R.string.detail_item_title_take_period;
    public static final int detail_item_title_usable_place = R.string.detail_item_title_usable_place;
    public static final int detail_item_title_usable_place_for_gift_coupon = R.string.detail_item_title_usable_place_for_gift_coupon;
    public static final int detail_item_title_use_period = R.string.detail_item_title_use_period;
    public static final int detail_item_title_use_period_for_gift_coupon = R.string.detail_item_title_use_period_for_gift_coupon;
    public static final int detail_item_title_use_range = R.string.detail_item_title_use_range;
    public static final int detail_item_title_use_rule = R.string.detail_item_title_use_rule;
    public static final int detail_notice_pointexchagne_gift_coupon = R.string.detail_notice_pointexchagne_gift_coupon;
    public static final int detail_store_info_store_title = R.string.detail_store_info_store_title;
    public static final int dialog_btn_no = R.string.dialog_btn_no;
    public static final int dialog_btn_yes = R.string.dialog_btn_yes;
    public static final int fa_e_coupon_detail = R.string.fa_e_coupon_detail;
    public static final int fa_gift_e_coupon_detail = R.string.fa_gift_e_coupon_detail;
    public static final int fa_share_button = R.string.fa_share_button;
    public static final int gift_collection_not_yet_started = R.string.gift_collection_not_yet_started;
    public static final int gift_coupon_detail_page_title = R.string.gift_coupon_detail_page_title;
    public static final int gift_coupon_not_yet_started = R.string.gift_coupon_not_yet_started;
    public static final int gift_member_tier_level_content = R.string.gift_member_tier_level_content;
    public static final int gift_member_tier_level_title = R.string.gift_member_tier_level_title;
    public static final int login_to_view_points = R.string.login_to_view_points;
    public static final int routingCouponPointExchangeListActivity = R.string.routingCouponPointExchangeListActivity;
    public static final int title_coupon_detail = R.string.title_coupon_detail;
}
