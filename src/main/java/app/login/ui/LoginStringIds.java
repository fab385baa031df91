package app.login.ui;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class LoginStringIds {
    public static final int brivanor_setting_registration_opt_in_checkbox_text = R.string.brivanor_setting_registration_opt_in_checkbox_text;
    public static final int fa_login = R.string.fa_login;
    public static final int fa_login_method_facebook = R.string.fa_login_method_facebook;
    public static final int fa_login_method_phone = R.string.fa_login_method_phone;
    public static final int fa_login_method_shop_account = R.string.fa_login_method_shop_account;
    public static final int fa_login_status_finish = R.string.fa_login_status_finish;
    public static final int fa_vip_member = R.string.fa_vip_member;
    public static final int login_checksum_nextstep = R.string.login_checksum_nextstep;
    public static final int login_firstdownload_coupon_see = R.string.login_firstdownload_coupon_see;
    public static final int login_firstdownload_coupon_success = R.string.login_firstdownload_coupon_success;
    public static final int login_password_input_password_hint = R.string.login_password_input_password_hint;
    public static final int login_password_over_limits = R.string.login_password_over_limits;
    public static final int login_phone_number_with_country_code_format = R.string.login_phone_number_with_country_code_format;
    public static final int login_registration_setting_flow_firstdownload_coupon_success = R.string.login_registration_setting_flow_firstdownload_coupon_success;
    public static final int login_setting_passwd_error = R.string.login_setting_passwd_error;
    public static final int login_thirdparty_account_password_err = R.string.login_thirdparty_account_password_err;
    public static final int login_thirdparty_forget_password = R.string.login_thirdparty_forget_password;
    public static final int login_thirdparty_next_tip = R.string.login_thirdparty_next_tip;
    public static final int routingLoginMainFragment = R.string.routingLoginMainFragment;
    public static final int toast_login_fb_processing = R.string.toast_login_fb_processing;
    public static final int user_login_fb_failed_msg_token = R.string.user_login_fb_failed_msg_token;
    public static final int user_login_success = R.string.user_login_success;

    private LoginStringIds() {
    }
}
