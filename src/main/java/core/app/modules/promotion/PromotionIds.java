package core.app.modules.promotion;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionIds {
    private PromotionIds() {
    }

    public static final int basket_layout = R.id.basket_layout;
    public static final int content_frame = R.id.content_frame;
    public static final int promote_crm_member_level = R.id.promote_crm_member_level;
    public static final int promote_detail_recyclerview = R.id.promote_detail_recyclerview;
    public static final int promote_info_description = R.id.promote_info_description;
    public static final int promote_info_exclude = R.id.promote_info_exclude;
    public static final int promote_info_rules = R.id.promote_info_rules;
    public static final int promote_info_time_between = R.id.promote_info_time_between;
    public static final int promote_info_title = R.id.promote_info_title;
    public static final int promote_progressbar = R.id.promote_progressbar;
    public static final int promote_toolbar_root = R.id.promote_toolbar_root;
}
