/*
 * Catch handler for the setting-list flow. It emits nothing and turns every failure into a CDN
 * display-code exception with code "001", whatever the cause.
 */
package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.BrivanorSettingListReturnCode
import app.util.errorcode.ErrorCodeFormat
import kotlinx.coroutines.flow.FlowCollector

internal class BrivaNorSettingListErrorHandler(
    private val viewModel: BrivaNorViewModel,
) : suspend (FlowCollector<BrivanorSettingListReturnCode>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<BrivanorSettingListReturnCode>, cause: Throwable) {
        throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.CDN, "001")
    }
}
