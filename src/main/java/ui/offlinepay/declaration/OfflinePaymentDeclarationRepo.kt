/*
 * Asks the web API client for the offline payment info for this app's version code, and returns
 * the response body, or null when the client returns no response.
 */
package ui.offlinepay.declaration

import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.menu.types.PaymentType
import com.torlanix.data.model.shoppingcart.PaymentInfoResponse

internal class OfflinePaymentDeclarationRepo {

    suspend fun getPaymentInfo(): PaymentInfoResponse? {
        return ApiClientCoroutines.webApiClient.getPaymentInfo(
            AppConfig.instance.getVersionCode().toString(),
            PaymentType.CustomOfflinePayment.value
        )?.body()
    }
}
