package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.brivanor.VipMemberDisplayLink
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that loads the VIP member custom link settings and emits them when the response has a body.
 */
class FetchVipCustomLinkSettings(private val shopId: Int) :
    suspend (FlowCollector<VipMemberDisplayLink>) -> Unit {

    /**
     * Runs as the body of a flow builder, so each collection issues a fresh request.
     */
    override suspend fun invoke(collector: FlowCollector<VipMemberDisplayLink>) {
        ApiClientCoroutines.cdnClient.getVipMemberCustomLinkSettings(shopId).also { response ->
            if (response != null) {
                // A null response or empty body emits nothing, leaving the flow to complete
                // without values.
                response.body()?.let { data ->
                    collector.emit(
                        data,
                    )
                }
            }
        }
    }
}
