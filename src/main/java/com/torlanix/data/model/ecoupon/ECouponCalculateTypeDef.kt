/*
 * Maps the calculate type text to a constant.
 */
package com.torlanix.data.model.ecoupon

/**
 * Whether an e-coupon can be used together with the shop's promotions.
 */
enum class ECouponCalculateTypeDef(val value: String) {
    Compatible("Compatible"),
    Incompatible("Incompatible");

    companion object {
        /**
         * Matches ignoring case, so "compatible" gives Compatible; null or any other text gives
         * null.
         */
        @JvmStatic
        fun from(value: String?): ECouponCalculateTypeDef? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
