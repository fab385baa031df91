/*
 * Forwards a tap on the use button to the adapter's listener with the coupon captured when the
 * listener was made; with no listener nothing happens.
 */
package coupon.product.list.holder

import android.view.View
import app.coupon.model.Coupon

/**
 * The coupon row's use button: asks to use the coupon in a store.
 */
internal class CouponClickListener(private val holder: CouponViewHolder, private val coupon: Coupon) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.showOfflineUseDialog(coupon)
    }
}
