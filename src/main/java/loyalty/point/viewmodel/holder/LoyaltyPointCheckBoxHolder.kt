/*
 * Creates one LoyaltyPointInfoViewHolder over the view and listener at construction and forwards
 * only each footer data's item to it, so no row state is kept here.
 */
package loyalty.point.viewmodel.holder

import android.view.View
import loyalty.point.viewmodel.LoyaltyPointFooterData
import shoppingcart.loyalty.ui.LoyaltyPointListener
import shoppingcart.loyalty.ui.LoyaltyPointInfoViewHolder

/**
 * Footer row showing a checkbox that uses all usable points.
 */
class LoyaltyPointCheckBoxHolder(listener: LoyaltyPointListener, view: View) : LoyaltyPointFooterHolder {
    private val row = LoyaltyPointInfoViewHolder(view, listener)

    override fun bind(data: LoyaltyPointFooterData) {
        row.bind(data.item)
    }
}
