package app.common.modules.coupon;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponStrings {
    private CouponStrings() {
    }

    public static final int coupon_branch_store = R.string.coupon_branch_store;
    public static final int coupon_comment = R.string.coupon_comment;
    public static final int coupon_detail_dialog_confirm_use_msg = R.string.coupon_detail_dialog_confirm_use_msg;
    public static final int coupon_detail_serial = R.string.coupon_detail_serial;
    public static final int coupon_detail_title = R.string.coupon_detail_title;
    public static final int coupon_detail_usingtime_not_now = R.string.coupon_detail_usingtime_not_now;
    public static final int coupon_detail_usingtime_now = R.string.coupon_detail_usingtime_now;
    public static final int coupon_explain = R.string.coupon_explain;
    public static final int coupon_receive_success = R.string.coupon_receive_success;
    public static final int coupon_taked_over_dialog_title = R.string.coupon_taked_over_dialog_title;
    public static final int coupon_total_count = R.string.coupon_total_count;
    public static final int coupon_vip_badge_text = R.string.coupon_vip_badge_text;
    public static final int coupon_warning = R.string.coupon_warning;
    public static final int coupon_warning_content = R.string.coupon_warning_content;
    public static final int detail_item_title_take_period = R.string.detail_item_title_take_period;
    public static final int detail_item_title_use_period = R.string.detail_item_title_use_period;
    public static final int fa_coupon_detail = R.string.fa_coupon_detail;
    public static final int fa_share_button = R.string.fa_share_button;
    public static final int ga_action_share = R.string.ga_action_share;
    public static final int ga_category_share_coupon = R.string.ga_category_share_coupon;
    public static final int ga_screen_name_coupon_detail = R.string.ga_screen_name_coupon_detail;
}
