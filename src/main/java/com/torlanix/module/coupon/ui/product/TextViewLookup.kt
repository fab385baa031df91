/*
 * Returns one of three TextViews from a CouponProductFragment's root view, chosen by kind 0, 1 or
 * 2. Any other kind throws NullPointerException.
 */
package com.torlanix.module.coupon.ui.product

import android.widget.TextView
import com.torlanix.shop.s039996.R

/**
 * Looks up one of the fragment's text views, chosen by [kind].
 */
class TextViewLookup(private val kind: Int, private val fragment: Any) : () -> TextView {
    override fun invoke(): TextView {
        return when (kind) {
            // A null rootView or a missing view makes the non-null cast throw rather than return
            // null.
            0 -> (fragment as CouponProductFragment).rootView?.findViewById<TextView>(R.id.coupon_product_btn_use_coupon_action) as TextView
            1 -> (fragment as CouponProductFragment).rootView?.findViewById<TextView>(R.id.btn_go_home) as TextView
            2 -> (fragment as CouponProductFragment).rootView?.findViewById<TextView>(R.id.btn_reload) as TextView
            else -> throw NullPointerException()
        }
    }
}
