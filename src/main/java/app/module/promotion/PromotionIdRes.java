package app.module.promotion;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class PromotionIdRes {
    public static final int promote_freegift_detail_desc_layout = R.id.promote_freegift_detail_desc_layout;
    public static final int promote_freegift_detail_indicator = R.id.promote_freegift_detail_indicator;
    public static final int promote_freegift_detail_progressbar = R.id.promote_freegift_detail_progressbar;
    public static final int promote_freegift_detail_title = R.id.promote_freegift_detail_title;
    public static final int promote_freegift_detail_viewpager = R.id.promote_freegift_detail_viewpager;
    public static final int promotion_list = R.id.promotion_list;

    private PromotionIdRes() {
    }
}
