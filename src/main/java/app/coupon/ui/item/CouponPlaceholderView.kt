/*
 * Inflates coupon_placeholder_view into itself when constructed and holds no coupon data or
 * behaviour of its own.
 */
package app.coupon.ui.item

import android.content.Context
import android.widget.FrameLayout
import app.coupon.R

/**
 * Stands in for a coupon card while the coupon is still loading.
 */
class CouponPlaceholderView(context: Context) : FrameLayout(context) {
    init {
        inflate(context, R.layout.coupon_placeholder_view, this)
    }
}
