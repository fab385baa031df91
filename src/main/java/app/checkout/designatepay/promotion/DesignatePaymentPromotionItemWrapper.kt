/*
 * Holds one promotion row's id, title and content text, plus whether it is selected, which
 * defaults to false.
 */
package app.checkout.designatepay.promotion

data class DesignatePaymentPromotionItemWrapper(
    val id: Long,
    val title: String,
    val content: String,
    val isSelected: Boolean = false
)
