/*
 * Passes any click on its view to the fragment's navigateToUsing, always with false.
 */
package app.coupon.o2ocoupon

import android.view.View
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment

internal class CouponDetailClickListener(val mFragment: ShopCouponDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        mFragment.navigateToUsing(false)
    }
}
