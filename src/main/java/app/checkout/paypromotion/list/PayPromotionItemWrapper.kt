/*
 * Holds one promotion image path and its optional link; data class equality drives the adapter's
 * content comparison.
 */
package app.checkout.paypromotion.list

data class PayPromotionItemWrapper(
    val imagePath: String,
    val linkUrl: String?
)
