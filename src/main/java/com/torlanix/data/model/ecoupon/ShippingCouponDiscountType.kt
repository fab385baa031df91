/*
 * Maps discount type text to a constant by exact name.
 */
package com.torlanix.data.model.ecoupon

/**
 * The discount types of shipping coupons; from gives null for a type that is not a shipping one.
 */
enum class ShippingCouponDiscountType {
    FreeShipping,
    ShippingDiscount;

    companion object {
        /**
         * Case-sensitive: "FreeShipping" matches, while "freeshipping" or null gives null.
         */
        fun from(type: String?): ShippingCouponDiscountType? = values().firstOrNull { it.name == type }
    }
}
