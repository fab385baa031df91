/*
 * Holds integer string resource ids as static fields, listed in ascending order of value. Each
 * entry except gateway_processor_name is a compile-time constant. Its value is therefore copied
 * into the classes that use it, and those classes must be recompiled if it changes.
 * Context.getString resolves such an id against the app's resources and throws
 * Resources.NotFoundException when the id does not exist.
 */
package selrivo.resources;

public final class StringIds {
    /**
     * Values rise by exactly one through this run of entries, from 2131820546 to 2131820572.
     */
    public static final int abc_action_bar_home_description=2131820546;
    public static final int abc_action_bar_up_description=2131820547;
    public static final int abc_action_menu_overflow_description=2131820548;
    public static final int abc_action_mode_done=2131820549;
    public static final int abc_activity_chooser_view_see_all=2131820550;
    public static final int abc_activitychooserview_choose_application=2131820551;
    public static final int abc_capital_off=2131820552;
    public static final int abc_capital_on=2131820553;
    public static final int abc_menu_alt_shortcut_label=2131820554;
    public static final int abc_menu_ctrl_shortcut_label=2131820555;
    public static final int abc_menu_delete_shortcut_label=2131820556;
    public static final int abc_menu_enter_shortcut_label=2131820557;
    public static final int abc_menu_function_shortcut_label=2131820558;
    public static final int abc_menu_meta_shortcut_label=2131820559;
    public static final int abc_menu_shift_shortcut_label=2131820560;
    public static final int abc_menu_space_shortcut_label=2131820561;
    public static final int abc_menu_sym_shortcut_label=2131820562;
    public static final int abc_prepend_shortcut_label=2131820563;
    public static final int abc_search_hint=2131820564;
    public static final int abc_searchview_description_clear=2131820565;
    public static final int abc_searchview_description_query=2131820566;
    public static final int abc_searchview_description_search=2131820567;
    public static final int abc_searchview_description_submit=2131820568;
    public static final int abc_searchview_description_voice=2131820569;
    public static final int abc_shareactionprovider_share_with=2131820570;
    public static final int abc_shareactionprovider_share_with_application=2131820571;
    public static final int abc_toolbar_collapse_description=2131820572;
    public static final int app_name=2131820636;
    /**
     * These entries run consecutively from 2131820755 to 2131820770, and the next two resume at
     * 2131820772.
     */
    public static final int common_google_play_services_enable_button=2131820755;
    public static final int common_google_play_services_enable_text=2131820756;
    public static final int common_google_play_services_enable_title=2131820757;
    public static final int common_google_play_services_install_button=2131820758;
    public static final int common_google_play_services_install_text=2131820759;
    public static final int common_google_play_services_install_title=2131820760;
    public static final int common_google_play_services_notification_channel_name=2131820761;
    public static final int common_google_play_services_notification_ticker=2131820762;
    public static final int common_google_play_services_unknown_issue=2131820763;
    public static final int common_google_play_services_unsupported_text=2131820764;
    public static final int common_google_play_services_update_button=2131820765;
    public static final int common_google_play_services_update_text=2131820766;
    public static final int common_google_play_services_update_title=2131820767;
    public static final int common_google_play_services_updating_text=2131820768;
    public static final int common_google_play_services_wear_update_text=2131820769;
    public static final int common_open_on_phone=2131820770;
    public static final int common_signin_button_text=2131820772;
    public static final int common_signin_button_text_long=2131820773;
    /**
     * Declared blank and assigned in the static block, so this is not a constant variable.
     * GooglePayProcessor reads it at run time instead of inlining it, and it cannot serve as a
     * switch case label.
     */
    public static final int gateway_processor_name;
    public static final int google_service_error=2131821751;
    public static final int search_menu_title=2131822681;
    public static final int status_bar_notification_info_overflow=2131823202;
    public static final int wallet_buy_button_place_holder=2131823281;
    public static final int want_to_use_android_pay=2131823282;

    static {
        // Runs when StringIds is initialized, before any read of gateway_processor_name. A blank
        // final must be assigned exactly once here, or compilation fails.
        gateway_processor_name = 2131821725;
    }

}
