/*
 * A sealed set of declaration row kinds, each tagged with the same number that the adapter's
 * getItemViewType assigns to it.
 */
package ui.offlinepay.declaration

sealed class PaymentDeclarationItem(val viewType: Int) {

    class HintItem : PaymentDeclarationItem(0)

    class InfoItem(
        val title: String?,
        val content: String?,
        val isLast: Boolean
    ) : PaymentDeclarationItem(1)

    class ImageItem(
        val title: String?,
        val imageUrl: String,
        val isLast: Boolean
    ) : PaymentDeclarationItem(2)
}
