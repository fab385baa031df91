package app.core.module.coupon;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponIds {
    private CouponIds() {
    }

    public static final int btn_go_home = R.id.btn_go_home;
    public static final int btn_reload = R.id.btn_reload;
    public static final int co_coupon_tab = R.id.co_coupon_tab;
    public static final int co_coupon_view_pager = R.id.co_coupon_view_pager;
    public static final int coupon_intro_progress_bar = R.id.coupon_intro_progress_bar;
    public static final int coupon_list_empty = R.id.coupon_list_empty;
    public static final int coupon_list_progressbar = R.id.coupon_list_progressbar;
    public static final int coupon_list_recyclerview = R.id.coupon_list_recyclerview;
    public static final int coupon_product_btn_use_coupon_action = R.id.coupon_product_btn_use_coupon_action;
    public static final int coupon_product_btn_use_coupon_action_loading = R.id.coupon_product_btn_use_coupon_action_loading;
    public static final int coupon_progressbar = R.id.coupon_progressbar;
    public static final int coupon_using_bottom_btn = R.id.coupon_using_bottom_btn;
    public static final int coupon_using_code_banner = R.id.coupon_using_code_banner;
    public static final int coupon_using_desc_layout = R.id.coupon_using_desc_layout;
    public static final int coupon_using_desc_msg = R.id.coupon_using_desc_msg;
    public static final int coupon_using_desc_title = R.id.coupon_using_desc_title;
    public static final int coupon_using_explain = R.id.coupon_using_explain;
    public static final int coupon_using_howtoget = R.id.coupon_using_howtoget;
    public static final int coupon_using_not_at_family = R.id.coupon_using_not_at_family;
    public static final int empty_view = R.id.empty_view;
    public static final int large_picture_image = R.id.large_picture_image;
    public static final int large_picture_layout = R.id.large_picture_layout;
}
