/*
 * Tells whether a payment and shipping choice targets the payment type or the shipping type.
 */
package com.torlanix.data.model.shoppingcart.v4

enum class PayShippingTargetTypeDef {
    PayType,
    ShippingType
}
