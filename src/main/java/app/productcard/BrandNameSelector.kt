/*
 * A function object returning a card's brand name.
 */
package app.productcard

object BrandNameSelector : (ProductCardEntity) -> String by { it.brandName }
