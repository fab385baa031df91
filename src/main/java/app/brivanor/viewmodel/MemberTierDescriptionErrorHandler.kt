/*
 * Catch handler for the tier-description flow. Unlike the throwing handlers, it swallows the
 * failure and emits one placeholder description built from empty strings, so the flow completes
 * normally for its collector.
 */
package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.MemberTierCalculateDescription
import com.torlanix.data.model.brivanor.MemberTierCalculateDescriptionData
import kotlinx.coroutines.flow.FlowCollector

internal class MemberTierDescriptionErrorHandler :
    suspend (FlowCollector<MemberTierCalculateDescription>, Throwable) -> Unit {
    override suspend operator fun invoke(
        flowCollector: FlowCollector<MemberTierCalculateDescription>,
        cause: Throwable,
    ) {
        flowCollector.emit(
            MemberTierCalculateDescription(
                "",
                "",
                MemberTierCalculateDescriptionData(""),
            ),
        )
    }
}
