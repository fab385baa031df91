package app.main;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringRes {
    public static final int add_cart_supply_equals_max_quantity = R.string.add_cart_supply_equals_max_quantity;
    public static final int costum_view_pxpay_pay_type_creditcard = R.string.costum_view_pxpay_pay_type_creditcard;
    public static final int costum_view_pxpay_pay_type_membercard = R.string.costum_view_pxpay_pay_type_membercard;
    public static final int fa_pxpay_check_install_view_type = R.string.fa_pxpay_check_install_view_type;
    public static final int fa_pxpay_type_select_id = R.string.fa_pxpay_type_select_id;
    public static final int ga_action_product_page_click_switch_tab = R.string.ga_action_product_page_click_switch_tab;
    public static final int ga_action_promotion_discount_list_click_item = R.string.ga_action_promotion_discount_list_click_item;
    public static final int ga_category_product_page = R.string.ga_category_product_page;
    public static final int ga_category_promotion_discount_list = R.string.ga_category_promotion_discount_list;
    public static final int ga_label_product_page_tab_detail = R.string.ga_label_product_page_tab_detail;
    public static final int ga_label_product_page_tab_info = R.string.ga_label_product_page_tab_info;
    public static final int ga_label_product_page_tab_recommend = R.string.ga_label_product_page_tab_recommend;
    public static final int ga_label_promotion_discount_list_click_item_other = R.string.ga_label_promotion_discount_list_click_item_other;
    public static final int ga_label_promotion_discount_list_click_item_picture = R.string.ga_label_promotion_discount_list_click_item_picture;
    public static final int product_nununi_product_title = R.string.product_nununi_product_title;
    public static final int product_plus_stickytab_detail = R.string.product_plus_stickytab_detail;
    public static final int product_plus_stickytab_info = R.string.product_plus_stickytab_info;
    public static final int product_plus_stickytab_recommand = R.string.product_plus_stickytab_recommand;
    public static final int product_salepage_salepageid_title = R.string.product_salepage_salepageid_title;
    public static final int product_selling_point = R.string.product_selling_point;
    public static final int product_spec = R.string.product_spec;
    public static final int search_filter_category = R.string.search_filter_category;
    public static final int search_filter_category_all = R.string.search_filter_category_all;
    public static final int search_filter_choose_condition = R.string.search_filter_choose_condition;
    public static final int shop_related_products = R.string.shop_related_products;

    private StringRes() {
    }
}
