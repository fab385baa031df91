/*
 * A function object returning a card's title, which is empty when the source had none.
 */
package app.productcard

object TitleSelector : (ProductCardEntity) -> String by { it.title }
