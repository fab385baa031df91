/*
 * Catch handler for the VIP display-settings flow. It emits nothing, ignores the cause and throws
 * a display-code exception built by the view model for the API server host.
 */
package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import app.util.errorcode.ErrorCodeFormat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same pattern as the other handlers, mapped to API server code
 * "002".
 */
internal class VipMemberDisplaySettingsErrorHandler(
    private val viewModel: BrivaNorViewModel,
) : suspend (FlowCollector<VIPMemberDisplaySettings>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<VIPMemberDisplaySettings>, error: Throwable) {
        throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.ApiServer, "002")
    }
}
