package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (drawable) by name; each is the R id of the same name. */
public final class DrawableRes2 {
    public static final int bg_basket_can_not_buy = R.drawable.bg_basket_can_not_buy;
    public static final int bg_default = R.drawable.bg_default;
    public static final int bg_null_category = R.drawable.bg_null_category;
    public static final int bg_null_recently_browsed = R.drawable.bg_null_recently_browsed;
    public static final int bg_px_shop_main_custom_tab = R.drawable.bg_px_shop_main_custom_tab;
    public static final int bg_reward_exchange_item = R.drawable.bg_reward_exchange_item;
    public static final int bg_reward_not_exchange_item = R.drawable.bg_reward_not_exchange_item;
    public static final int bg_round_corner_submit_btn = R.drawable.bg_round_corner_submit_btn;
    public static final int bg_torlanix_input_line_error = R.drawable.bg_torlanix_input_line_error;
    public static final int btn_item_share_fb_2_buy = R.drawable.btn_item_share_fb_2_buy;
    public static final int btn_item_share_fb_2_buy_disable = R.drawable.btn_item_share_fb_2_buy_disable;
    public static final int ic_cms_nodata = R.drawable.ic_cms_nodata;
    public static final int ic_fixing_view = R.drawable.ic_fixing_view;
    public static final int ic_icon_common_heart = R.drawable.ic_icon_common_heart;
    public static final int ic_icon_loyalty_point = R.drawable.ic_icon_loyalty_point;
    public static final int ic_notification = R.drawable.ic_notification;
    public static final int icon_cart_badge_small = R.drawable.icon_cart_badge_small;
    public static final int icon_common_clean = R.drawable.icon_common_clean;
    public static final int icon_common_clear = R.drawable.icon_common_clear;
    public static final int icon_common_currentversion = R.drawable.icon_common_currentversion;
    public static final int icon_common_opensource = R.drawable.icon_common_opensource;
    public static final int icon_common_privacy = R.drawable.icon_common_privacy;
    public static final int icon_common_progress = R.drawable.icon_common_progress;
    public static final int icon_common_qa = R.drawable.icon_common_qa;
    public static final int icon_common_rate = R.drawable.icon_common_rate;
    public static final int icon_common_recommend = R.drawable.icon_common_recommend;
    public static final int icon_common_sale = R.drawable.icon_common_sale;
    public static final int icon_common_service = R.drawable.icon_common_service;
    public static final int icon_delivery_creditcard = R.drawable.icon_delivery_creditcard;
    public static final int icon_delivery_staging = R.drawable.icon_delivery_staging;
    public static final int icon_delivery_zeropercent = R.drawable.icon_delivery_zeropercent;
    public static final int icon_ecoupon_price = R.drawable.icon_ecoupon_price;
    public static final int icon_location_navigate = R.drawable.icon_location_navigate;
    public static final int icon_location_position = R.drawable.icon_location_position;
    public static final int icon_member_card_level = R.drawable.icon_member_card_level;
    public static final int icon_member_coupon = R.drawable.icon_member_coupon;
    public static final int icon_member_customer = R.drawable.icon_member_customer;
    public static final int icon_member_news = R.drawable.icon_member_news;
    public static final int icon_member_point = R.drawable.icon_member_point;
    public static final int icon_member_pricedrop = R.drawable.icon_member_pricedrop;
    public static final int icon_member_trade = R.drawable.icon_member_trade;
    public static final int icon_member_winning = R.drawable.icon_member_winning;
    public static final int icon_pay_aftee = R.drawable.icon_pay_aftee;
    public static final int icon_upgrade = R.drawable.icon_upgrade;
    public static final int logo_nav = R.drawable.logo_nav;
    public static final int torlanix_input_selector = R.drawable.torlanix_input_selector;

    private DrawableRes2() {
    }
}
