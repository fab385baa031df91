/*
 * On click, navigates through the app routes to the coupon main screen with the "list" argument,
 * using the fragment's context and no extra arguments.
 */
package app.core.module.coupon.ui.list

import android.view.View
import androidx.fragment.app.Fragment
import app.coupon.nav.args.AppRoutes

/**
 * The empty personal coupon list's button: opens the coupon list to take coupons.
 */
class EmptyButtonClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        AppRoutes.routeCouponMain("list").navigate(fragment.context, null)
    }
}
