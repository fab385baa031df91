/*
 * Maps the server's integer payment and shipping intersection status to an enum constant.
 */
package com.torlanix.data.model.shoppingcart.v4

/**
 *
 * 交集狀態(0:有交集, 1: 無交集, 2: 跨區異常)
 *
 */
enum class PayShippingIntersectionStatus(val value: Int) {
    Normal(0),
    NoIntersection(1),
    OverseaNoIntersection(2);

    companion object {
        /**
         * fromInt throws NoSuchElementException when no constant has the given value.
         */
        @JvmStatic
        fun fromInt(value: Int) = enumValues<PayShippingIntersectionStatus>().first { it.value == value }
    }
}
