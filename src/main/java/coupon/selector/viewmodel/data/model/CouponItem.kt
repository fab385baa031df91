package coupon.selector.viewmodel.data.model

/**
 * One row of the coupon selector's list; the kinds of rows are in
 * coupon.selector.viewmodel.item.CouponItemWrapper.
 */
abstract class CouponItem
