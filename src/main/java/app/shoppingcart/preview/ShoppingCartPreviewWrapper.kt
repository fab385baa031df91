/*
 * One preview card: its raw type string and product pictures.
 */
package app.shoppingcart.preview

data class ShoppingCartPreviewWrapper(
    val previewType: String,
    val productList: List<ProductDetail>
)
