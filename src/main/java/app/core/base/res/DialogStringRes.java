package app.core.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class DialogStringRes {
    public static final int dialog_error_title = R.string.dialog_error_title;
    public static final int low_memory = R.string.low_memory;
    public static final int routingMainActivity = R.string.routingMainActivity;
    public static final int scheme_brivanor_loyalty_point = R.string.scheme_brivanor_loyalty_point;
    public static final int scheme_homepage = R.string.scheme_homepage;
    public static final int scheme_hotsale = R.string.scheme_hotsale;
    public static final int scheme_infomodule_detail = R.string.scheme_infomodule_detail;
    public static final int scheme_infomodule_list = R.string.scheme_infomodule_list;
    public static final int scheme_infomodule_recommendation = R.string.scheme_infomodule_recommendation;
    public static final int scheme_large_picture = R.string.scheme_large_picture;
    public static final int scheme_login = R.string.scheme_login;
    public static final int scheme_new_promotion = R.string.scheme_new_promotion;
    public static final int scheme_new_promotion_detail = R.string.scheme_new_promotion_detail;
    public static final int scheme_promotion = R.string.scheme_promotion;
    public static final int scheme_promotion_free_gift_detail = R.string.scheme_promotion_free_gift_detail;
    public static final int scheme_promotion_info = R.string.scheme_promotion_info;
    public static final int scheme_promotion_list = R.string.scheme_promotion_list;
    public static final int scheme_retail_store_entry = R.string.scheme_retail_store_entry;
    public static final int scheme_retail_store_select = R.string.scheme_retail_store_select;
    public static final int scheme_search = R.string.scheme_search;
    public static final int scheme_shoppingcart = R.string.scheme_shoppingcart;
    public static final int scheme_shoppingcart_delivery_other_potion = R.string.scheme_shoppingcart_delivery_other_potion;
    public static final int scheme_shoppingcart_pay_ready = R.string.scheme_shoppingcart_pay_ready;
    public static final int scheme_shoppingcart_product_webview = R.string.scheme_shoppingcart_product_webview;
    public static final int scheme_shoppingcart_reachqty = R.string.scheme_shoppingcart_reachqty;
    public static final int scheme_shoppingcart_reachqty_promote_rule = R.string.scheme_shoppingcart_reachqty_promote_rule;
    public static final int scheme_shoppingcart_store_list = R.string.scheme_shoppingcart_store_list;

    private DialogStringRes() {
    }
}
