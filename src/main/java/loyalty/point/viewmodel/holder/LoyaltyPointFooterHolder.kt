/*
 * Lets the footer bind any of its row kinds through one call.
 */
package loyalty.point.viewmodel.holder

import loyalty.point.viewmodel.LoyaltyPointFooterData

/**
 * Fills one loyalty point footer layout from the footer data.
 */
interface LoyaltyPointFooterHolder {
    fun bind(data: LoyaltyPointFooterData)
}
