package app.login.ui;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class LoginLayoutIds {
    public static final int login_country_list_item_selected = R.layout.login_country_list_item_selected;
    public static final int login_country_list_item_unselected = R.layout.login_country_list_item_unselected;
    public static final int login_fb_layout = R.layout.login_fb_layout;
    public static final int login_first_download_coupon_collect_dialog = R.layout.login_first_download_coupon_collect_dialog;
    public static final int login_link_text_layout = R.layout.login_link_text_layout;
    public static final int login_main_view = R.layout.login_main_view;
    public static final int login_password_fragment = R.layout.login_password_fragment;
    public static final int login_separator_line = R.layout.login_separator_line;
    public static final int login_setting_password_fragment = R.layout.login_setting_password_fragment;
    public static final int login_shopown_fragment = R.layout.login_shopown_fragment;
    public static final int login_simple = R.layout.login_simple;
    public static final int login_thirdparty_phonecheck_fragment = R.layout.login_thirdparty_phonecheck_fragment;

    private LoginLayoutIds() {
    }
}
