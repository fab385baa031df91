/*
 * onSuccess runs for each answer; onFailure runs without detail when the request errors.
 */
package app.main.module.promotion.ui.engine.basket

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode

/** The answer of the promotion engine's calculation of the basket. */
interface CalculateCallback {
    fun onFailure()
    fun onSuccess(basket: PromotionEngineCalculateReturnCode)
}
