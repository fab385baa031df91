package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.brivanor.PresentStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection sends brivaNorId and barCode to the non-VIP endpoint; emits at most one
 * PresentStatus.
 */
class NonVipOpenCardPresentStatusFetch (val brivaNorId: Int, val barCode: String) : suspend (FlowCollector<PresentStatus>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PresentStatus>) {
        val brivaNorSettingList = ApiClientCoroutines.webApiClient.getNonVIPOpenCardPresentStatus(brivaNorId, barCode)
        // Completes empty, with no error, when the response or its body is null.
        brivaNorSettingList?.body()?.also {
            collector.emit(it)
        }
    }
}
