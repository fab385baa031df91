/*
 * Reacts to coupon route events. When interception of a route starts, it shows a dialog titled
 * with the tab's login message, whose OK button runs LoginClickListener for that tab and route
 * with a callback that selects the first tab. When the route navigates, it clears the view model's
 * selected tab.
 */
package app.coupon.main

import android.app.AlertDialog
import android.content.Context
import com.torlanix.shop.s039996.R
import app.coupon.CouponTab
import app.coupon.login.LoginClickListener
import app.router.DefaultRouteEventListener
import com.torlanix.module.coupon.ui.main.CouponMainFragment
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor

class CouponLoginInterceptor(private val fragment: CouponMainFragment, private val tab: CouponTab) : DefaultRouteEventListener() {

    override fun onInterceptStart(route: RouteMeta, interceptor: RouteInterceptor) {
        val context = fragment.requireContext()
        val dialog = AlertDialog.Builder(context).apply {
            // the login message is shown as the dialog title
            setTitle(context.getString(tab.loginDialogMessageResId))

            setPositiveButton(R.string.ok, LoginClickListener(context, tab, route) {
                fragment.tabLayout.getTabAt(0)?.select()
            })

            // Not cancellable, so the dialog closes only through its OK button.
            setCancelable(false)
        }.create()
        dialog.show()

    }

    override fun onNavigate(route: RouteMeta) {
        // With the value cleared, ArgsProvider falls back to the fragment route's own category
        // key.
        fragment.viewModel.selectedTab.value = null
    }

}
