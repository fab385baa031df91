package app.promotion;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionStrings {
    private PromotionStrings() {
    }

    public static final int fa_promotion_detail = R.string.fa_promotion_detail;
}
