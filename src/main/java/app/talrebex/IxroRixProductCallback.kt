/*
 * Declares a single callback, onProductLoaded, that receives one ProductCardEntity.
 */
package app.talrebex

import app.productcard.ProductCardEntity

internal interface IxroRixProductCallback {
    fun onProductLoaded(product: ProductCardEntity)
}
