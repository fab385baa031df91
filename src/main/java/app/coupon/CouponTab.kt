/*
 * Each constant pairs a tab with its title, route id, scheme page name and login prompt text, and
 * declaration order is the display order. All three tabs currently share the same login prompt
 * string.
 */
package app.coupon

import android.os.Bundle
import androidx.annotation.StringRes
import app.router.RoutingIds

/**
 * The tabs of the coupon area, in the order they are shown. Each names its page's route, its
 * title, the scheme page name that selects it, and the message shown when it needs a login.
 */
enum class CouponTab(
    @StringRes val titleId: Int,
    @StringRes val routeId: Int,
    val stopByScheme: String,
    @StringRes val loginDialogMessageResId: Int
) {
    /**
     * The scheme names "list", "myecoupon" and "ecouponhistory" are matched to pick a tab, so each
     * must stay unique among the constants.
     */
    CouponList(R.string.coupon_tab_list, RoutingIds.routingCouponListTabFragment, "list", R.string.coupon_take_login_dialog_message),
    MyCoupon(R.string.coupon_tab_my_coupon, RoutingIds.routingMyCouponTabFragment, "myecoupon", R.string.coupon_take_login_dialog_message),
    History(R.string.coupon_tab_history, RoutingIds.routingCouponHistoryFragment, "ecouponhistory", R.string.coupon_take_login_dialog_message);

    /**
     * The arguments of the tab's page: the sub tab (the coupon category key) that page opens on.
     */
    fun createArgs(categoryKey: String?): Bundle = Bundle().apply {
        // A null categoryKey still writes the subTab key, with a null value.
        putString("subTab", categoryKey)
    }
}
