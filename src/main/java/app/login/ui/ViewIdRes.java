package app.login.ui;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class ViewIdRes {
    public static final int btn_login = R.id.btn_login;
    public static final int coupon_collect_msg = R.id.coupon_collect_msg;
    public static final int coupon_collect_positive_btn = R.id.coupon_collect_positive_btn;
    public static final int coupon_collect_sub_msg = R.id.coupon_collect_sub_msg;
    public static final int id_btn_disable = R.id.id_btn_disable;
    public static final int id_btn_finish = R.id.id_btn_finish;
    public static final int id_btn_input_passwd = R.id.id_btn_input_passwd;
    public static final int id_et_passwd = R.id.id_et_passwd;
    public static final int id_layout_phone = R.id.id_layout_phone;
    public static final int id_login_conetnt_frame = R.id.id_login_conetnt_frame;
    public static final int id_login_layout = R.id.id_login_layout;
    public static final int id_login_ownshop_forgetpassword = R.id.id_login_ownshop_forgetpassword;
    public static final int id_thirdparty_login_phone_number_input = R.id.id_thirdparty_login_phone_number_input;
    public static final int id_tv_forget_passwd = R.id.id_tv_forget_passwd;
    public static final int id_tv_memberright = R.id.id_tv_memberright;
    public static final int id_tv_phone_num = R.id.id_tv_phone_num;
    public static final int id_tv_privacy = R.id.id_tv_privacy;
    public static final int login_fb_layout_text = R.id.login_fb_layout_text;
    public static final int login_ownshop_account = R.id.login_ownshop_account;
    public static final int login_ownshop_loginbtn = R.id.login_ownshop_loginbtn;
    public static final int login_ownshop_password = R.id.login_ownshop_password;
    public static final int login_ownshop_scrollview = R.id.login_ownshop_scrollview;
    public static final int login_thirdparty_phoneverify_nextstep = R.id.login_thirdparty_phoneverify_nextstep;
    public static final int open_flow_description = R.id.open_flow_description;
    public static final int opt_in_checkbox = R.id.opt_in_checkbox;
    public static final int opt_in_layout = R.id.opt_in_layout;

    private ViewIdRes() {
    }
}
