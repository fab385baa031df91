/*
 * Returns an ImageView from a CouponProductFragment's root view. Kinds 0 and 1 pick two different
 * ids, and any other kind throws NullPointerException.
 */
package com.torlanix.module.coupon.ui.product

import android.widget.ImageView
import com.torlanix.shop.s039996.R

/**
 * Looks up one of the fragment's image views, chosen by [kind].
 */
class ImageViewLookup(private val kind: Int, private val fragment: Any) : () -> ImageView {
    override fun invoke(): ImageView {
        return when (kind) {
            // The cast throws if fragment is not a CouponProductFragment, or if rootView or the
            // view is null.
            0 -> (fragment as CouponProductFragment).rootView?.findViewById<ImageView>(R.id.coupon_product_btn_use_coupon_action_loading) as ImageView
            1 -> (fragment as CouponProductFragment).rootView?.findViewById<ImageView>(R.id.empty_view) as ImageView
            else -> throw NullPointerException()
        }
    }
}
