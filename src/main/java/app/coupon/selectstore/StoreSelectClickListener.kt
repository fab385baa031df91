/*
 * Dialog click listener carrying one store choice. On any button it asks the fragment to request a
 * point exchange of the coupon at that location and store.
 */
package app.coupon.selectstore

import android.content.DialogInterface
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment

class StoreSelectClickListener(
    private val fragment: CouponSelectStoreWebViewFragment,
    private val couponId: Long,
    private val locationId: Int,
    private val storeId: String,
    private val storeName: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CouponSelectStoreWebViewFragment.requestPointExchange(fragment, couponId, locationId, storeId, storeName)
    }
}
