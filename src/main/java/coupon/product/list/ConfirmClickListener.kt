/*
 * The dialog's confirm button marks the fragment for a refresh after login, then opens the login
 * screen from the fragment's activity.
 */
package coupon.product.list

import android.content.DialogInterface
import app.coupon.nav.args.AppRoutes
import com.torlanix.module.coupon.ui.product.CouponProductFragment

class ConfirmClickListener(private val fragment: CouponProductFragment?) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The fragment must be non-null here, or this throws.
        fragment!!.needsLoginRefresh = true
        AppRoutes.routeLoginMain().navigate(fragment.activity, null)
    }
}
