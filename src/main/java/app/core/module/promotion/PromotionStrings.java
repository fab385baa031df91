package app.core.module.promotion;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionStrings {
    private PromotionStrings() {
    }

    public static final int add_cart_success = R.string.add_cart_success;
    public static final int fa_promotion_detail = R.string.fa_promotion_detail;
    public static final int fa_promotion_list = R.string.fa_promotion_list;
    public static final int fa_promotion_list_tab_come_to_end = R.string.fa_promotion_list_tab_come_to_end;
    public static final int fa_promotion_list_tab_crm = R.string.fa_promotion_list_tab_crm;
    public static final int fa_promotion_list_tab_new = R.string.fa_promotion_list_tab_new;
    public static final int fa_promotion_list_tab_region = R.string.fa_promotion_list_tab_region;
    public static final int promotion_discount_actionbar_title = R.string.promotion_discount_actionbar_title;
    public static final int promotion_discount_header_coming_to_end = R.string.promotion_discount_header_coming_to_end;
    public static final int promotion_discount_header_newest = R.string.promotion_discount_header_newest;
}
