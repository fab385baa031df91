/*
 * Forwards the store button's tap to the adapter's listener; with no listener the tap is dropped.
 */
package coupon.product.list.holder

import android.view.View

/**
 * The empty row's store button: opens the list of stores.
 */
internal class StoreClickListener(private val holder: EmptyCouponViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.openStoreList()
    }
}
