package app.main.cache.productcard

import app.productcard.ProductCardEntity

/**
 * Whether the card shows its add-to-cart button.
 */
object ShoppingCartVisibilitySelector : (ProductCardEntity) -> Boolean by { it.isShoppingCartButtonVisible }
