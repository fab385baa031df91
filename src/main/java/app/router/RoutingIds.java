/*
 * Groups named int constants for other code to use. Most are assigned inline, which makes them
 * compile-time constants that the compiler copies into each class using them. The eleven at the
 * end of the routing group are set in the static initializer instead. They are therefore not
 * constant expressions: they are read from this class at run time and cannot be used as switch
 * case labels.
 */
package app.router;

public final class RoutingIds {

    /**
     * The abc_ constants take consecutive values from 2131820546 to 2131820572, one step per line
     * in declaration order.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    /**
     * These constants, together with the eleven set in the static block, use each value from
     * 2131822567 to 2131822594 exactly once, 28 in all, but not in declaration order. For example,
     * routingAuthTokenLoginFragment holds the lowest value, 2131822567, and
     * routingWebViewContentActivity the highest, 2131822594.
     */
    public static final int routingLoginMainFragment = 2131822584;
    public static final int routingAuthTokenLoginFragment = 2131822567;
    public static final int routingLoginSimpleFragment = 2131822587;
    public static final int routingLoginChecksumFragment = 2131822582;
    public static final int routingLoginRegisterFragment = 2131822586;
    public static final int routingLoginPasswordFragment = 2131822585;
    public static final int routingFbLoginRegisterRegisterFragment = 2131822579;
    public static final int routingLoginThirdPartyReadyWebFragment = 2131822589;
    public static final int routingLoginThirdPartyPhoneVerifyFragment = 2131822588;
    public static final int routingForceResetPasswordFragment = 2131822580;
    public static final int routingIndependentThirdPartyLoginWebFragment = 2131822581;
    public static final int routingContentFragmentHolderActivity = 2131822568;
    public static final int routingCouponProductActivity = 2131822575;
    public static final int routingCouponHistoryFragment = 2131822570;
    public static final int routingFDLDestination = 2131822578;
    public static final int routingCouponPointExchangeListActivity = 2131822574;
    public static final int routingExternalDestination = 2131822577;
    /**
     * These are blank finals, so the static block below must assign each one exactly once, or
     * compilation fails.
     */
    public static final int routingLoginMainActivity;
    public static final int routingMainActivity;
    public static final int routingWebViewContentActivity;
    public static final int routingShopCouponUsingFragment;
    public static final int routingShopCouponDetailActivity;
    public static final int routingMyCouponTabFragment;
    public static final int routingCouponMainActivity;
    public static final int routingCouponListTabFragment;
    public static final int routingCouponOfflineUseActivity;
    public static final int routingCouponSelectStoreWebViewFragment;
    public static final int routingCouponDetailActivity;
    /**
     * These two lie outside both ranges above, at 2131822681 and 2131823202.
     */
    public static final int search_menu_title = 2131822681;
    public static final int status_bar_notification_info_overflow = 2131823202;

    static {
        // This runs once, when the class is initialized. Because these are not compile-time
        // constants, changing a value here takes effect without recompiling the classes that use
        // it, unlike the inline constants.
        routingLoginMainActivity = 2131822583;
        routingMainActivity = 2131822590;
        routingWebViewContentActivity = 2131822594;
        routingShopCouponUsingFragment = 2131822593;
        routingShopCouponDetailActivity = 2131822592;
        routingMyCouponTabFragment = 2131822591;
        routingCouponMainActivity = 2131822572;
        routingCouponListTabFragment = 2131822571;
        routingCouponOfflineUseActivity = 2131822573;
        routingCouponSelectStoreWebViewFragment = 2131822576;
        routingCouponDetailActivity = 2131822569;
    }
}
