/*
 * Each collection sends brivaNorId and barCode to the web API client's open-card request and emits
 * at most one PresentStatus, taken from the response body.
 */
package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.brivanor.PresentStatus
import kotlinx.coroutines.flow.FlowCollector

class OpenCardPresentStatusFetch (val brivaNorId: Int, val barCode: String) : suspend (FlowCollector<PresentStatus>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PresentStatus>) {
        val openCardPresentStatus = ApiClientCoroutines.webApiClient.getOpenCardPresentStatus(brivaNorId, barCode)
        openCardPresentStatus?.body()?.also {
            collector.emit(it)
        }
    }
}
