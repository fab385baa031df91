/*
 * Lists the fee types, each tied to the exact string it is stored as, and turns a raw string back
 * into its constant.
 */
package com.torlanix.data.model.shoppingcart.v4

enum class FeeTypeDef(val value: String) {
    Fixed("Fixed"),
    Free("Free"),
    OverPrice("OverPrice"),
    WeightBilling("WeightBilling"),
    FeeReachPriceDiscountAmount("FeeReachPriceDiscountAmount"),
    FeeReachPriceDiscountRate("FeeReachPriceDiscountRate"),

    ;

    companion object {
        @JvmStatic
        fun from(type: String?): FeeTypeDef? {
            // Compares case-sensitively against each value in declaration order, so "fixed" does
            // not match Fixed; null, empty or unknown input returns null instead of throwing as
            // valueOf would.
            for (p in values()) {
                if (p.value == type) {
                    return p
                }
            }
            return null
        }
    }
}
