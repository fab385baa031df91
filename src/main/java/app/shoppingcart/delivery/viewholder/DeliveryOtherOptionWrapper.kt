/*
 * Models one row as either a delivery type or a head string, never both, since the private
 * constructor is reached only through the two public ones.
 */
package app.shoppingcart.delivery.viewholder

import com.torlanix.data.model.shoppingcart.v4.DeliveryType

/**
 * One row of the other delivery options list: a delivery type, or a section head
 * ("NORMAL_HEAD", "REFRIGERATOR_HEAD", "FREEZER_HEAD") or a "SPACE" gap.
 */
class DeliveryOtherOptionWrapper private constructor(
    val headType: String?,
    private val type0: DeliveryType?
) {
    constructor(deliveryType: DeliveryType) : this(null, deliveryType)

    constructor(head: String) : this(head, null)

    /** The delivery type of a delivery type row; rows that are heads or gaps have none. */
    val deliveryType: DeliveryType
        get() = type0 ?: throw IllegalStateException("$headType row has no delivery type")

    /** Place in its section: 0 first, 1 middle, 2 last, 3 the only one. */
    var type: Int = 1

    /**
     * True exactly for rows built from a DeliveryType.
     */
    val isDeliveryType: Boolean
        get() = type0 != null

    /**
     * False for heads and gaps, and for delivery types not marked selected.
     */
    val isSelected: Boolean
        get() = type0?.isSelected == true

    /** Only one delivery type per temperature can be chosen. */
    val groupKey: String?
        get() = type0?.temperatureTypeDef ?: headType
}
