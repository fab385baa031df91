/*
 * Records a balance result in the view model's shared settings state and saves it as JSON in
 * preferences. It then returns the flow from the member purchase request for the current version
 * code.
 */
package app.brivanor.viewmodel

import app.api.AppConfigFlags
import app.config.AppConfig
import app.util3.CommonHelpers
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class BalanceStatusInfoCollector(private val viewModel: BrivaNorViewModel) {

    suspend operator fun invoke(it: TotalBalancePointReturnCode): Flow<*> {
        viewModel.settingsState.totalBalancePoint = it.data
        CommonHelpers.putStringPreference(
            viewModel.dataSaver,
            "com.torlanix.brivanor.v2.memberzonedatasaver.totalbalancepoint",
            AppConfigFlags.JsonConverter.toJson(it.data)
        )

        val versionCode = AppConfig.instance.versionCode
        // The catch does not rethrow, so a failed request ends the flow without emitting anything
        // downstream.
        return viewModel.repo.getMemberPresentWithPurchase(versionCode)
            .catch {
                // Publish the current state even when the request fails
                viewModel.settingsLiveData.value = viewModel.settingsState
            }
    }
}
