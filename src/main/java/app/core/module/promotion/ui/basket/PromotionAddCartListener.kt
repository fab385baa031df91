/*
 * onProgress carries the running count of added items, and onSubmitResult ends the flow with the
 * message.
 */
package app.core.module.promotion.ui.basket

/**
 * Told how adding a promotion basket to the shopping cart went: the progress (items added so
 * far), then the result with the server's message (empty when all went well).
 */
interface PromotionAddCartListener {
    fun onSubmitResult(message: String)
    fun onProgress(current: Long)
}
