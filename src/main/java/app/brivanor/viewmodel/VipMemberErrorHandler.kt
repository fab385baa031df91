/*
 * Catch handler for the VIP member data flow. Every failure becomes an API-server display-code
 * exception with code "001", and no value is emitted.
 */
package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.VipMemberDataRoot
import app.util.errorcode.ErrorCodeFormat
import kotlinx.coroutines.flow.FlowCollector

internal class VipMemberErrorHandler(
    private val viewModel: BrivaNorViewModel,
) : suspend (FlowCollector<VipMemberDataRoot>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<VipMemberDataRoot>, cause: Throwable) {
        throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.ApiServer, "001")
    }
}
