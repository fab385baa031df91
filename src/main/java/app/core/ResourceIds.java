package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (resource) by name; each is the R id of the same name. */
public final class ResourceIds {
    public static final int actionbar_title_notify_announce = R.string.actionbar_title_notify_announce;
    public static final int actionbar_title_specify_referee = R.string.actionbar_title_specify_referee;
    public static final int app_name = R.string.app_name;
    public static final int cancel = R.string.cancel;
    public static final int date_format_yyyy_mm_dd_hh_mm = R.string.date_format_yyyy_mm_dd_hh_mm;
    public static final int enable_rightnow = R.string.enable_rightnow;
    public static final int face_book_ref_scheme = R.string.face_book_ref_scheme;
    public static final int fb_app_id = R.string.fb_app_id;
    public static final int ga_screen_name_msg_notify = R.string.ga_screen_name_msg_notify;
    public static final int git_version = R.string.git_version;
    public static final int gps_service_alert_message = R.string.gps_service_alert_message;
    public static final int gps_service_alert_message2 = R.string.gps_service_alert_message2;
    public static final int gps_service_alert_title = R.string.gps_service_alert_title;
    public static final int icon_common_search = R.string.icon_common_search;
    public static final int location_permission_snackbar_allow_position_info = R.string.location_permission_snackbar_allow_position_info;
    public static final int nextline = R.string.nextline;
    public static final int ok = R.string.ok;
    public static final int referee_dialog_title = R.string.referee_dialog_title;
    public static final int referee_location_all_list = R.string.referee_location_all_list;
    public static final int referee_location_fit_store = R.string.referee_location_fit_store;
    public static final int referee_location_list_open = R.string.referee_location_list_open;
    public static final int referee_notice_dialog_content_test = R.string.referee_notice_dialog_content_test;
    public static final int referee_notice_dialog_reduce = R.string.referee_notice_dialog_reduce;
    public static final int referee_notice_dialog_title_onlystore = R.string.referee_notice_dialog_title_onlystore;
    public static final int retail_store_delivery_address_book_remove_success = R.string.retail_store_delivery_address_book_remove_success;
    public static final int retail_store_delivery_request_location_failed = R.string.retail_store_delivery_request_location_failed;
    public static final int share = R.string.share;

    private ResourceIds() {
    }
}
