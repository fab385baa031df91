package core.app.modules.promotion;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionStrings {
    private PromotionStrings() {
    }

    public static final int fa_promotion_detail = R.string.fa_promotion_detail;
    public static final int strings_promote_crm_member = R.string.strings_promote_crm_member;
    public static final int strings_promote_promote_activity_infp = R.string.strings_promote_promote_activity_infp;
    public static final int strings_promote_promote_activity_title = R.string.strings_promote_promote_activity_title;
    public static final int strings_promotion_discount_click_back_to_previous_page = R.string.strings_promotion_discount_click_back_to_previous_page;
}
