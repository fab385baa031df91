/*
 * Each call finds the favorite button in the card's root layout. The result is null when no view
 * has that id.
 */
package app.hotsale

import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.module.hotsale.HotSaleRankingProductCardView
import app.R

class FavoriteButtonProvider(
    private val cardView: HotSaleRankingProductCardView
) : () -> FavoriteButton? {

    override fun invoke(): FavoriteButton? {
        return cardView.rootLayout.findViewById(R.id.product_card_fav_button)
    }
}
