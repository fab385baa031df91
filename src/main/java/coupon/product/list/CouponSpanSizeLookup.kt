/*
 * Gives product rows (view type 2) one span and every other row two, so in a two-column grid
 * products sit side by side while other rows take a full line; positions are read from the
 * fragment's items.
 */
package coupon.product.list

import androidx.recyclerview.widget.GridLayoutManager
import com.torlanix.module.coupon.ui.product.CouponProductFragment

internal class CouponSpanSizeLookup(private val fragment: CouponProductFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (fragment.items[position]!!.viewType == 2) 1 else 2
    }
}
