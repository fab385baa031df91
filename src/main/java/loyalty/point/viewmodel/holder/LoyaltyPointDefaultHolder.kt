/*
 * Wraps a LoyaltyPointUsedViewHolder made once over the view and listener; each bind passes just
 * the footer's item, and the view type is not read here.
 */
package loyalty.point.viewmodel.holder

import android.view.View
import loyalty.point.viewmodel.LoyaltyPointFooterData
import shoppingcart.loyalty.ui.LoyaltyPointListener
import shoppingcart.loyalty.ui.LoyaltyPointUsedViewHolder

/**
 * Footer row showing the used and remaining points, or why points cannot be used.
 */
class LoyaltyPointDefaultHolder(listener: LoyaltyPointListener, view: View) : LoyaltyPointFooterHolder {
    private val row = LoyaltyPointUsedViewHolder(view, listener)

    override fun bind(data: LoyaltyPointFooterData) {
        row.bind(data.item)
    }
}
