/*
 * Common contract for loyalty point rows that fill their views from a LoyaltyPointItem.
 */
package shoppingcart.loyalty.ui

import app.shoppingcart.callback.loyalty.LoyaltyPointItem

interface LoyaltyPointBinder {

    fun bind(item: LoyaltyPointItem)
}
