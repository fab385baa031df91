/*
 * Chooses the VIP custom link flow from the return code of the state's VIP member data. API0001
 * returns the link settings request as is. API0003 first shows the server's message and then
 * returns the same request. Any other code gives one empty VipMemberDisplayLink.
 */
package app.brivanor.viewmodel

import android.content.Context
import app.api.ApiReturnCode
import app.config.AppConfig
import app.util.errorcode.ErrorCodeFormat
import base.util.ErrorReporter
import com.torlanix.data.model.brivanor.VipMemberDisplayLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class VipDisplayLinkCollector(private val viewModel: BrivaNorViewModel, private val context: Context) {

    suspend operator fun invoke(it: BrivaNorState): Flow<VipMemberDisplayLink> {
        val dataRoot = it.vipMemberDataRoot
        // The request is built before the branch, so the repository call runs for every return
        // code. A failure becomes a CDN display-code exception with code 003.
        val customLinkSettings = viewModel.repo.getVipMemberCustomLinkSettings(AppConfig.instance.versionCode)
            .catch {
                throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.CDN, "003")
            }
        return when (dataRoot.returnCode) {
            ApiReturnCode.API0001.toString() -> customLinkSettings
            ApiReturnCode.API0003.toString() -> {
                // Show the server's message, then still load the custom links
                ErrorReporter.showMessage(context, dataRoot.message)
                customLinkSettings
            }
            else -> flow {
                emit(VipMemberDisplayLink())
            }
        }
    }
}
