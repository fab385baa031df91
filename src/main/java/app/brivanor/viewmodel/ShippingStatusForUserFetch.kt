/*
 * Fetches the user's shipping status for brivaNorId through the web API client on every
 * invocation; a null response or body ends the collection with no ShippingStatus emitted.
 */
package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.brivanor.ShippingStatus
import kotlinx.coroutines.flow.FlowCollector

class ShippingStatusForUserFetch(val brivaNorId: Int) : suspend (FlowCollector<ShippingStatus>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ShippingStatus>) {
        val shippingStatus = ApiClientCoroutines.webApiClient.getShippingStatusForUser(brivaNorId)
        shippingStatus?.body()?.also {
            collector.emit(it)
        }
    }
}
