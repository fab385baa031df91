/*
 * Holds the raw pay-process JSON that the view model reads, and sends trade orders, returning a
 * result of empty strings when the response has no body.
 */
package app.shoppingcart.deeplink

import app.network.ApiServiceProvider
import com.torlanix.data.model.shoppingcart.SendTradeOrderResult

internal class PayReadyRepo {
    var payProcessData:String =""
    suspend fun sendTradeOrder2(payload: String): SendTradeOrderResult {
        return ApiServiceProvider.getService().sendTradeOrder(payload).body() ?: SendTradeOrderResult("", "", "")
    }
}
