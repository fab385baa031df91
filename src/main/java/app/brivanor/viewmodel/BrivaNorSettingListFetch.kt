/*
 * Requests the setting list for brivaNorId from the CDN client on each invocation and emits the
 * response body once to the collector it is invoked with.
 */
package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.brivanor.BrivanorSettingListReturnCode
import kotlinx.coroutines.flow.FlowCollector

class BrivaNorSettingListFetch (val brivaNorId: Int) : suspend (FlowCollector<BrivanorSettingListReturnCode>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BrivanorSettingListReturnCode>) {
        val brivaNorSettingList = ApiClientCoroutines.cdnClient.getBrivaNorSettingList(brivaNorId)
        // A null response or null body emits nothing.
        brivaNorSettingList?.body()?.also {
            collector.emit(it)
        }
    }
}
