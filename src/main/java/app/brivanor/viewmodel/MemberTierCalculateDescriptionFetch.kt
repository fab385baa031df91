/*
 * Each invocation asks the web API client for the tier calculation description of tierId and emits
 * the response body, if any, to the collector.
 */
package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.brivanor.MemberTierCalculateDescription
import kotlinx.coroutines.flow.FlowCollector

class MemberTierCalculateDescriptionFetch(val tierId: Int) : suspend (FlowCollector<MemberTierCalculateDescription>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MemberTierCalculateDescription>) {
        val memberTierCalculateDescription = ApiClientCoroutines.webApiClient.getMemberTierCalculateDescription(tierId)
        // Without a body, the collector receives no value.
        memberTierCalculateDescription?.body()?.also {
            collector.emit(it)
        }
    }
}
