package app.core.module.promotion;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionIds {
    private PromotionIds() {
    }

    public static final int content_frame = R.id.content_frame;
    public static final int promote_toolbar_root = R.id.promote_toolbar_root;
    public static final int promotion_detail_header_title = R.id.promotion_detail_header_title;
    public static final int promotion_engine_countdown_layout = R.id.promotion_engine_countdown_layout;
    public static final int promotion_engine_detail = R.id.promotion_engine_detail;
    public static final int promotion_engine_detail_top_block = R.id.promotion_engine_detail_top_block;
    public static final int promotion_engine_image = R.id.promotion_engine_image;
    public static final int promotion_engine_member_info_layout = R.id.promotion_engine_member_info_layout;
    public static final int promotion_engine_member_level = R.id.promotion_engine_member_level;
    public static final int promotion_engine_rules = R.id.promotion_engine_rules;
    public static final int promotion_engine_rules_head = R.id.promotion_engine_rules_head;
    public static final int promotion_engine_tab_layout_container = R.id.promotion_engine_tab_layout_container;
    public static final int promotion_engine_title = R.id.promotion_engine_title;
    public static final int promotion_tab_hint_dialog = R.id.promotion_tab_hint_dialog;
}
