/*
 * Each invocation fetches the display settings for vipID from the web API client and emits one
 * VIPMemberDisplaySettings, or nothing if the response or its body is null.
 */
package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import kotlinx.coroutines.flow.FlowCollector

class VipMemberDisplaySettingsFetch(val vipID: Int) : suspend (FlowCollector<VIPMemberDisplaySettings>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VIPMemberDisplaySettings>) {
        val vipDisplaySettings = ApiClientCoroutines.webApiClient.getVIPMemberDisplaySettings(vipID)
        vipDisplaySettings?.body()?.also {
            collector.emit(it)
        }
    }
}
