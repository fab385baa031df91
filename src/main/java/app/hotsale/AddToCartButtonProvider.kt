/*
 * Each call looks up the add-to-cart view in the card's root layout, giving null when it is
 * absent.
 */
package app.hotsale

import android.view.View
import com.torlanix.module.hotsale.HotSaleRankingProductCardView
import app.R

class AddToCartButtonProvider(
    private val cardView: HotSaleRankingProductCardView
) : () -> View? {

    override fun invoke(): View? {
        return cardView.rootLayout.findViewById(R.id.product_card_add_to_shopping_cart)
    }
}
