package core.app;

import com.torlanix.shop.s039996.R;

/** Resource ids (resource) by name; each is the R id of the same name. */
public final class ResourceIds {
    public static final int add_cart_data_processing = R.string.add_cart_data_processing;
    public static final int btn_back_in_stock_alert = R.string.btn_back_in_stock_alert;
    public static final int btn_cancel_back_in_stock_alert = R.string.btn_cancel_back_in_stock_alert;
    public static final int btn_label_selling_notify_me = R.string.btn_label_selling_notify_me;
    public static final int fa_sale_page = R.string.fa_sale_page;
    public static final int fa_sale_page_check_shopping_cart = R.string.fa_sale_page_check_shopping_cart;
    public static final int fa_sale_page_check_shopping_cart_type = R.string.fa_sale_page_check_shopping_cart_type;
    public static final int ga_member = R.string.ga_member;
    public static final int ga_member_barcode = R.string.ga_member_barcode;
    public static final int ga_ui_action = R.string.ga_ui_action;
    public static final int promotion_empty_basket = R.string.promotion_empty_basket;
    public static final int qe_btn_label_fb_share = R.string.qe_btn_label_fb_share;
    public static final int salepage_btn_back_in_stock_alert = R.string.salepage_btn_back_in_stock_alert;
    public static final int salepage_sold_out_no_restock = R.string.salepage_sold_out_no_restock;
    public static final int salepage_sold_out_out_of_stock = R.string.salepage_sold_out_out_of_stock;
    public static final int salepage_sold_out_restock = R.string.salepage_sold_out_restock;
    public static final int torlanix_input_view_error_msg = R.string.torlanix_input_view_error_msg;

    private ResourceIds() {
    }
}
