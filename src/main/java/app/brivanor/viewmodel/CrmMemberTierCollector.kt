/*
 * Flow block that emits exactly one default-constructed CrmMemberTierData and then completes, so
 * collectors receive a single value.
 */
package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.CrmMemberTierData
import kotlinx.coroutines.flow.FlowCollector

internal class CrmMemberTierCollector : suspend (FlowCollector<CrmMemberTierData>) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<CrmMemberTierData>) {
        flowCollector.emit(CrmMemberTierData())
    }
}
