/*
 * The constant names must match the PromoCodeType text of the dispatch answer exactly.
 */
package com.torlanix.data.model.ecoupon

/**
 * What a dispatched promo code turned into.
 */
enum class DispatchCodeType {
    ECoupon,
    ShippingCoupon,
    PromoCode
}
