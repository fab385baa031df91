/*
 * Catch handler for the member-tier flow. It emits nothing and replaces any failure with an
 * API-server display-code exception, code "003", so collectors see that exception instead.
 */
package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.CrmMemberTierData
import app.util.errorcode.ErrorCodeFormat
import kotlinx.coroutines.flow.FlowCollector

internal class CrmMemberTierErrorHandler(
    private val viewModel: BrivaNorViewModel,
) : suspend (FlowCollector<CrmMemberTierData>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<CrmMemberTierData>, cause: Throwable) {
        throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.ApiServer, "003")
    }
}
