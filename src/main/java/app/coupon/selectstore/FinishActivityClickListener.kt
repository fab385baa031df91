/*
 * Dialog click listener that finishes the fragment's host activity on any button, or does nothing
 * if no activity is attached.
 */
package app.coupon.selectstore

import android.content.DialogInterface
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment

class FinishActivityClickListener(private val fragment: CouponSelectStoreWebViewFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.finish()
    }
}
