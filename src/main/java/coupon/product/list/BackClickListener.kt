/*
 * Turns a click on the view it is set on into the activity's back-press handling.
 */
package coupon.product.list

import android.view.View
import com.torlanix.module.coupon.ui.product.CouponProductActivity

internal class BackClickListener(private val activity: CouponProductActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
