package app.shop;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringRes {
    public static final int alert_suggest_update_to_download = R.string.alert_suggest_update_to_download;
    public static final int alert_system_busy = R.string.alert_system_busy;
    public static final int brivanor_buydetail_lastupdate = R.string.brivanor_buydetail_lastupdate;
    public static final int brivanor_cant_change_password = R.string.brivanor_cant_change_password;
    public static final int brivanor_change_password_fb_alert = R.string.brivanor_change_password_fb_alert;
    public static final int brivanor_change_password_thirdparty_alert = R.string.brivanor_change_password_thirdparty_alert;
    public static final int brivanor_member_other_info = R.string.brivanor_member_other_info;
    public static final int cancel = R.string.cancel;
    public static final int channel_name = R.string.channel_name;
    public static final int fa_vip_member = R.string.fa_vip_member;
    public static final int ga_action_member = R.string.ga_action_member;
    public static final int ga_category_ui_action = R.string.ga_category_ui_action;
    public static final int ga_label_birthday_present_has_data = R.string.ga_label_birthday_present_has_data;
    public static final int ga_label_logout = R.string.ga_label_logout;
    public static final int ga_label_member_button_information_already = R.string.ga_label_member_button_information_already;
    public static final int ga_label_member_button_missing_data = R.string.ga_label_member_button_missing_data;
    public static final int ga_label_open_card_button_information_already = R.string.ga_label_open_card_button_information_already;
    public static final int ga_label_open_card_button_missing_data = R.string.ga_label_open_card_button_missing_data;
    public static final int ga_label_reward_point = R.string.ga_label_reward_point;
    public static final int ga_member_page = R.string.ga_member_page;
    public static final int infomodule_update = R.string.infomodule_update;
    public static final int login_process_confirm = R.string.login_process_confirm;
    public static final int membercard_opencard_notice = R.string.membercard_opencard_notice;
    public static final int ok = R.string.ok;
    public static final int routingCouponPointExchangeListActivity = R.string.routingCouponPointExchangeListActivity;
    public static final int salepage_error_message = R.string.salepage_error_message;
    public static final int user_confirm_logout = R.string.user_confirm_logout;

    private StringRes() {
    }
}
