/*
 * A dialog button listener that closes the prompt, starts navigation to the login page with the
 * tab's route as its destination, and then runs onLeave. The tab field is held but not read in
 * onClick.
 */
package app.coupon.login

import android.content.Context
import android.content.DialogInterface
import app.coupon.CouponTab
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta

/**
 * OK on the login prompt of a coupon tab: opens the login page, which continues to the tab's route
 * after a login, and runs onLeave so the screen leaves the tab that needs the login.
 */
class LoginClickListener(
    private val context: Context,
    private val tab: CouponTab,
    private val route: RouteMeta,
    private val onLeave: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        AppRoutes.routeLoginMain(route).navigate(context, null)
        // onLeave runs as soon as navigation is started, not after the login finishes.
        onLeave()
    }
}
