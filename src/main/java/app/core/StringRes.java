package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringRes {
    public static final int actionbar_title_about_shop = R.string.actionbar_title_about_shop;
    public static final int actionbar_title_invoice_book = R.string.actionbar_title_invoice_book;
    public static final int actionbar_title_invoice_detail = R.string.actionbar_title_invoice_detail;
    public static final int actionbar_title_location_book = R.string.actionbar_title_location_book;
    public static final int actionbar_title_privacy = R.string.actionbar_title_privacy;
    public static final int actionbar_title_question = R.string.actionbar_title_question;
    public static final int actionbar_title_select_history_retail_store = R.string.actionbar_title_select_history_retail_store;
    public static final int actionbar_title_select_retail_store_hour_delivery = R.string.actionbar_title_select_retail_store_hour_delivery;
    public static final int actionbar_title_specify_referee = R.string.actionbar_title_specify_referee;
    public static final int actionbar_title_trade_detail = R.string.actionbar_title_trade_detail;
    public static final int alertdialog_confirm = R.string.alertdialog_confirm;
    public static final int alertdialog_message_not_install_line = R.string.alertdialog_message_not_install_line;
    public static final int alertdialog_message_not_install_whatsapp = R.string.alertdialog_message_not_install_whatsapp;
    public static final int alertdialog_title = R.string.alertdialog_title;
    public static final int brivanor_regular_order = R.string.brivanor_regular_order;
    public static final int fa_fan_page = R.string.fa_fan_page;
    public static final int ga_action_clickhomepagebanner = R.string.ga_action_clickhomepagebanner;
    public static final int ga_action_promotion_discount_list_change_tab = R.string.ga_action_promotion_discount_list_change_tab;
    public static final int ga_category_gcm_msg = R.string.ga_category_gcm_msg;
    public static final int ga_category_promotion_discount_list = R.string.ga_category_promotion_discount_list;
    public static final int ga_data_category_custompage = R.string.ga_data_category_custompage;
    public static final int ga_data_category_favorite_homepage = R.string.ga_data_category_favorite_homepage;
    public static final int ga_data_category_hiddenpage = R.string.ga_data_category_hiddenpage;
    public static final int ga_label_brandtour = R.string.ga_label_brandtour;
    public static final int ga_label_promotion_discount_list_coming_to_end_tab = R.string.ga_label_promotion_discount_list_coming_to_end_tab;
    public static final int ga_label_promotion_discount_list_member_loyalty_tab = R.string.ga_label_promotion_discount_list_member_loyalty_tab;
    public static final int ga_label_promotion_discount_list_newest_tab = R.string.ga_label_promotion_discount_list_newest_tab;
    public static final int ga_push_click = R.string.ga_push_click;
    public static final int member_right_announcement = R.string.member_right_announcement;
    public static final int nextline = R.string.nextline;
    public static final int ok = R.string.ok;
    public static final int product_salepage_startwith_dot = R.string.product_salepage_startwith_dot;
    public static final int referee_dialog_title = R.string.referee_dialog_title;
    public static final int referee_notice_dialog_content_test = R.string.referee_notice_dialog_content_test;
    public static final int referee_notice_dialog_reduce = R.string.referee_notice_dialog_reduce;
    public static final int referee_notice_dialog_title = R.string.referee_notice_dialog_title;
    public static final int select_retail_store_tab_area_search = R.string.select_retail_store_tab_area_search;
    public static final int shop_information = R.string.shop_information;
    public static final int sidebar_fanpage = R.string.sidebar_fanpage;

    private StringRes() {
    }
}
