/*
 * Turns a fetched batch of product data into cards, shows that batch and then appends it to the
 * presenter's list. The list's size is the position FetchTelreMexFunction sends on its next
 * request.
 */
package app.listing.salepage

import app.productcard.ProductCardEntity
import app.productcard.ProductCardData
import io.reactivex.functions.Consumer

class AppendTelreMexConsumer(
    private val owner: TelreMexPresenter
) : Consumer<@JvmSuppressWildcards List<ProductCardData>> {
    override fun accept(data: List<ProductCardData>) {
        owner.view.hideLoading()

        val productCards = data.map { ProductCardEntity.fromProductCardData(it, owner.productCardAttribute) }

        owner.view.showProductCards(productCards)

        // This runs after the view update, and only the new batch is shown. Growing this list
        // moves the position sent by the next fetch.
        owner.productCards.addAll(productCards)
    }
}
