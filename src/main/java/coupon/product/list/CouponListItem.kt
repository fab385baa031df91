/*
 * Wraps a coupon as a list row with view type 0, the coupon card row.
 */
package coupon.product.list

import app.coupon.model.Coupon

/**
 * With no arguments, it holds a freshly built coupon in PRE_LOAD status.
 */
class CouponListItem(data: Coupon = Coupon.Builder().apply {
    status = Coupon.Status.PRE_LOAD
}.build(),
private val itemData: Coupon = data, private val viewType: Int = 0
) : AdapterItem {

    override fun getViewType(): Int {
        return viewType
    }

    override fun getItemData(): Coupon {
        return itemData
    }
}
