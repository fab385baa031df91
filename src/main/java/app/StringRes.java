package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringRes {
    public static final int cms_blog_default_article_intro = R.string.cms_blog_default_article_intro;
    public static final int cms_blog_default_article_title = R.string.cms_blog_default_article_title;
    public static final int cms_blog_default_tag = R.string.cms_blog_default_tag;
    public static final int colon = R.string.colon;
    public static final int common_percent = R.string.common_percent;
    public static final int custom_view_tag_ecoupon = R.string.custom_view_tag_ecoupon;
    public static final int fa_cms_blog002 = R.string.fa_cms_blog002;
    public static final int fa_shopping_cart = R.string.fa_shopping_cart;
    public static final int ga_action_buy_extra_click_cart = R.string.ga_action_buy_extra_click_cart;
    public static final int ga_action_buy_extra_click_product = R.string.ga_action_buy_extra_click_product;
    public static final int ga_label_buy_extra_click_cart = R.string.ga_label_buy_extra_click_cart;
    public static final int ga_label_buy_extra_click_product = R.string.ga_label_buy_extra_click_product;
    public static final int ga_navibar_action_shoppingcart = R.string.ga_navibar_action_shoppingcart;
    public static final int product_delivery_payment_shipping_coupon_tag = R.string.product_delivery_payment_shipping_coupon_tag;
    public static final int search_filter_accurate_compare = R.string.search_filter_accurate_compare;
    public static final int search_filter_method_title = R.string.search_filter_method_title;
    public static final int search_filter_pay_type = R.string.search_filter_pay_type;
    public static final int search_filter_shipping_type = R.string.search_filter_shipping_type;
    public static final int shop_customer_line = R.string.shop_customer_line;
    public static final int shop_customer_other = R.string.shop_customer_other;
    public static final int shop_customer_phone = R.string.shop_customer_phone;
    public static final int shop_customer_phone_ext = R.string.shop_customer_phone_ext;
    public static final int shop_customer_whatsapp = R.string.shop_customer_whatsapp;
    public static final int shop_home_ecoupon_discount = R.string.shop_home_ecoupon_discount;

    private StringRes() {
    }
}
