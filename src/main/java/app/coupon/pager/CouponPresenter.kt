/*
 * Single-method contract returning the row view a coupon list shows.
 */
package app.coupon.pager

import android.view.View

/**
 * Supplies the view that a coupon list row shows.
 */
interface CouponPresenter {
    fun view(): View
}
