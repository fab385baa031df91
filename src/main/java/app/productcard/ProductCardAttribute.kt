/*
 * Keeps two visibility flags and the ratio string exactly as given. imgRatio is only the ratio,
 * unparsed.
 */
package app.productcard

/**
 * How a list shows its product cards: whether the favorite and cart buttons appear, and the image
 * ratio as "width:height".
 */
class ProductCardAttribute(
    val isFavButtonVisible: Boolean,
    val isShoppingCartButtonVisible: Boolean,
    ratio: String,
) {
    val imgRatio: String = ratio
}
