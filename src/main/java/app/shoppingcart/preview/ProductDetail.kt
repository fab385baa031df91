/*
 * Scheme-less picture URL of one preview product; the grid prefixes https:.
 */
package app.shoppingcart.preview

data class ProductDetail(
    val picUrl: String
)
