package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (resource) by name; each is the R id of the same name. */
public final class ResourceIds {
    public static final int date_format_yyyy_mm_dd_hh_mm = R.string.date_format_yyyy_mm_dd_hh_mm;
    public static final int fa_sale_page_category = R.string.fa_sale_page_category;
    public static final int face_book_ref_scheme = R.string.face_book_ref_scheme;
    public static final int ga_action_theme_a = R.string.ga_action_theme_a;
    public static final int ga_action_theme_default = R.string.ga_action_theme_default;
    public static final int ga_category_homepage_cms = R.string.ga_category_homepage_cms;
    public static final int ga_category_layout_template = R.string.ga_category_layout_template;
    public static final int ga_screen_name_shop_main_tab_home = R.string.ga_screen_name_shop_main_tab_home;
    public static final int icon_common_back = R.string.icon_common_back;
    public static final int icon_common_close = R.string.icon_common_close;
    public static final int notify_notify_member_only = R.string.notify_notify_member_only;
    public static final int notify_notify_message = R.string.notify_notify_message;
    public static final int notify_notify_store_announcement = R.string.notify_notify_store_announcement;
    public static final int offline_network_disable_msg = R.string.offline_network_disable_msg;
    public static final int ok = R.string.ok;
    public static final int ref_scheme = R.string.ref_scheme;
    public static final int salepage_order_c = R.string.salepage_order_c;
    public static final int salepage_order_p = R.string.salepage_order_p;
    public static final int salepage_order_s = R.string.salepage_order_s;
    public static final int search_order_c = R.string.search_order_c;
    public static final int search_order_h = R.string.search_order_h;
    public static final int search_order_l = R.string.search_order_l;
    public static final int search_order_n = R.string.search_order_n;

    private ResourceIds() {
    }
}
