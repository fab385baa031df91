/*
 * Gives a shared read-only view of a promotion for implementers to supply: titles, id, condition
 * and coupon flags, and calculation and shipping-target type strings. Every property is nullable,
 * so callers must handle missing values.
 */
package com.torlanix.data.model.shoppingcart.v4

interface IPromotionListWrapper {
    val title: String?
    val promotionTypeTitle: String?
    val promotionDiscountTitle: String?
    val promotionConditionTitle: String?
    val promotionId: Int?
    val canUseECoupon: Boolean?
    val isPromotionMatchCondition: Boolean?
    val calculateTypeDef: String?
    val payShippingTargetTypeDef: String?
    val enabledDetailRedirect: Boolean?
}
