package app.brivanor.viewmodel

import app.util.errorcode.ErrorCodeFormat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same pattern as the other handlers, but typed for a nullable flow and mapped to API server code
 * "002".
 */
internal class VipMemberDisplaySettingsErrorHandler(
    private val viewModel: BrivaNorViewModel,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>, error: Throwable) {
        throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.ApiServer, "002")
    }
}
