package coupon.selector.viewmodel.item

import coupon.selector.viewmodel.data.model.CouponItem

/**
 * The rows of the coupon selector: the cart's e-coupons (one may be chosen), its free-shipping
 * coupons (one may be chosen) and the loyalty points offer (checked or not).
 */
sealed class CouponItemWrapper : CouponItem() {

    /** An e-coupon of the cart; id is its slave id, ecouponId the coupon it was taken from. */
    class SelectableCouponItem(
        val id: Long,
        val ecouponId: Long,
        val title: String,
        val description: String,
        val isEnabled: Boolean,
        var isSelected: Boolean
    ) : CouponItemWrapper()

    /** A free-shipping coupon of the cart; id is its slave id. */
    class CouponCodeItem(
        val id: Long,
        val title: String,
        val description: String,
        var isSelected: Boolean
    ) : CouponItemWrapper()

    /** The cart's loyalty points offer. */
    class CouponPointsItem(
        val id: Long,
        val title: String,
        var isChecked: Boolean
    ) : CouponItemWrapper()
}
