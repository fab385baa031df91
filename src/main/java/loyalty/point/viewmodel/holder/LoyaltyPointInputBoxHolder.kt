/*
 * Makes one LoyaltyPointInputViewHolder from the view and listener when constructed, and forwards
 * each footer item to it on bind.
 */
package loyalty.point.viewmodel.holder

import android.view.View
import loyalty.point.viewmodel.LoyaltyPointFooterData
import shoppingcart.loyalty.ui.LoyaltyPointListener
import shoppingcart.loyalty.ui.LoyaltyPointInputViewHolder

/**
 * Footer row showing the points to use in an input box.
 */
class LoyaltyPointInputBoxHolder(listener: LoyaltyPointListener, view: View) : LoyaltyPointFooterHolder {
    private val row = LoyaltyPointInputViewHolder(view, listener)

    override fun bind(data: LoyaltyPointFooterData) {
        row.bind(data.item)
    }
}
