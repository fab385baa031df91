/*
 * Formats a card's SKU label as title, then " : ", then text, for example "Color : Red".
 */
package app.productcard

object SkuLabelFormatter : (ProductCardEntity) -> String by {
    "${it.skuTitle} : ${it.skuText}"
}
