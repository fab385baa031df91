package app.common.modules.coupon;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class CouponIds {
    private CouponIds() {
    }

    public static final int coupon_detail_status_btn = R.id.coupon_detail_status_btn;
    public static final int coupon_progressbar = R.id.coupon_progressbar;
    public static final int id_img_coupon_pic = R.id.id_img_coupon_pic;
    public static final int id_inc_coupon_detail_item_attention = R.id.id_inc_coupon_detail_item_attention;
    public static final int id_inc_coupon_detail_item_branch_store = R.id.id_inc_coupon_detail_item_branch_store;
    public static final int id_inc_coupon_detail_item_collect = R.id.id_inc_coupon_detail_item_collect;
    public static final int id_inc_coupon_detail_item_comment = R.id.id_inc_coupon_detail_item_comment;
    public static final int id_inc_coupon_detail_item_expire = R.id.id_inc_coupon_detail_item_expire;
    public static final int id_inc_coupon_detail_item_explain = R.id.id_inc_coupon_detail_item_explain;
    public static final int id_tv_coupon_count = R.id.id_tv_coupon_count;
    public static final int id_tv_coupon_detail_titlebar = R.id.id_tv_coupon_detail_titlebar;
    public static final int id_tv_coupon_item_description_content = R.id.id_tv_coupon_item_description_content;
    public static final int id_tv_coupon_item_description_family = R.id.id_tv_coupon_item_description_family;
    public static final int id_tv_coupon_item_description_title = R.id.id_tv_coupon_item_description_title;
    public static final int id_tv_coupon_vip = R.id.id_tv_coupon_vip;
}
