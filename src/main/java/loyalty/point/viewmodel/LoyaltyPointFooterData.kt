/*
 * viewType is not stored; each read returns the wrapped item's current type.
 */
package loyalty.point.viewmodel

import app.shoppingcart.callback.loyalty.LoyaltyPointItem

/**
 * What the loyalty point footer shows: the kind of row and its item.
 */
open class LoyaltyPointFooterData(val item: LoyaltyPointItem) {
    val viewType: LoyaltyPointViewType
        get() = item.type
}
