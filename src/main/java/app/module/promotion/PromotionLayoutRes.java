package app.module.promotion;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class PromotionLayoutRes {
    public static final int promote_activity_detail_v2 = R.layout.promote_activity_detail_v2;
    public static final int promote_freegift_deatil_layout = R.layout.promote_freegift_deatil_layout;

    private PromotionLayoutRes() {
    }
}
