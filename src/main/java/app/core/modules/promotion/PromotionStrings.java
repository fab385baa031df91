package app.core.modules.promotion;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionStrings {
    private PromotionStrings() {
    }

    public static final int exclusive_promotion_discount_actionbar_title = R.string.exclusive_promotion_discount_actionbar_title;
    public static final int promotion_discount_actionbar_title = R.string.promotion_discount_actionbar_title;
    public static final int promotion_discount_coming_to_end_tag = R.string.promotion_discount_coming_to_end_tag;
    public static final int promotion_discount_newest_tag = R.string.promotion_discount_newest_tag;
}
