/*
 * A function object mapping a card entity to its favorite state. The item code is the sale page id
 * as text, and the type is the status definition's name.
 */
package app.main.cache.productcard

import app.productcard.ProductCardEntity

/**
 * What the card's favorite button shows and reports: visibility, title, price and the sale page
 * as the item code.
 */
object FavoriteStateSelector : (ProductCardEntity) -> ProductCardViewModel.FavoriteState by {
    ProductCardViewModel.FavoriteState(
        visible = it.isFavButtonVisible,
        title = it.title,
        price = it.price,
        itemCode = it.salePageId.toString(),
        itemType = it.statusDef.name,
    )
}
