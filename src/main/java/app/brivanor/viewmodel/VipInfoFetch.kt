/*
 * Requests VIP member data for brivaNorID from the web API client, forwarding resetMemberCss
 * unchanged, and emits the body once when both response and body are non-null.
 */
package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import kotlinx.coroutines.flow.FlowCollector

class VipInfoFetch (val brivaNorID: Int, val resetMemberCss: Boolean) : suspend (FlowCollector<VipMemberDataRoot>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<VipMemberDataRoot>) {
        val vipInfo = ApiClientCoroutines.webApiClient.getVipInfo(brivaNorID, resetMemberCss)
        vipInfo?.body()?.also {
            collector.emit(it)
        }
    }
}
